/*
 * Shows an ad page handed over by the launching screen and lets the signed-in user claim it after
 * a countdown. onCreate reads the url, workId and money extras, loads the url in a
 * JavaScript-enabled WebView, and starts a five-second timer that keeps the submit button hidden
 * until it runs out. Tapping submit calls submitAd, which sends the session's user id with workId
 * and money to the server whose base URL the session stores, and closes the screen when the reply
 * reports error 0.
 */
package com.ixdelin.rst_world.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.AdModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {

    private TextView countTimerText;
    private ProgressBar adProgressBar;
    private WebView webView;
    private Button adSubmit;
    private CountDownTimer countDownTimer;
    private AppSessionManager appSessionManager;
    /**
     * Set once in onCreate from the launching intent; url is only loaded into the WebView, while
     * workId and money are sent unchanged to the server on submit.
     */
    String url, workId, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);

        appSessionManager = new AppSessionManager(AdViewActivity.this);

        countTimerText = (TextView) findViewById(R.id.countTimerText);
        adProgressBar = (ProgressBar) findViewById(R.id.adProgressBar);
        webView = (WebView) findViewById(R.id.webView);
        adSubmit = (Button) findViewById(R.id.adSubmit);

        url = getIntent().getStringExtra("url");
        workId = getIntent().getStringExtra("workId");
        money = getIntent().getStringExtra("money");

        // A plain WebViewClient keeps pages the ad navigates to inside this WebView rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // The submit button appears only after the ad has been shown for five seconds
        countDownTimer = new CountDownTimer(5000, 1000) {

            // Runs about once a second; integer division shows whole seconds, so 4300 ms left
            // reads as 4. Hiding the button on every tick keeps it hidden until onFinish.
            public void onTick(long millisUntilFinished) {
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                countTimerText.setText("seconds remaining: " + millisUntilFinished / 1000);
            }


            // Swaps the progress bar and countdown text for the submit button.
            public void onFinish() {
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);
            }
        }.start();


        adSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submitAd();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise go on touching this screen's views after it is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void submitAd() {
        // Without a logged-in session the tap does nothing and no dialog appears.
        if (appSessionManager.isLoggedIn()) {
            // The non-cancelable progress dialog covers the screen until a callback dismisses it,
            // so the button cannot be tapped again while the request is pending.
            final MaterialDialog dialog = new MaterialDialog.Builder(AdViewActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Both the service base URL and the user id come from the stored session details.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAd(appSessionManager.getUserDetails().get("userid"), workId, money).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {
                        // An error code of 0 in the body marks success; any other value shows the
                        // server's error report and leaves the screen open so the user can retry.
                        if (response.body().getError() == 0) {
                            Toast.makeText(AdViewActivity.this, "Submitted!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AdViewActivity.this, response.body().getErrorReport() + "", Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.body() != null) {
                        Toast.makeText(AdViewActivity.this, response.body().getErrorReport() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after whichever message was shown; onFailure dismisses it as well
                    // when the request itself fails.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

}
