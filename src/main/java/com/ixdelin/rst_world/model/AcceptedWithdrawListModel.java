/*
 * Gson fills one withdrawal row from the keys named in @SerializedName. Every value, the amount
 * and time included, stays a String as sent, so any arithmetic or date handling must parse it
 * first. A key missing from the reply leaves its getter returning null.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedWithdrawListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("time")
    @Expose
    private String time;

    public String getName() {
        return name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getStatus() {
        return status;
    }

    public String getMethod() {
        return method;
    }

    public String getTime() {
        return time;
    }

}
