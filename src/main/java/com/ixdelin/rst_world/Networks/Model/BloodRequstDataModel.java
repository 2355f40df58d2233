/*
 * Wraps the bloodRequestList reply: an error code and the rows under blood_list. If that key is
 * absent, the list stays null rather than empty.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodRequstDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("blood_list")
    @Expose
    private List<BloodRequstDataListModel> bloodList = null;

    public Integer getError() {
        return error;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }

}
