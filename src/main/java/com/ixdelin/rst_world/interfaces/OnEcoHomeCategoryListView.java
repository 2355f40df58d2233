/*
 * Callbacks a view implements for the home category list: loading started and stopped, the list of
 * categories once it arrives, or a message.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    public void onEcoHomeCategoryStartLoading();
    public void onEcoHomeCategoryStopLoading();
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingCategoryList);
    public void onEcoHomeCategoryShowMessage(String message);
}
