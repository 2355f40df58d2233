/*
 * One slide of the getSlideList reply, holding only the value under key image.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingSlideDataListModel {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

}
