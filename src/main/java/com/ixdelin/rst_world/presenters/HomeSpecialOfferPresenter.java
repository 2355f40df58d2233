/*
 * Loads the home special offers for one view. The loader is shown and InvokeHomeSpecialOfferApi is
 * constructed with a callback, and the callback hides the loader before it passes on either the
 * offer list or the error message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnHomeSpecialOfferListView;
import com.ixdelin.rst_world.interfaces.OnHomeSpecialOfferRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeHomeSpecialOfferApi;

import java.util.List;

public class HomeSpecialOfferPresenter {

    private OnHomeSpecialOfferListView onHomeSpecialOfferListView;

    public HomeSpecialOfferPresenter(OnHomeSpecialOfferListView onHomeSpecialOfferListView) {
        this.onHomeSpecialOfferListView = onHomeSpecialOfferListView;
    }

    public void homeSpecialOfferDataResponse(String baseUrl) {
        onHomeSpecialOfferListView.onHomeSpecialOfferStartLoading();
        new InvokeHomeSpecialOfferApi(baseUrl, new OnHomeSpecialOfferRequestComplete() {
            @Override
            public void onHomeSpecialOfferRequestSuccess(Object result, String subTypeID) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferData((List) result, subTypeID);
            }

            @Override
            public void onHomeSpecialOfferRequestError(String msg) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferShowMessage(msg);
            }
        });
    }

}
