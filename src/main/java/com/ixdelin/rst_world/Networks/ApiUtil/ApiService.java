/*
 * Declares the server's endpoints for Retrofit, which turns each annotated method into an HTTP
 * request; ApiUtils.getApiService builds the implementation against the session's base URL.
 * Calling a method only creates a Call, and nothing is sent until the caller enqueues or executes
 * it. Gson parses each reply body into the declared type, and many list endpoints share the
 * ListDataModel wrapper. Endpoints typed JsonObject return the raw JSON tree for the caller to
 * read by key.
 */
package com.ixdelin.rst_world.Networks.ApiUtil;

import com.google.gson.JsonObject;
import com.ixdelin.rst_world.Networks.Model.AgentListModel;
import com.ixdelin.rst_world.Networks.Model.BloodRequstDataModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.rst_world.Networks.Model.HomeSpecialOfferDataModel;
import com.ixdelin.rst_world.Networks.Model.ListDataModel;
import com.ixdelin.rst_world.Networks.Model.LoginModel;
import com.ixdelin.rst_world.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.rst_world.Networks.Model.ProductReviewSubmitModel;
import com.ixdelin.rst_world.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.rst_world.Networks.Model.PurchaseListDataModel;
import com.ixdelin.rst_world.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.rst_world.Networks.Model.SearchDataModel;
import com.ixdelin.rst_world.Networks.Model.SpecialNoticeModel;
import com.ixdelin.rst_world.activity.Incentive.ModelClass.IncentiveModelClass;
import com.ixdelin.rst_world.activity.SelectMethod.ModelClass.MethodSelectData;
import com.ixdelin.rst_world.model.AcceptedWithdrawListModel;
import com.ixdelin.rst_world.model.AdListModel;
import com.ixdelin.rst_world.model.AdModel;
import com.ixdelin.rst_world.model.BalanceModel;
import com.ixdelin.rst_world.model.HomeCategoryListModel;
import com.ixdelin.rst_world.model.ProfileModel;
import com.ixdelin.rst_world.model.RankDetailsModel;
import com.ixdelin.rst_world.model.RankGalleryModel;
import com.ixdelin.rst_world.model.SalesMainModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's calls. Each path is the method name; the arguments are sent as form fields in the
 * order given. Every reply carries "error" (0 = ok) and "error_report".
 */
public interface ApiService {

    /**
     * Credentials go as plain form fields, and Retrofit URL-encodes each value, so characters such
     * as & or = in a password arrive intact.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login(@Field("user_name") String userName, @Field("user_pass") String password);

    @FormUrlEncoded
    @POST("getBalances")
    Call<BalanceModel> getBalances(@Field("userid") String userid);

    /**
     * The reply is a JsonObject, not a model, so the caller reads error and any other key by name,
     * and a renamed key only shows up at run time.
     */
    @FormUrlEncoded
    @POST("submitBloodRequest")
    Call<JsonObject> submitBloodRequest(@Field("user_name") String userName, @Field("user_category") String userCategory,
                                        @Field("blood_group") String bloodGroup);

    @FormUrlEncoded
    @POST("bloodRequestList")
    Call<BloodRequstDataModel> bloodRequestList(@Field("user_name") String userName, @Field("user_category") String userCategory);

    @FormUrlEncoded
    @POST("getMaintenanceStatus")
    Call<JsonObject> getMaintenanceStatus(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("getSpecialNotice")
    Call<SpecialNoticeModel> getSpecialNotice(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("submitProductReview")
    Call<ProductReviewSubmitModel> submitProductReview(@Field("userid") String userid, @Field("product_id") String productId);

    /**
     * Like every argument here, limit is a String form field; this list and the special-incentive
     * list share IncentiveModelClass as their reply type.
     */
    @FormUrlEncoded
    @POST("getIncentiveList")
    Call<IncentiveModelClass> getIncentiveList(@Field("userid") String userid, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("getSpecialIncentiveList")
    Call<IncentiveModelClass> getSpecialIncentiveList(@Field("userid") String userid, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("getbtnPaymentMethod")
    Call<MethodSelectData> getbtnPaymentMethod(@Field("userid") String userid);

    /**
     * All three values are strings, so money is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("submitAd")
    Call<AdModel> submitAd(@Field("userid") String userid, @Field("work_id") String workId, @Field("money") String money);

    @FormUrlEncoded
    @POST("submitMigration")
    Call<JsonObject> submitMigration(@Field("userid") String userid, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("getRankDetails")
    Call<RankDetailsModel> getRankDetails(@Field("rank") String rank, @Field("limit") String limit);

    @GET("getRankGalleryList")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * view_id comes before userid here, but getSalesReport takes them the other way round, so
     * callers must follow the parameter order, not the form keys.
     */
    @FormUrlEncoded
    @POST("getTreesData")
    Call<JsonObject> getTreesData(@Field("view_id") String viewId, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("getSalesReport")
    Call<SalesMainModel> getSalesReport(@Field("userid") String userid, @Field("view_id") String viewId);

    /**
     * Each map entry becomes one form field, with keys and values chosen by the caller. Retrofit
     * throws IllegalArgumentException if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("getPurchaseList")
    Call<PurchaseListDataModel> getPurchaseList(@FieldMap HashMap<String, String> fields);

    /**
     * This report request sends user_pass too, not only the login call.
     */
    @FormUrlEncoded
    @POST("getRepurchaseCommisionList")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String userName, @Field("user_pass") String userPass,
                                                                  @Field("user_category") String userCategory, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("getProfileInfo")
    Call<ProfileModel> getProfileInfo(@Field("userid") String userid);

    /**
     * Three fields narrow the search: the caller's userid, a category and the query text. The rows
     * come back as SearchDataModel under list.
     */
    @FormUrlEncoded
    @POST("searchUser")
    Call<ListDataModel<SearchDataModel>> searchUser(@Field("userid") String userid, @Field("category") String category, @Field("query") String query);

    /**
     * Only the query is sent; AgentSearchActivity passes an empty string to get the full list.
     */
    @FormUrlEncoded
    @POST("searchAgent")
    Call<ListDataModel<AgentListModel>> searchAgent(@Field("query") String query);

    @FormUrlEncoded
    @POST("getAdList")
    Call<ListDataModel<AdListModel>> getAdList(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("getAcceptedWithdrawList")
    Call<ListDataModel<AcceptedWithdrawListModel>> getAcceptedWithdrawList(@Field("userid") String userid, @Field("limit") String limit);

    /**
     * The shop home calls take no arguments, so nothing in the request ties it to the signed-in
     * user.
     */
    @GET("getSlideList")
    Call<ListDataModel<ECOShoppingSlideDataListModel>> getSlideList();

    @GET("getHomeProducts")
    Call<ListDataModel<ECOShoppingProductListModel>> getHomeProducts();

    @GET("getHomeCategories")
    Call<ListDataModel<ECOShoppingHomeCategoryListModel>> getHomeCategories();

    @GET("getHomeCategoryProducts")
    Call<ListDataModel<HomeCategoryListModel>> getHomeCategoryProducts();

    /**
     * Its rows are ECOShoppingCategoryDetailListModel, the home product row plus regular_price.
     */
    @FormUrlEncoded
    @POST("getCategoryProducts")
    Call<ListDataModel<ECOShoppingCategoryDetailListModel>> getCategoryProducts(@Field("customer_id") String customerId, @Field("category") String category);

    @FormUrlEncoded
    @POST("searchProduct")
    Call<ListDataModel<ECOShoppingProductSearchListModel>> searchProduct(@Field("search") String search);

    /**
     * A single-product reply whose keys sit at the top level rather than under list.
     */
    @FormUrlEncoded
    @POST("getProductDetails")
    Call<ECOShoppingProductDetailsModel> getProductDetails(@Field("product_id") String productId, @Field("customer_id") String customerId);

    /**
     * Eight customer fields go in one form; the reply carries a userid beside the error code.
     */
    @FormUrlEncoded
    @POST("submitCustomerInfo")
    Call<ECOShoppingCustomerInfoModel> submitCustomerInfo(@Field("store_id") String storeId, @Field("full_name") String fullName,
                                                          @Field("address") String address, @Field("district_id") String districtId,
                                                          @Field("thana_id") String thanaId, @Field("post_code") String postCode,
                                                          @Field("phone") String phone, @Field("email") String email);

    /**
     * HomeSpecialOfferDataModel is ListDataModel plus sub_type_id, so the same error and list
     * handling applies.
     */
    @GET("getSpecialOffers")
    Call<HomeSpecialOfferDataModel> getSpecialOffers();

    @FormUrlEncoded
    @POST("getPaymentMethods")
    Call<ListDataModel<PaymentMethodModelListModel>> getPaymentMethods(@Field("customer_id") String customerId);

    /**
     * voucher is the text value that a getPurchaseList row carries.
     */
    @FormUrlEncoded
    @POST("getPurchaseDetails")
    Call<ListDataModel<PurchaseDetailsListModel>> getPurchaseDetails(@Field("userid") String userid, @Field("voucher") String voucher);

    @FormUrlEncoded
    @POST("submitOrder")
    Call<JsonObject> submitOrder(@Field("unique_id") String uniqueId, @Field("product_id") String productId,
                                 @Field("quantity") String quantity, @Field("point") String point, @Field("size") String size,
                                 @Field("color") String color, @Field("special_price") String specialPrice,
                                 @Field("price") String price, @Field("device_id") String deviceId,
                                 @Field("userid") String userid, @Field("store_id") String storeId,
                                 @Field("payment_method") String paymentMethod, @Field("trans_id") String transId,
                                 @Field("is_member") String isMember, @Field("agent_id") String agentId);
}
