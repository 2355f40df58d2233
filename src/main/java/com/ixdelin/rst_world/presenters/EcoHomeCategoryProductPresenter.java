/*
 * Requests the home category products for the given base URL and reports to one view. The loader
 * is shown first, and the callback delivers either the product list or the error message. In both
 * branches the view gets its data or message before the loader is hidden.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.rst_world.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {

    private OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onProductView) {
        this.onEcoHomeCategoryProductView = onProductView;
    }

    public void getHomeCategoryProducts(String baseUrl) {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();
        // The callback type is OnEcoHomeProductRequestComplete, the same interface
        // EcoHomeProductsPresenter uses, so both presenters implement
        // onEcoHomeProductRequestSuccess and onEcoHomeProductRequestError.
        new InvokeHomeCategoryProductsApi(baseUrl, new OnEcoHomeProductRequestComplete() {

            @Override
            public void onEcoHomeProductRequestSuccess(Object result) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) result);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            public void onEcoHomeProductRequestError(String msg) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(msg);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }
}
