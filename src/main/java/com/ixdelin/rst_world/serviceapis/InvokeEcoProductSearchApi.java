/*
 * Sends the search text on construction and reports the matching list for error 0. The search
 * string is passed to the request exactly as given, with no check here.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoProductSearchRequestComplete;

public class InvokeEcoProductSearchApi {

    public InvokeEcoProductSearchApi(String baseUrl, String search, OnEcoProductSearchRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).searchProduct(search),
                listener::onEcoProductSearchRequestSuccess, listener::onEcoProductSearchRequestError);
    }
}
