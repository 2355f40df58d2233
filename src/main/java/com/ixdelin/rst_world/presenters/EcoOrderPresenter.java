/*
 * Sends one order request and reports its outcome to an OnEcoOrderView. Each call switches the
 * view to loading and builds InvokeEcoOrderApi, which enqueues the request at once. A callback
 * later stops loading and hands over either the reply map or a message. The presenter holds only
 * the view it was given.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.rst_world.interfaces.OnEcoOrderView;
import com.ixdelin.rst_world.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter {

    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    /**
     * Sends one cart row as an order. The sixteen Strings are forwarded positionally to
     * InvokeEcoOrderApi, so a swap compiles but sends the wrong fields.
     */
    public void ecoOrderDataResponse(String baseUrl, String uniqueId, String productId, String quantity,
                                     String point, String size, String color, String specialPrice, String price,
                                     String deviceId, String userId, String storeId, String paymentMethod,
                                     String transId, String isMember, String agentId) {
        // Loading starts before the request is built, so the view shows progress for the whole
        // round trip.
        onEcoOrderView.onEcoOrderStartLoading();
        new InvokeEcoOrderApi(baseUrl, uniqueId, productId, quantity, point, size, color, specialPrice, price,
                deviceId, userId, storeId, paymentMethod, transId, isMember, agentId, new OnDataParsingRequestComplete() {
                    @Override
                    public void onDataParsingSuccess(Object result) {
                        onEcoOrderView.onEcoOrderStopLoading();
                        // The cast matches InvokeEcoOrderApi, which passes a HashMap of error and
                        // error_report. A reply whose error is not 0 still arrives here, not in
                        // onEcoOrderShowMessage.
                        onEcoOrderView.onEcoOrderData((HashMap) result);
                    }

                    @Override
                    public void onDataParsingError(String msg) {
                        onEcoOrderView.onEcoOrderStopLoading();
                        onEcoOrderView.onEcoOrderShowMessage(msg);
                    }
                });
    }
}
