package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of a category, with its regular price beside the home product's keys.
 */
public class ECOShoppingCategoryDetailListModel extends ECOShoppingProductListModel {

    @SerializedName("regular_price")
    @Expose
    private String regularPrice;

    public String getRegularPrice() {
        return regularPrice;
    }
}
