/*
 * One balance row of a title and a bonus, both kept as the Strings that Gson reads from the reply.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceListModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("bonus")
    @Expose
    private String bonus;

    public String getTitle() {
        return title;
    }

    public String getBonus() {
        return bonus;
    }

}
