/*
 * Sales tree reply. error and error_report give the status, and tree holds the SalesTreeModel
 * members. A reply without tree leaves getTree returning null, not an empty list.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesMainModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("tree")
    @Expose
    private List<SalesTreeModel> tree = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SalesTreeModel> getTree() {
        return tree;
    }

}
