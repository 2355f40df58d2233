package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One blood request in the list the dashboard shows: who asks, for which group, how to reach them and when.
 */
public class BloodRequstDataListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("date")
    @Expose
    private String date;

    public String getName() {
        return name;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

}
