package com.ixdelin.rst_world.CallBack;

/**
 * Told by a paging adapter when its last row is bound, so the next page can be loaded.
 */
public interface OnBottomReachedListener {
    public void onBottomReached(int position);
}
