/*
 * InvokeECOSlideListApi hands the slide list here as an Object, or a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoSlideListRequestComplete {
    public void onEcoRequestSuccess(Object result);
    public void onEcoRequestError(String msg);
}
