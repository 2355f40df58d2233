/*
 * A screen whose only code passes the title "My Wallet" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class BalanceActivity extends SimpleScreenActivity {

    public BalanceActivity() {
        super("My Wallet");
    }
}
