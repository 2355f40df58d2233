/*
 * One row of getPaymentMethods: the method value and its account text under key acc, both kept as
 * strings.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodModelListModel {

    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("acc")
    @Expose
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }

}
