/*
 * Gson model for the "gen_info" array; getGenInfo returns null when the reply has no such key.
 */
package com.ixdelin.rst_world.activity.Incentive.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncentiveModelClass {

    @SerializedName("gen_info")
    @Expose
    private List<GenInfoModelClass> genInfo = null;

    public List<GenInfoModelClass> getGenInfo() {
        return genInfo;
    }

}
