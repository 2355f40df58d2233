package com.ixdelin.rst_world.interfaces;

/**
 * Reports the id of the dashboard tile the user tapped.
 */
public interface OnDashboardClickListener {
    public void onDashBoardItem(int id);
}
