/*
 * Callbacks a view implements for the home category products: loading started and stopped, the
 * rows as HomeCategoryListModel items, or a message.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    public void onEcoHomeCategoryProductStartLoading();
    public void onEcoHomeCategoryProductStopLoading();
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoCategoryProductList);
    public void onEcoHomeCategoryProductShowMessage(String message);
}
