/*
 * Sends a customer's store id, name, address, district, thana, post code, phone and email through
 * InvokeEcoCustomerInfoApi and routes the reply to one view. The view is told to start loading
 * first. On success it receives an ECOShoppingCustomerInfoModel and then the stop-loading call; on
 * error the stop-loading call comes before the message.
 */
package com.ixdelin.rst_world.presenters;

import com.ixdelin.rst_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.rst_world.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.rst_world.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.rst_world.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {

    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView){
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    /**
     * All nine parameters are Strings forwarded positionally, in this order, to
     * InvokeEcoCustomerInfoApi, so a swapped pair compiles but sends wrong values.
     */
    public void customerInfoDataResponse(String baseUrl, String storeId, String fullName,
                                         String address, String districtId, String thanaId, String postCode, String phone, String email){
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(baseUrl,storeId, fullName,
                address, districtId, thanaId, postCode, phone, email,
                new OnEcoCustomerInfoRequestComplete() {
                    @Override
                    public void onEcoCustomerInfoRequestSuccess(Object result) {
                        // The data is delivered before the loader is hidden, so the view's data
                        // handler runs while the view is still in its loading state.
                        onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) result);
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                    }

                    @Override
                    public void onEcoCustomerInfoRequestError(String msg) {
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                        onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(msg);
                    }
                });
    }

}
