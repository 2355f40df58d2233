/*
 * InvokeEcoProductCategoryApi hands its product list here as an Object, or a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    public void onEcoCategoryDetailRequestSuccess(Object result);
    public void onEcoCategoryDetailRequestError(String msg);
}
