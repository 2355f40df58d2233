package com.ixdelin.rst_world.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixdelin.rst_world.R;

/**
 * Opened by MainActivity instead of the dashboard: userBlock "0" while the server is down for
 * maintenance, "1" when the user's account is blocked.
 */
public class UnderDevelopmentActivity extends SimpleScreenActivity {

    public UnderDevelopmentActivity() {
        super("Under Development");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = findViewById(R.id.tv_simpleScreen_Text);
        if ("1".equals(getIntent().getStringExtra("userBlock"))) {
            message.setText("Your account has been blocked. Please contact the office.");
        } else {
            message.setText("The server is under maintenance. Please try again later.");
        }
    }
}
