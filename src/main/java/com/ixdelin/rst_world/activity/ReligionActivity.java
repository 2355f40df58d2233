/*
 * Shows the plain simple-screen layout under a "Religion" toolbar with up navigation.
 */
package com.ixdelin.rst_world.activity;

public class ReligionActivity extends SimpleScreenActivity {

    public ReligionActivity() {
        super("Religion");
    }
}
