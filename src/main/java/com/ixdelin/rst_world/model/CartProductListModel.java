/*
 * One cart row parsed by Gson. row_id is an Integer, while price and quantity stay Strings, so any
 * total must parse them first. Quantity is the one field with a setter, so a screen can change it
 * in place on the parsed object.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProductListModel {

    @SerializedName("row_id")
    @Expose
    private Integer rowID;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_brand")
    @Expose
    private String productBrand;
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("product_qty")
    @Expose
    private String productQty;

    public Integer getRowID() {
        return rowID;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    /**
     * Changes only this object in memory; every other field keeps the value Gson parsed.
     */
    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

}
