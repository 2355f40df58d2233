/*
 * Callbacks a view implements for the customer info submission: loading started and stopped, the
 * parsed customer info model, or a message.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    public void onEcoCustomerInfoStartLoading();
    public void onEcoCustomerInfoStopLoading();
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel);
    public void onEcoCustomerInfoShowMessage(String message);
}
