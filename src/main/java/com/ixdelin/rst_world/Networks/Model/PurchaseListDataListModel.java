package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One voucher of the purchase report. The voucher number opens its details.
 */
public class PurchaseListDataListModel {

    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getVoucher() {
        return voucher;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

}
