/*
 * Screen titled News that, on every create, puts a new RssListFragment into the host frame,
 * replacing any fragment that frame already holds.
 */
package com.ixdelin.rst_world.activity;

import android.os.Bundle;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.fragments.RssListFragment;

/**
 * The News tile: hosts the RSS feed list.
 */
public class ProthomAloActivity extends SimpleScreenActivity {

    public ProthomAloActivity() {
        super("News", R.layout.activity_fragment_host);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragmentHost, new RssListFragment()).commit();
    }
}
