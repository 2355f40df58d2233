/*
 * One row of the getHomeCategories list: a category value and its image, mapped from the keys
 * category and image.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingHomeCategoryListModel {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("image")
    @Expose
    private String image;

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

}
