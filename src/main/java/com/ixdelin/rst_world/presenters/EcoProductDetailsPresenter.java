/*
 * Fetches one product's details for a customer and passes them to one view as an
 * ECOShoppingProductDetailsModel. The view is told to start loading, and then
 * InvokeEcoProductDetailApi is constructed with the ids and a callback. Each callback branch hides
 * the loader before it delivers the model or the error message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.rst_world.interfaces.OnEcoProductDetailView;
import com.ixdelin.rst_world.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {

    private OnEcoProductDetailView onEcoProductDetailView;

    public EcoProductDetailsPresenter(OnEcoProductDetailView onEcoProductDetailView){
        this.onEcoProductDetailView = onEcoProductDetailView;
    }

    /**
     * Argument order is baseUrl, productId, customerId. All are Strings, so passing them in
     * another order compiles but queries the wrong product.
     */
    public void ecoProductDetailDataResponse(String baseUrl,String productId,String customerId){
        onEcoProductDetailView.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(baseUrl, productId,customerId, new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object result) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // The result is cast to ECOShoppingProductDetailsModel, so a result of another
                // type throws ClassCastException after the loader is already hidden.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) result);
            }

            @Override
            public void onEcoProductDetailRequestError(String msg) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(msg);
            }
        });

    }
}
