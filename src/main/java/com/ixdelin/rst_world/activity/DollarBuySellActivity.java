/*
 * A screen whose only code passes the title "Online Dollar Buy and Sell" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class DollarBuySellActivity extends SimpleScreenActivity {

    public DollarBuySellActivity() {
        super("Online Dollar Buy and Sell");
    }
}
