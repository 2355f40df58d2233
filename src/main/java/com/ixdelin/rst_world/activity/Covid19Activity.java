/*
 * A screen whose only code passes the title "Covid19" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class Covid19Activity extends SimpleScreenActivity {

    public Covid19Activity() {
        super("Covid19");
    }
}
