/*
 * Fetches one product's details on construction. The argument order is product id first, then
 * customer id, and both are passed on in that order. For error 0 the whole body goes to the
 * listener; otherwise error_report and HTTP or network failures share the error callback.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoProductDetailsRequestComplete;

public class InvokeEcoProductDetailApi {

    public InvokeEcoProductDetailApi(String baseUrl, String productId, String customerId,
                                     OnEcoProductDetailsRequestComplete listener) {
        ApiReply.enqueue(ApiUtils.getApiService(baseUrl).getProductDetails(productId, customerId), body -> {
            if (body.getError() == 0) {
                listener.onEcoProductDetailRequestSuccess(body);
            } else {
                listener.onEcoProductDetailRequestError(body.getErrorReport());
            }
        }, listener::onEcoProductDetailRequestError);
    }
}
