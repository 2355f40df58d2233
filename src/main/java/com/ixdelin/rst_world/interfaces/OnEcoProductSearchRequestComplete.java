/*
 * InvokeEcoProductSearchApi hands its result list here as an Object, or a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoProductSearchRequestComplete {
    public void onEcoProductSearchRequestSuccess(Object result);
    public void onEcoProductSearchRequestError(String msg);
}
