/*
 * InvokeEcoCustomerInfoApi hands the whole reply body here on error 0, otherwise a message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    public void onEcoCustomerInfoRequestSuccess(Object result);
    public void onEcoCustomerInfoRequestError(String msg);
}
