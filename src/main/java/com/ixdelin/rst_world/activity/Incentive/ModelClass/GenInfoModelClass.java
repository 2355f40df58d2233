/*
 * Gson model for one entry of the "gen_info" array: title, date, name and image, each read as a
 * string and exposed only through getters.
 */
package com.ixdelin.rst_world.activity.Incentive.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenInfoModelClass {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

}
