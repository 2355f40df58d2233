/*
 * The reply to getRepurchaseCommisionList: the error code plus entries under report, not list.
 * Gson ignores any error_report key the reply carries.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RePurchaseCommissionDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<RePurchaseCommissionDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<RePurchaseCommissionDataListModel> getReport() {
        return report;
    }

}
