/*
 * Reads a user name and password, rejects empty fields, then sends both to the server's login call
 * while a blocking progress dialog is shown. The base URL is read from the session store before
 * any login, so it must already be saved there. When the reply's error code is 0, the reply's user
 * data and the typed password are stored through createLoginSession, and MainActivity replaces
 * this screen. Every other outcome dismisses the dialog and leaves the user here with a toast.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;


import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.LoginModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the user name and password with the server. On success the session is stored and the
 * member dashboard opens.
 */
public class LoginActivity extends SimpleScreenActivity {

    AppSessionManager appSessionManager;
    private EditText userNameEt, passwordEt;

    public LoginActivity() {
        super("Login", R.layout.activity_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSessionManager = new AppSessionManager(LoginActivity.this);

        userNameEt = findViewById(R.id.et_loginUserName);
        passwordEt = findViewById(R.id.et_loginPassword);
        Button loginBtn = findViewById(R.id.btn_login);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input of only spaces counts as empty and surrounding
                // spaces are never sent or stored.
                String userName = userNameEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                // An empty field is marked and nothing is sent.
                if (TextUtils.isEmpty(userName)) {
                    userNameEt.setError("Empty!");
                } else if (TextUtils.isEmpty(password)) {
                    passwordEt.setError("Empty!");
                } else {
                    login(userName, password);
                }
            }
        });
    }

    private void login(final String userName, final String password) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Declared final so that the same base URL is saved again with the new session in the
        // callback.
        final String baseURL = appSessionManager.getUserDetails().get("baseURL");
        ApiUtils.getApiService(baseURL).login(userName, password)
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        // The dialog is dismissed first in both callbacks, so no outcome leaves
                        // the screen blocked.
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            LoginModel login = response.body();
                            // Even on HTTP success, the server signals a rejected login with a
                            // non-zero error and a message in getErrorReport.
                            if (login.getError() == 0) {
                                // The password stored is the trimmed one the user typed, not a
                                // value from the reply.
                                appSessionManager.createLoginSession(baseURL, login.getUserid(), login.getUserName(), password,
                                        login.getUserCategory(), login.getCategoryType(), login.getFullName(), login.getPhone(), login.getAccountType());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                // finish removes the login screen from the back stack, so Back
                                // from the main screen does not return here.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, login.getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx status is only logged with its code; the user sees a
                            // generic message.
                            Log.e("LOGIN", response.code() + "! Error");
                            Toast.makeText(LoginActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("LOGIN", "onFailure: " + t.getMessage());
                        // The throwable's own message, for example a network error, is shown to
                        // the user as is.
                        Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
