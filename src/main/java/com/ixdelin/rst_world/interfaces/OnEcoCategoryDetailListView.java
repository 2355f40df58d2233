/*
 * Callbacks a view implements to show a category detail load: loading started, loading stopped,
 * the detail list, or a message.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    public void onEcoCategoryDetailStartLoading();
    public void onEcoCategoryDetailStopLoading();
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> categoryDetailList);
    public void onEcoCategoryDetailShowMessage(String message);
}
