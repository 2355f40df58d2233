/*
 * One product of a home category, read by Gson from the capitalised keys ID, Name, Price,
 * RegularPrice and Image. Gson matches these names case-sensitively, so the reply must use exactly
 * this case. Price and RegularPrice are both Strings, so comparing them needs parsing first.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeCategoryProductListModel {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("RegularPrice")
    @Expose
    private String regularPrice;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getImage() {
        return image;
    }

}
