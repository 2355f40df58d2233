/*
 * Starts a purchase-details request for a user and voucher at the given base URL as soon as it is
 * constructed, and passes either the list reply or the failure to the listener's callbacks.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnDataParsingRequestComplete;

public class InvokePurchaseDetailsApi {

    public InvokePurchaseDetailsApi(String baseUrl, String userId, String voucher, OnDataParsingRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getPurchaseDetails(userId, voucher),
                listener::onDataParsingSuccess, listener::onDataParsingError);
    }
}
