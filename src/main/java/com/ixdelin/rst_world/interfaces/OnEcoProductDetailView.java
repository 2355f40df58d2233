/*
 * Callbacks a view implements for one product's details: loading started and stopped, the details
 * model, or a message to display.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    public void onEcoProductDetailStartLoading();
    public void onEcoProductDetailStopLoading();
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel model);
    public void onEcoProductDetailShowMessage(String message);
}
