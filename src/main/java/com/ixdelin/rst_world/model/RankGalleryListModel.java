package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rank of the gallery with its member count. The rank name is what the rank details request sends.
 */
public class RankGalleryListModel {

    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("total")
    @Expose
    private String total;

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }

}
