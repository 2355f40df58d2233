/*
 * Fetches the home category products on construction. For error 0 the list goes to
 * onEcoHomeProductRequestSuccess; any other value sends its error_report to the error callback.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoHomeProductRequestComplete;

public class InvokeHomeCategoryProductsApi {

    public InvokeHomeCategoryProductsApi(String baseUrl, OnEcoHomeProductRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getHomeCategoryProducts(),
                listener::onEcoHomeProductRequestSuccess, listener::onEcoHomeProductRequestError);
    }
}
