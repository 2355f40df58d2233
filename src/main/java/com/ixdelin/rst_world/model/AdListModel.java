/*
 * One ad row that Gson reads from the keys id, title, bonus and url. All four stay Strings, and a
 * key missing from the reply leaves its getter returning null.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("bonus")
    @Expose
    private String bonus;
    @SerializedName("url")
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBonus() {
        return bonus;
    }

    public String getUrl() {
        return url;
    }

}
