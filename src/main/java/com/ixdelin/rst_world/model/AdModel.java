/*
 * Reply status only. Because error is an Integer, a reply without that key leaves getError null,
 * and comparing it to an int, as with == 0, then throws NullPointerException.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

}
