/*
 * Maps one JSON category entry with the keys "SL", "Category" and "Product" onto fields, the last
 * holding a list of HomeCategoryProductListModel items.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {

    @SerializedName("SL")
    @Expose
    private String sL;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Stays null, not empty, when the reply has no "Product" key, so callers of getProduct() must
     * check for null before iterating.
     */
    @SerializedName("Product")
    @Expose
    private List<HomeCategoryProductListModel> product = null;
    private final static long serialVersionUID = -3950022079194961929L;

    public String getSL() {
        return sL;
    }

    public void setSL(String sL) {
        this.sL = sL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }

}
