package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The special-offer list reply, which also names the offer's sub type.
 */
public class HomeSpecialOfferDataModel extends ListDataModel<HomeSpecialOfferListModel> {

    @SerializedName("sub_type_id")
    @Expose
    private String subTypeId;

    public String getSubTypeId() {
        return subTypeId;
    }

}
