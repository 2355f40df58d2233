/*
 * A screen whose only code passes the title "Profile Edit" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class ProfileEditActivity extends SimpleScreenActivity {

    public ProfileEditActivity() {
        super("Profile Edit");
    }
}
