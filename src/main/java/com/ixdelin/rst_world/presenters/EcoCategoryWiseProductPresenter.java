/*
 * Loads the product list for one customer and category. The method shows the view's loader and
 * constructs an InvokeEcoProductCategoryApi with the three Strings and an anonymous callback, and
 * the callback later reports back to the same view. In both outcomes the loader is hidden before
 * the data or the message is passed on.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.rst_world.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {

    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView){
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }

    /**
     * The base URL and both ids are Strings passed positionally in this order, so a swap compiles
     * but sends the wrong values.
     */
    public void ecoCategoryWiseProductDataResponse(String baseUrl,String customerId,String category){
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        new InvokeEcoProductCategoryApi(baseUrl,customerId,category, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object result) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // The result is cast to a raw List, so its element type is not checked here; a
                // result that is not a List throws ClassCastException.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) result);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String msg) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(msg);
            }
        });
    }

}
