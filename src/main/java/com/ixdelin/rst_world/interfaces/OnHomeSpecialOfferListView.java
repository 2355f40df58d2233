/*
 * Callbacks a view implements for home special offers: loading started and stopped, the offer list
 * together with its sub type id, or a message.
 */
package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.HomeSpecialOfferListModel;

import java.util.List;

public interface OnHomeSpecialOfferListView {
    public void onHomeSpecialOfferStartLoading();
    public void onHomeSpecialOfferStopLoading();
    public void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> homeSpecialOfferList, String subTypeID);
    public void onHomeSpecialOfferShowMessage(String message);
}
