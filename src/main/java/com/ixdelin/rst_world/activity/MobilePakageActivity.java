/*
 * A screen whose only code passes the title "Internet Package" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class MobilePakageActivity extends SimpleScreenActivity {

    public MobilePakageActivity() {
        super("Internet Package");
    }
}
