/*
 * A screen whose only code passes the title "Recharge" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class MobileTopupActivity extends SimpleScreenActivity {

    public MobileTopupActivity() {
        super("Recharge");
    }
}
