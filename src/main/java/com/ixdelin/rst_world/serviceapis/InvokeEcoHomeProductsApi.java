/*
 * Fetches the home products on construction. The list reaches onEcoHomeProductRequestSuccess only
 * when the reply's error is 0; otherwise its error_report goes to the error callback.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoHomeProductRequestComplete;

public class InvokeEcoHomeProductsApi {

    public InvokeEcoHomeProductsApi(String baseUrl, OnEcoHomeProductRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getHomeProducts(),
                listener::onEcoHomeProductRequestSuccess, listener::onEcoHomeProductRequestError);
    }
}
