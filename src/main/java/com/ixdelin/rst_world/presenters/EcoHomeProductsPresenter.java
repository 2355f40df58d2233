/*
 * Loads the home product list from a base URL for one view. The loader is shown before
 * InvokeEcoHomeProductsApi is constructed and is hidden in whichever callback branch runs. On
 * success the view then gets the raw List result; on error it gets the message string.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoHomeProductListView;
import com.ixdelin.rst_world.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {

    /**
     * Package-private rather than private, so classes in this package can read or replace the
     * view.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onECOHomeProductView){
        this.onEcoHomeProductListView = onECOHomeProductView;
    }

    public void ecoHomeProductDataResponse(String baseUrl){
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(baseUrl, new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object result) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductReqData((List) result);
            }

            @Override
            public void onEcoHomeProductRequestError(String msg) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(msg);
            }
        });
    }
}
