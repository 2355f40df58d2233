/*
 * The flat reply of getProductDetails: an error code and message beside one product's fields, with
 * no list wrapper. Price, point, review and details arrive as text. stock and error are boxed
 * Integers, so a missing key leaves them null, while a non-numeric value fails the Gson parse of
 * the whole reply.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductDetailsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * A number here, unlike the text-typed price and point.
     */
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("product_review")
    @Expose
    private String productReview;
    @SerializedName("details")
    @Expose
    private String details;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public Integer getStock() {
        return stock;
    }

    public String getPoint() {
        return point;
    }

    public String getProductReview() {
        return productReview;
    }

    public String getDetails() {
        return details;
    }

}
