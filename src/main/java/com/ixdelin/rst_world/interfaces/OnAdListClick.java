package com.ixdelin.rst_world.interfaces;

/**
 * Reports the position of the ad row the user tapped.
 */
public interface OnAdListClick {
    public void getAdPosition(int position);
}
