/*
 * A screen whose only code passes the title "Bongo Bd" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class BongoBdActivity extends SimpleScreenActivity {

    public BongoBdActivity() {
        super("Bongo Bd");
    }
}
