/*
 * Fetches the home categories as soon as it is constructed. The object keeps no state, and the
 * result reaches the listener through the error 0 check in enqueueList.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryRequestComplete;

public class InvokeEcoHomeCategoryApi {

    public InvokeEcoHomeCategoryApi(String baseUrl, OnEcoHomeCategoryRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getHomeCategories(),
                listener::onEcoHomeCategoryRequestSuccess, listener::onEcoHomeCategoryRequestError);
    }
}
