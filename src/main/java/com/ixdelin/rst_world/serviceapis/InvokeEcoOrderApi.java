package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.interfaces.OnDataParsingRequestComplete;

import java.util.HashMap;

/**
 * Posts one cart row as an order. Every reply, error 0 or not, is handed on as a map of its
 * "error" and "error_report", so the caller can count the replies.
 */
public class InvokeEcoOrderApi {

    public InvokeEcoOrderApi(String baseUrl, String uniqueId, String productId, String quantity, String point,
                             String size, String color, String specialPrice, String price, String deviceId,
                             String userId, String storeId, String paymentMethod, String transId, String isMember,
                             String agentId, OnDataParsingRequestComplete listener) {
        ApiReply.enqueue(ApiUtils.getApiService(baseUrl).submitOrder(uniqueId, productId, quantity, point, size, color,
                specialPrice, price, deviceId, userId, storeId, paymentMethod, transId, isMember, agentId), body -> {
            HashMap<String, String> userData = new HashMap<>();
            userData.put("error", body.get("error").getAsString());
            userData.put("error_report", body.get("error_report").getAsString());
            listener.onDataParsingSuccess(userData);
        }, listener::onDataParsingError);
    }
}
