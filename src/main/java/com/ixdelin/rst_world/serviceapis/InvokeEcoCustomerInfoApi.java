/*
 * Submits the customer's details on construction and reports the result to the listener. Unlike
 * the list requests, a success hands over the whole reply body rather than a list.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoCustomerInfoRequestComplete;

public class InvokeEcoCustomerInfoApi {

    public InvokeEcoCustomerInfoApi(String baseUrl, String storeId, String fullName, String address,
                                    String districtId, String thanaId, String postCode, String phone, String email,
                                    OnEcoCustomerInfoRequestComplete listener) {
        ApiReply.enqueue(ApiUtils.getApiService(baseUrl).submitCustomerInfo(storeId, fullName, address, districtId,
                thanaId, postCode, phone, email), body -> {
            // Only error 0 counts as success. Any other value sends error_report to the same error
            // callback that also receives HTTP and network failure text, so the listener cannot
            // tell these apart.
            if (body.getError() == 0) {
                listener.onEcoCustomerInfoRequestSuccess(body);
            } else {
                listener.onEcoCustomerInfoRequestError(body.getErrorReport());
            }
        }, listener::onEcoCustomerInfoRequestError);
    }
}
