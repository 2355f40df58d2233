/*
 * Callbacks a view implements for payment methods: loading started and stopped, the list of
 * payment method rows, or a message to show.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    public void onPaymentMethodStartLoading();
    public void onPaymentMethodStopLoading();
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModels);
    public void onPaymentMethodShowMessage(String message);
}
