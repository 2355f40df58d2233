package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoProductSearchListView;
import com.ixdelin.rst_world.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {

    private OnEcoProductSearchListView onEcoProductSearchListView;
    /**
     * The search term is fixed at construction, and every call reuses it. A new term needs a new
     * presenter.
     */
    private String mSearch;
    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView,String mSearch) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.mSearch = mSearch;
    }

    /**
     * Only the base URL varies per call; the loader is shown before the request object is
     * constructed.
     */
    public void EcoProductSearchDataResponse(String baseUrl) {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(baseUrl,mSearch, new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object result) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // The search result reaches the view through onEcoProductSearchReqData. A non-List
                // result throws ClassCastException here.
                onEcoProductSearchListView.onEcoProductSearchReqData((List) result);
            }

            @Override
            public void onEcoProductSearchRequestError(String msg) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(msg);
            }
        });
    }
}
