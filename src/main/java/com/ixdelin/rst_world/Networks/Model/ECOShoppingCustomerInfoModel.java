/*
 * The reply to submitCustomerInfo: the error code, its message and the userid returned for the
 * submitted details. error is boxed, so a missing key leaves it null.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingCustomerInfoModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("userid")
    @Expose
    private String userid;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserid() {
        return userid;
    }

}
