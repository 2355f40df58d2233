/*
 * Shows a compose-mail screen whose single text line names the receiver, built from two string
 * extras of the starting intent.
 */
package com.ixdelin.rst_world.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixdelin.rst_world.R;

/**
 * Opened from SearchDetailsActivity with the viewed user's id (RECEIVERID) and name (SENDERNAME).
 */
public class ComposeMailActivity extends SimpleScreenActivity {

    public ComposeMailActivity() {
        super("Compose Mail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        TextView receiver = findViewById(R.id.tv_simpleScreen_Text);
        // The SENDERNAME extra is used as the receiver's display name, so the line reads "To:
        // <SENDERNAME> (ID: <RECEIVERID>)"; the screen expects both extras to be present.
        receiver.setText("To: " + bundle.getString("SENDERNAME") + " (ID: " + bundle.getString("RECEIVERID") + ")");
    }
}
