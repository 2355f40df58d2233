/*
 * Rank gallery reply. error and error_report give the status, and rank_info lists each rank with
 * its member count. A missing rank_info leaves getRankInfo returning null rather than an empty
 * list.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankGalleryModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("rank_info")
    @Expose
    private List<RankGalleryListModel> rankInfo = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RankGalleryListModel> getRankInfo() {
        return rankInfo;
    }

}
