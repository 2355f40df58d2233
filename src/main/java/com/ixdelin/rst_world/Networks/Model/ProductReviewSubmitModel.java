/*
 * The reply to submitProductReview: error code, message and a product_review string. The request
 * itself carries only userid and product_id.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductReviewSubmitModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("product_review")
    @Expose
    private String productReview;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getProductReview() {
        return productReview;
    }

}
