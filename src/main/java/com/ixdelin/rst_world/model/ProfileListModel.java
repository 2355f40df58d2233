package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One profile row. SL tells the rows apart: 1 user name, 2 full name, 3 phone, 4 account type.
 */
public class ProfileListModel {

    @SerializedName("SL")
    @Expose
    private String sL;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Details")
    @Expose
    private String details;

    public String getSL() {
        return sL;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

}
