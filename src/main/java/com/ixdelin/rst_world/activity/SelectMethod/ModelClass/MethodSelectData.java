/*
 * Gson model for the "payments" array of PaymentDetails; getPayments returns null when the reply
 * has no such key.
 */
package com.ixdelin.rst_world.activity.SelectMethod.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodSelectData {

    @SerializedName("payments")
    @Expose
    private List<PaymentDetails> payments = null;

    public List<PaymentDetails> getPayments() {
        return payments;
    }

}
