package com.ixdelin.rst_world.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.ixdelin.rst_world.R;

/**
 * Host for the member forms named by FRGID. None of them is built yet, so every FRGID shows the
 * empty host.
 */
public class MemberFormLoadActivity extends SimpleScreenActivity {

    public MemberFormLoadActivity() {
        super("Member Form", R.layout.activity_fragment_host);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
    }
}
