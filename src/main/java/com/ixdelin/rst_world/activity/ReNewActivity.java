/*
 * Shows the signed-in user's name, full name, phone and account type from the session and, on a
 * button press, sends a migration request for that user. Each detail line is built as a label
 * followed by the stored value, and spanabaleCalltextcolor paints the label part black.
 * submitMigration checks connectivity, shows a non-cancelable progress dialog and calls the
 * migration endpoint with the session's user id and an empty second argument. It then reports the
 * server's error_report text or a generic message in a toast. The dialog is dismissed on each
 * outcome of the call.
 */
package com.ixdelin.rst_world.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReNewActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    TextView user, fullname, phone, accounttype;
    CheckInternetConnection checkInternetConnection;
    Button migrateBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_balance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Renew");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        user = findViewById(R.id.renew_username);
        fullname = findViewById(R.id.renew_fullname);
        phone = findViewById(R.id.renew_phone);
        accounttype = findViewById(R.id.renew_accounttype);
        migrateBtn = findViewById(R.id.migrateBtn);


        appSessionManager = new AppSessionManager(ReNewActivity.this);
        checkInternetConnection = new CheckInternetConnection();
        // Each length matches its label through the colon: "User :" is 6 characters, "Fullname :"
        // 10, "Phone :" 7 and "Account Type :" 14. Only the label turns black, and the value keeps
        // the view's colour.
        spanabaleCalltextcolor("User : " + appSessionManager.getUserDetails().get("UserName"), user, 6);
        spanabaleCalltextcolor("Fullname : " + appSessionManager.getUserDetails().get("userFullName"), fullname, 10);
        spanabaleCalltextcolor("Phone : " + appSessionManager.getUserDetails().get("userPhoneNumber"), phone,7);
        spanabaleCalltextcolor("Account Type : " + appSessionManager.getUserDetails().get("accounttype"), accounttype, 14);

        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submitMigration();
            }
        });

    }

    /**
     * Colours characters 0 up to lentext, exclusive, black. lentext must not exceed the text
     * length, or setSpan throws. Because the callers always prefix a label, details is never empty
     * from them, and a missing session value is concatenated as the text null.
     */
    public void spanabaleCalltextcolor(String details, TextView textView, int lentext) {
        if (!details.isEmpty() && textView != null) {
            SpannableString spannableString = new SpannableString(details);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, lentext, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            Log.d("TAG", "spanabaleCalltextcolor: not working");
        }
    }

    private void submitMigration(){
        // Offline, only a toast is shown, and no request or dialog is created.
        if (checkInternetConnection.isInternetAvailable(ReNewActivity.this)) {
            Log.d("user",appSessionManager.getUserDetails().get("userid"));
            MaterialDialog dialog = new MaterialDialog.Builder(ReNewActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Uses the base URL stored in the session as the server root for this call.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitMigration(appSessionManager.getUserDetails().get("userid"),"").enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // isSuccessful covers 2xx codes. Within it, only code 200 reads the body, and
                    // other 2xx codes get the generic message.
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // Both outcomes show the server's error_report text, so the message
                            // itself tells success from failure. Both keys must be present in the
                            // body, or reading them throws.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(ReNewActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ReNewActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 404) {
                            Toast.makeText(ReNewActivity.this, "Something weint worng", Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 500) {
                            Toast.makeText(ReNewActivity.this, "Something weint worng", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ReNewActivity.this, "Something weint worng", Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after the toast in every 2xx path. The dialog is
                        // non-cancelable, so leaving it up would block the screen.
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // An unsuccessful response carries no parsed body
                        String message = response.body() != null
                                ? response.body().get("error_report").getAsString()
                                : "Something weint worng";
                        Toast.makeText(ReNewActivity.this, message, Toast.LENGTH_SHORT).show();
                        Log.e("Maintenance_LOG", response.code() + "! Error");
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // onFailure covers network errors and failures to convert the body, shown as
                    // the throwable's message.
                    Toast.makeText(ReNewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(ReNewActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The toolbar's up arrow acts as the back key and returns to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
