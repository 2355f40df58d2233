/*
 * InvokeHomeSpecialOfferApi hands the offer list and the reply's sub type id here together.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnHomeSpecialOfferRequestComplete {
    public void onHomeSpecialOfferRequestSuccess(Object result, String subTypeID);
    public void onHomeSpecialOfferRequestError(String msg);
}
