/*
 * Makes the signed-in user type a locally drawn captcha before a completed task is reported to the
 * server. refreshedCaptcha builds a new TextCaptcha image, shows it at twice its reported size and
 * keeps its answer in tempCaptcha; onClick compares the trimmed entry with that answer and calls
 * submitCaptchaAd only on an exact match. That method sends the same user id, workId and money
 * request as the ad screen and finishes the activity when the server replies with error 0. The
 * refresh icon replaces both the image and its answer and clears the entry field.
 */
package com.ixdelin.rst_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.helpers.CaptchaHelper;
import com.ixdelin.rst_world.helpers.TextCaptcha;
import com.ixdelin.rst_world.model.AdModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaptchaAdvActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textViewCaptchaSubmit;
    private ImageView imageViewCaptcha, imageViewCaptchaRefresh;
    private EditText editTextCaptchaEntry;

    /**
     * Answer of the captcha now on screen; replaced on every refresh, so an old answer stops
     * matching once the image changes.
     */
    private String tempCaptcha;

    private AppSessionManager appSessionManager;
    /**
     * Taken from the launching intent and passed unchanged to submitAd.
     */
    private String workId, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha_adv);

        // Setting the status bar colour needs API 21 and the system-bar-background flag; older
        // devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_captchaAdv);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Captcha");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(CaptchaAdvActivity.this);

        workId = getIntent().getStringExtra("workId");
        money = getIntent().getStringExtra("money");

        imageViewCaptcha = (ImageView) findViewById(R.id.img_captchaLoad);
        imageViewCaptchaRefresh = (ImageView) findViewById(R.id.img_captchaRefresh);
        editTextCaptchaEntry = (EditText) findViewById(R.id.et_captchaEntry);
        textViewCaptchaSubmit = (TextView) findViewById(R.id.tv_captchaSubmit);

        textViewCaptchaSubmit.setOnClickListener(this);
        imageViewCaptchaRefresh.setOnClickListener(this);

        // Drawn once here so tempCaptcha holds an answer before the user can tap submit.
        refreshedCaptcha();
    }

    private void refreshedCaptcha() {
        // A new TextCaptcha on each call gives a fresh image and answer; the arguments request
        // uppercase-only text.
        CaptchaHelper captchaHelper = new TextCaptcha(300, 100,
                5, TextCaptcha.TextOptions.UPPERCASE_ONLY);

        imageViewCaptcha.setImageBitmap(captchaHelper.getImage());
        // The view is sized to double the captcha's own dimensions, so a captcha reporting 300 by
        // 100 takes 600 by 200 pixels.
        imageViewCaptcha.setLayoutParams(new LinearLayout.LayoutParams(captchaHelper.getWidth() * 2, captchaHelper.getHeight() * 2));
        tempCaptcha = captchaHelper.getAnswer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_captchaSubmit:
                // Trimmed before checking, so surrounding spaces are ignored, but equals compares
                // exactly, so letter case must match the answer.
                String entry = editTextCaptchaEntry.getText().toString().trim();
                if (TextUtils.isEmpty(entry)) {
                    editTextCaptchaEntry.setError("Empty!");
                } else {
                    // A mismatch keeps the same captcha, so the user can try the same image again
                    // or tap refresh for a new one.
                    if (!tempCaptcha.equals(entry)) {
                        editTextCaptchaEntry.setError("Not matched!");
                        Toast.makeText(this, "Captcha Not matched, Try again!", Toast.LENGTH_SHORT).show();
                    } else {
                        submitCaptchaAd();
                    }
                }
                break;

            case R.id.img_captchaRefresh:
                refreshedCaptcha();
                // Clears the old entry because it belonged to the replaced captcha.
                editTextCaptchaEntry.setText("");
                break;
        }
    }

    private void submitCaptchaAd() {
        // Requires a logged-in session; otherwise a matched captcha sends no request.
        if (appSessionManager.isLoggedIn()) {
            // Modal progress dialog the user cannot dismiss; it stays until one of the callbacks
            // closes it.
            final MaterialDialog dialog = new MaterialDialog.Builder(CaptchaAdvActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAd(appSessionManager.getUserDetails().get("userid"), workId, money).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {
                        // Error 0 means accepted: a toast is shown and the activity finishes; any
                        // other code shows the server's report and keeps the captcha screen open.
                        if (response.body().getError() == 0) {
                            Toast.makeText(CaptchaAdvActivity.this, "Submitted!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(CaptchaAdvActivity.this, response.body().getErrorReport() + "", Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.body() != null) {
                        Toast.makeText(CaptchaAdvActivity.this, response.body().getErrorReport() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CaptchaAdvActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    // Reached when no HTTP response arrives or the reply cannot be converted to
                    // AdModel.
                    dialog.dismiss();
                    Toast.makeText(CaptchaAdvActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }
        }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }
}
