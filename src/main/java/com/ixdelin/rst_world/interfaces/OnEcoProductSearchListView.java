/*
 * Callbacks a view implements for a product search: loading started and stopped, and
 * onEcoProductSearchMessage carries message text to show the user.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

/**
 * Search results arrive through onEcoProductSearchReqData.
 */
public interface OnEcoProductSearchListView {
    public void onEcoProductSearchStartLoading();
    public void onEcoProductSearchStopLoading();
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> productSearchedModelList);
    public void onEcoProductSearchMessage(String message);
}
