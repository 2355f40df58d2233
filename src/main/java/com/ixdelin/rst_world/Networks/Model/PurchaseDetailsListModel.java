package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line item of a voucher. The amount may carry thousands separators, e.g. "1,250".
 */
public class PurchaseDetailsListModel {

    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getProduct() {
        return product;
    }

    public String getQty() {
        return qty;
    }

    public String getAmount() {
        return amount;
    }

}
