/*
 * Callbacks a view implements for the slide list: loading started and stopped, the list of slide
 * data, or a message to show.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    public void onECOSlideListStartLoading();
    public void onECOSlideListStopLoading();
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoSlideDataList);
    public void onECOSlideListShowMessage(String message);
}
