/*
 * Fetches the home category list from the given base URL and passes it to one view, with
 * start-loading and stop-loading calls around the request. Both callback branches hide the loader
 * before passing on the list or the error message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {

    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView){
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    public void ecoHomeCategoryDataResponse(String baseUrl){
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        new InvokeEcoHomeCategoryApi(baseUrl, new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object result) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                // Raw List cast; a result of another type throws ClassCastException after the
                // loader is already hidden.
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) result);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String msg) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(msg);
            }
        });
    }
}
