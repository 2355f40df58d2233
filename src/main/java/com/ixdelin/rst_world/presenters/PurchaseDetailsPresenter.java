/*
 * Fetches purchase details for a user and voucher and forwards them to one view through the
 * generic OnParsedDataView calls. The view gets start loading first, then stop loading, followed
 * by either the response or the message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.rst_world.interfaces.OnParsedDataView;
import com.ixdelin.rst_world.serviceapis.InvokePurchaseDetailsApi;

public class PurchaseDetailsPresenter {

    private OnParsedDataView onParsedDataView;

    public PurchaseDetailsPresenter(OnParsedDataView onParsedDataView){
        this.onParsedDataView = onParsedDataView;
    }

    /**
     * The base URL, user id and voucher are forwarded in this order, so a swap compiles unnoticed.
     */
    public void getPurchaseDetailsDataResponse(String baseUrl,String userId,String voucher){
        onParsedDataView.onStartLoading();
        new InvokePurchaseDetailsApi(baseUrl, userId,voucher, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object result) {
                onParsedDataView.onStopLoading();
                // The result is passed on as an Object with no cast, so converting it to a
                // concrete type is left to the view.
                onParsedDataView.onResponseData(result);
            }

            @Override
            public void onDataParsingError(String msg) {
                onParsedDataView.onStopLoading();
                onParsedDataView.onShowMessage(msg);
            }
        });
    }
}
