/*
 * Profile reply. error and error_report give the status, the company name, address and image sit
 * at the top level, and profiles holds ProfileListModel rows told apart by SL. The list starts as
 * null and stays null when the reply has no profiles key, so callers must check it before they
 * iterate.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("profiles")
    @Expose
    private List<ProfileListModel> profiles = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getImage() {
        return image;
    }

    public List<ProfileListModel> getProfiles() {
        return profiles;
    }

}
