/*
 * Receives the payment method reply as an Object, or an error message.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    public void onPaymentMethodModelRequestComplete(Object result);
    public void onPaymentMethodModelRequestError(String msg);
}
