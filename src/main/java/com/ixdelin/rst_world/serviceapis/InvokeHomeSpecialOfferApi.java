/*
 * Fetches the home special offers on construction. It does not use enqueueList because the reply
 * carries a sub type id beside the list. For error 0 the list and the sub type id reach the
 * listener together.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnHomeSpecialOfferRequestComplete;

public class InvokeHomeSpecialOfferApi {

    public InvokeHomeSpecialOfferApi(String baseUrl, OnHomeSpecialOfferRequestComplete listener) {
        ApiReply.enqueue(ApiUtils.getApiService(baseUrl).getSpecialOffers(), body -> {
            if (body.getError() == 0) {
                listener.onHomeSpecialOfferRequestSuccess(body.getList(), body.getSubTypeId());
            } else {
                listener.onHomeSpecialOfferRequestError(body.getErrorReport());
            }
        }, listener::onHomeSpecialOfferRequestError);
    }
}
