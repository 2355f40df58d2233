/*
 * Fetches the slide list on construction. enqueueList passes on the list for error 0; otherwise it
 * passes the error_report or the HTTP failure text.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoSlideListRequestComplete;

public class InvokeECOSlideListApi {

    public InvokeECOSlideListApi(String baseUrl, OnEcoSlideListRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getSlideList(),
                listener::onEcoRequestSuccess, listener::onEcoRequestError);
    }
}
