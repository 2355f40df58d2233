/*
 * The reply to login: error and error_report, then the signed-in user's id, names, category,
 * category type, phone and account type, all as strings. @Expose has no effect with the default
 * Gson that GsonConverterFactory.create() builds. Only @SerializedName maps the JSON keys to the
 * Java names, so user_category fills userCategory.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_category")
    @Expose
    private String userCategory;
    @SerializedName("category_type")
    @Expose
    private String categoryType;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("account_type")
    @Expose
    private String accountType;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccountType() {
        return accountType;
    }

}
