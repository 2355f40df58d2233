/*
 * InvokeEcoProductDetailApi hands the whole details body here on error 0, otherwise a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    public void onEcoProductDetailRequestSuccess(Object result);
    public void onEcoProductDetailRequestError(String msg);
}
