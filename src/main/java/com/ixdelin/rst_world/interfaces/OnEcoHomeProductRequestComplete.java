package com.ixdelin.rst_world.interfaces;

/**
 * Shared by the home product list and the home category product requests.
 */
public interface OnEcoHomeProductRequestComplete {
    public void onEcoHomeProductRequestSuccess(Object result);
    public void onEcoHomeProductRequestError(String msg);
}
