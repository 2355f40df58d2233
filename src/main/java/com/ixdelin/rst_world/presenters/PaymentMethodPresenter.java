/*
 * Loads the payment methods for a customer and reports to one view. The loader is shown before
 * InvokePaymentMethodApi is constructed, and whichever callback branch runs hides it first.
 * Success hands the view the result cast to a raw List; failure hands it the message string.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.rst_world.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.rst_world.serviceapis.InvokePaymentMethodApi;

import java.util.List;

public class PaymentMethodPresenter {

    private OnPaymentMethodModelListView paymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView) {
        this.paymentMethodModelListView = paymentMethodModelListView;
    }

    /**
     * The base URL and the customer id are Strings passed in this order to InvokePaymentMethodApi.
     * Swapping them compiles but sends the wrong values.
     */
    public void paymentMethodDataResponse(String baseUrl, String customerId) {
        paymentMethodModelListView.onPaymentMethodStartLoading();
        new InvokePaymentMethodApi(baseUrl, customerId, new OnPaymentMethodModelRequestComplete() {

            // The success method is named onPaymentMethodModelRequestComplete rather than a
            // Success name, but it is the branch that receives the result; errors arrive through
            // onPaymentMethodModelRequestError.
            @Override
            public void onPaymentMethodModelRequestComplete(Object result) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodResponseData((List) result);
            }

            @Override
            public void onPaymentMethodModelRequestError(String msg) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(msg);
            }
        });
    }
}
