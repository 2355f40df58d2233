package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shape shared by the list replies (the shop's, the searches, the ad and accepted-cashout lists): error, error_report and the rows under "list".
 */
public class ListDataModel<T> {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("list")
    @Expose
    private List<T> list = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<T> getList() {
        return list;
    }

}
