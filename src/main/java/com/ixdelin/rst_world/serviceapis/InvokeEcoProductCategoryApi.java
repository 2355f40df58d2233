/*
 * Fetches the products of one category for one customer on construction. Both strings go into the
 * request in that same order. For error 0 the list is passed on; for any other value, its
 * error_report.
 */
package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnEcoCategoryDetailRequestComplete;

public class InvokeEcoProductCategoryApi {

    public InvokeEcoProductCategoryApi(String baseUrl, String customerId, String category,
                                       OnEcoCategoryDetailRequestComplete listener) {
        ApiReply.enqueueList(ApiUtils.getApiService(baseUrl).getCategoryProducts(customerId, category),
                listener::onEcoCategoryDetailRequestSuccess, listener::onEcoCategoryDetailRequestError);
    }
}
