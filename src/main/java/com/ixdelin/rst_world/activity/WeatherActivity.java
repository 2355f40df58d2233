/*
 * Shows the shared simple screen titled Weather, adding nothing to it.
 */
package com.ixdelin.rst_world.activity;

public class WeatherActivity extends SimpleScreenActivity {

    public WeatherActivity() {
        super("Weather");
    }
}
