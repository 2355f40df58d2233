/*
 * A screen whose only code passes the title "Online Banking" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class OnlineBankingActivity extends SimpleScreenActivity {

    public OnlineBankingActivity() {
        super("Online Banking");
    }
}
