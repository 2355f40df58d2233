package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a rank. The image is a path relative to the base URL.
 */
public class RankDetailsListModel {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user")
    @Expose
    private String user;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

}
