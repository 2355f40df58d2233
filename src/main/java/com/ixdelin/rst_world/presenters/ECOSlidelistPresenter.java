/*
 * Runs one slide-list load for a view: ecoSlideListDataResponse shows the loader and constructs an
 * InvokeECOSlideListApi with a callback, and the callback hides the loader before it passes on the
 * result list or an error message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.rst_world.interfaces.OnEcoSlideListView;
import com.ixdelin.rst_world.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {

    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView onBannerImageView){
        this.mView = onBannerImageView;
    }

    public void ecoSlideListDataResponse(String baseUrl){
        mView.onECOSlideListStartLoading();

        new InvokeECOSlideListApi(baseUrl, new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object result) {
                mView.onECOSlideListStopLoading();
                // Raw List cast; a result that is not a List throws ClassCastException after the
                // loader is already hidden.
                mView.onECOSlideListReqData((List) result);
            }

            @Override
            public void onEcoRequestError(String msg) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(msg);
            }
        });
    }
}
