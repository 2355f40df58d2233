/*
 * Rank details reply: an error status plus gen_info, the list of RankDetailsListModel members. The
 * list is null when gen_info is absent from the reply.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankDetailsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("gen_info")
    @Expose
    private List<RankDetailsListModel> genInfo = null;

    public Integer getError() {
        return error;
    }

    public List<RankDetailsListModel> getGenInfo() {
        return genInfo;
    }

}
