/*
 * Fetches the session user's payment methods, shows them in a list, and when one is tapped opens
 * MemberReportLoadActivity with that method's id. onCreate shows a progress dialog, then enqueues
 * the request. On success, the callback builds a VendorAdapter over a fresh list and passes this
 * activity's getMethodId as the click callback. The dialog is dismissed whether the response
 * succeeds, fails or the call errors.
 */
package com.ixdelin.rst_world.activity.SelectMethod;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.MemberReportLoadActivity;
import com.ixdelin.rst_world.activity.SelectMethod.ModelClass.MethodSelectData;
import com.ixdelin.rst_world.activity.SelectMethod.ModelClass.PaymentDetails;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorMethodSelectActivity extends AppCompatActivity implements OnclickGetId {
    AppSessionManager appSessionManager;
    RecyclerView recyclerView;
    VendorAdapter vendorAdapter;
    /**
     * Null until the first successful response creates it.
     */
    List<PaymentDetails> paymentDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_method_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.notification_bar_color_deep));
        }
        appSessionManager = new AppSessionManager(this);
        recyclerView = findViewById(R.id.select_recycler);
        // Because the dialog cannot be cancelled, the user is held on it until one of the
        // callbacks below dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Both the base URL and the user id come from the stored session, so the request depends
        // on a prior login having saved them.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getbtnPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<MethodSelectData>() {
            @Override
            public void onResponse(Call<MethodSelectData> call, Response<MethodSelectData> response) {
                if(response.isSuccessful()){
                    paymentDetails = new ArrayList<>();
                    paymentDetails.addAll(response.body().getPayments());
                    // The method reference makes this activity's getMethodId the OnclickGetId
                    // callback, so row taps come back here.
                    vendorAdapter = new VendorAdapter(getApplicationContext(),paymentDetails, VendorMethodSelectActivity.this::getMethodId);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(vendorAdapter);
                    vendorAdapter.notifyDataSetChanged();

                }else {
                    // On an unsuccessful response no adapter is set, so the list stays empty
                    // behind the toast.
                    Toast.makeText(getApplicationContext(),"no data",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<MethodSelectData> call, Throwable t) {
                // Appending the throwable puts its class and message into the toast text.
                Toast.makeText(getApplicationContext(),"no data"+t,Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the tapped row's id from VendorAdapter and starts the report screen with it.
     */
    @Override
    public void getMethodId(String id) {
        Intent intent = new Intent(VendorMethodSelectActivity.this, MemberReportLoadActivity.class);
        // A fixed FRGID extra is sent with every method id.
        intent.putExtra("FRGID", "33");
        intent.putExtra("methodId", id);
        startActivity(intent);
    }
}
