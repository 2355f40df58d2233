/*
 * Callbacks a view implements for the home product list: loading started and stopped, the product
 * list once loaded, or a message to show.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    public void onEcoHomeProductStartLoading();
    public void onEcoHomeProductStopLoading();
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModel);
    public void onEcoHomeProductShowMessage(String errorMsg);
}
