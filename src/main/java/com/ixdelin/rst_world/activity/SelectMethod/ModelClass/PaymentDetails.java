/*
 * Holds the id and method strings that Gson reads from the JSON keys id and method; there are only
 * getters, so Gson fills the fields.
 */
package com.ixdelin.rst_world.activity.SelectMethod.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("method")
    @Expose
    private String method;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

}
