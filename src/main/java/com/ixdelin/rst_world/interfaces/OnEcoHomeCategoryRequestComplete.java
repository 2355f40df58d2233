/*
 * InvokeEcoHomeCategoryApi hands its category list here as an Object, or a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    public void onEcoHomeCategoryRequestSuccess(Object result);
    public void onEcoHomeCategoryRequestError(String msg);
}
