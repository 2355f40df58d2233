/*
 * Starts a payment-methods request for one customer at the given base URL as soon as it is
 * constructed, and passes either the list reply or the failure to the listener's two callbacks.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnPaymentMethodModelRequestComplete;

public class InvokePaymentMethodApi {

    public InvokePaymentMethodApi(String baseUrl, String customerId, OnPaymentMethodModelRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getPaymentMethods(customerId),
                listener::onPaymentMethodModelRequestComplete, listener::onPaymentMethodModelRequestError);
    }
}
