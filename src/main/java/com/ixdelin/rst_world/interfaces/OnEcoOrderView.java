package com.ixdelin.rst_world.interfaces;

import java.util.HashMap;

/**
 * The order reply arrives as a map that holds at least the key "error".
 */
public interface OnEcoOrderView {
    public void onEcoOrderStartLoading();
    public void onEcoOrderStopLoading();
    public void onEcoOrderData(HashMap userData);
    public void onEcoOrderShowMessage(String message);
}
