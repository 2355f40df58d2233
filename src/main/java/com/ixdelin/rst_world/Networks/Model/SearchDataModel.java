package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One user found by the search. Parceler wraps it for the details screen, so the fields are not
 * private.
 */
@Parcel
public class SearchDataModel {

    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("user")
    @Expose
    String user;
    @SerializedName("rank")
    @Expose
    String rank;
    @SerializedName("mobile")
    @Expose
    String mobile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUser() {
        return user;
    }

    public String getRank() {
        return rank;
    }

    public String getMobile() {
        return mobile;
    }

}
