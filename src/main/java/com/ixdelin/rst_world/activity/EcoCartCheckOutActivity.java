/*
 * Runs the checkout screen for the cart kept in the local database. Rows from
 * BridgeDatabaseAdapter fill a RecyclerView and a total-price label; the adapter calls back here
 * to change a quantity or remove a row, and each change reloads the shared list from the database.
 * A server-fetched payment-method list fills the spinner, and AgentSearchActivity returns the
 * chosen agent. Confirming sends every cart row as its own request through EcoOrderPresenter, all
 * tagged with one unique_id, and onEcoOrderData counts the replies to decide the outcome. The
 * counters are reset before each batch, and the customer-info and order presenters share one
 * progress dialog.
 */
package com.ixdelin.rst_world.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.alex31n.andutils.android.utils.HtmlCompat;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.rst_world.adapter.EcoCartProductAdapter;
import com.ixdelin.rst_world.helpers.DeviceIDAssist;
import com.ixdelin.rst_world.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.rst_world.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.rst_world.interfaces.OnEcoOrderView;
import com.ixdelin.rst_world.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.rst_world.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.rst_world.presenters.EcoOrderPresenter;
import com.ixdelin.rst_world.presenters.PaymentMethodPresenter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener,
        OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView {
    /**
     * Source of the login state and of the "baseURL" and "userid" values that every request and
     * image URL here is built from.
     */
    AppSessionManager appSessionManager;
    private static final String TAG = "EcoCartCheckOutActivity";
    /**
     * contextView is the anchor for every snackbar shown by showSnackBar.
     */
    private ConstraintLayout contextView, userInfoForm, constraintLayoutAgentSearch;
    private RecyclerView ecoCartRecyclerview;
    /**
     * One non-cancelable progress dialog, shown and dismissed by both the customer-info and the
     * order loading callbacks.
     */
    private MaterialDialog dialog;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private TextView ecoCartTotalPrice, textViewAgentSearch, ecoCustomerPaymentNumber, textViewAgentName, textViewAgentPlace;
    private BridgeDatabaseAdapter dbAdapter;
    private ScrollView scrollView;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    /**
     * Handed to the adapter in onCreate. Later refreshes clear and refill this same instance
     * rather than replacing it, so the adapter and the total keep reading the same rows.
     */
    private List<EcoCartListModel> ecoCartList = new ArrayList<>();
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoCustomerTransactionId,
            ecoCustomerPassword, ecoCustomerRefer, ecoTransactionId, ecoCustomerPlacement;
    private LinearLayout ecoPaymentMathodLayout, searchlnr;
    private LinearLayout ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo, imageViewAgentPic;
    private String deviceId = "";
    DeviceIDAssist dvAssist;
    /**
     * Counts every order reply of the current batch, whether it carried an error or not, and is
     * compared against the cart size in onEcoOrderData.
     */
    private int orderSuccessCount = 0;
    // Set when any row's reply of the current confirm carries an error.
    private boolean orderFailed;

    /**
     * transId is read from the transaction field only when confirming; agentId stays empty until
     * an agent comes back from AgentSearchActivity, and the empty value is sent as is.
     */
    private String paymentMethod, transId = "", agentId = "";
    private Spinner ecoPaymentSpinner;
    private ArrayList<String> paymentMethodList;
    private PaymentMethodPresenter paymentMethodPresenter;

    /**
     * Groups all rows of one checkout under a single order key, built from the device id followed
     * by the current millisecond count, e.g. id "d1" at 5000 ms gives "d15000". It is built once
     * per activity instance, so repeated confirms reuse it.
     */
    private String unique_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);
        appSessionManager = new AppSessionManager(this);
        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);
        userInfoForm = findViewById(R.id.userInfoForm);
        ecoCustomerPlacement = findViewById(R.id.eco_customer_placement);
        dbAdapter = new BridgeDatabaseAdapter(this);
        // Loaded before the adapter is created further down, so the first render and the first
        // total both use these rows.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);
        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // The reply arrives in onPaymentMethodResponseData, which is the only place the spinner
        // gets its adapter and selection listener.
        paymentMethodPresenter.paymentMethodDataResponse(appSessionManager.getUserDetails().get("baseURL"), appSessionManager.getUserDetails().get("userid"));
        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("toolbar_containerCheckout Cart");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);
        searchlnr = findViewById(R.id.lnrSelectAgentList);


        ecoCartRecyclerview.setNestedScrollingEnabled(true);

        scrollView.setFocusableInTouchMode(true);
        // Lets the scroll view take focus ahead of its children, so opening the screen does not
        // put focus in one of the form fields.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        dvAssist = new DeviceIDAssist();
        deviceId = dvAssist.getUniqueIMEIId(EcoCartCheckOutActivity.this);
        // Concatenates the device id with the current time in milliseconds to form the shared
        // order key.
        unique_id = deviceId + System.currentTimeMillis();

        // Logged-in users do not see the customer-info form; their id comes from the session
        // instead.
        if (appSessionManager.isLoggedIn()) {
            userInfoForm.setVisibility(View.GONE);
        }

        ecoCartProductAdapter = new EcoCartProductAdapter(
                appSessionManager.getUserDetails().get("baseURL"), this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);
        grandTotalPrice();

        // Both the prompt text and the agent card open the agent search, and only when the session
        // holds a base URL; the result comes back under request code 2021.
        textViewAgentSearch.setOnClickListener(view -> {
            if (appSessionManager.getUserDetails().get("baseURL") != null) {
                Intent intent = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                startActivityForResult(intent, 2021);
            } else {
                showSnackBar("Please Login For Select your Agent!");
            }
        });
        constraintLayoutAgentSearch.setOnClickListener(view -> {
            if (appSessionManager.getUserDetails().get("baseURL") != null) {

                Intent intent = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                startActivityForResult(intent, 2021);
            } else {
                showSnackBar("Please Login For Select your Agent!");
            }
        });

        // The agent section is shown only to logged-in users. At this point agentId is still its
        // initial empty string, so the search prompt is shown and the agent card stays hidden.
        if(!appSessionManager.isLoggedIn()){
            searchlnr.setVisibility(View.GONE);
        }else{
            searchlnr.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(agentId)) {
                textViewAgentSearch.setVisibility(View.VISIBLE);
                constraintLayoutAgentSearch.setVisibility(View.GONE);

            } else {
                textViewAgentSearch.setVisibility(View.GONE);
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 2021 changes anything; a cancelled search leaves agentId
        // and the views as they were.
        if (requestCode == 2021) {
            if (resultCode == Activity.RESULT_OK) {
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
                textViewAgentSearch.setVisibility(View.GONE);
                agentId = data.getStringExtra("agentID");
                String image = data.getStringExtra("imageUrl");
                // The image path is appended to the base URL with no separator added, e.g. base
                // "B/" and path "a.png" give "B/a.png". The male-user drawable stays until the
                // load finishes.
                Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") + image).placeholder(R.drawable.ic_user_male).into(imageViewAgentPic);
                textViewAgentName.setText(data.getStringExtra("agentName"));
                textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
            }
        }
    }

    @Override
    public void removeSingleEcoCart(int sqliteCartId) {
        dbAdapter.removeSingleEcoCart(sqliteCartId);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
        grandTotalPrice();
    }

    /**
     * Sums price times quantity over all rows, parsing both as integers; rows (120, 2) and (50, 3)
     * give 240 + 150 = 390, shown as "390৳" with a black label and an orange amount. A value such
     * as "12.5" makes parseInt throw. On an empty list the label is left with whatever text it
     * had.
     */
    private void grandTotalPrice() {
        if (ecoCartList.size() > 0) {
            int total = 0;
            for (int i = 0; i < ecoCartList.size(); i++) {
                total += (Integer.parseInt(ecoCartList.get(i).getEcoCartProductPrice())
                        * Integer.parseInt(ecoCartList.get(i).getQuantity()));
            }
            String stringTotalPrice = "<font color=#000000>Total Price :</font> <font color=#FF5100>"
                    + total + "৳" + "</font>";
            ecoCartTotalPrice.setText(HtmlCompat.fromHtml(stringTotalPrice));
        }
    }

    public void getPaymentMethodList() {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("bKash");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel) {
        Log.d("kkkkk", "OK");
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        // Both counters are reset before any request goes out, so onEcoOrderData judges only the
        // replies of this batch.
        orderSuccessCount = 0;
        orderFailed = false;
        // With an empty cart no request is sent, so onEcoOrderData never runs and no outcome is
        // shown.
        for (int i = 0; i < ecoCartList.size(); i++) {
            ecoOrderPresenter.ecoOrderDataResponse(
                    appSessionManager.getUserDetails().get("baseURL"),
                    unique_id,
                    ecoCartList.get(i).getEcoCartProductId(),
                    ecoCartList.get(i).getQuantity(),
                    "",
                    "",
                    "",
                    "",
                    ecoCartList.get(i).getEcoCartProductPrice(),
                    deviceId,
                    ecoShoppingCustomerInfoModel.getUserid(),
                    "30",
                    String.valueOf(ecoPaymentSpinner.getSelectedItemPosition()),
                    transId,
                    "0",agentId);

            Log.d("infocheck", unique_id+"  "+ecoCartList.get(i).getEcoCartProductId()+"  "+ecoCartList.get(i).getQuantity()+"  "+
                    ecoCartList.get(i).getPoint()+"  "+ecoCartList.get(i).getSize()+"  "+ ecoCartList.get(i).getColor()+"  "+
                    ecoCartList.get(i).getSpecialPrice()+"  "+ ecoCartList.get(i).getEcoCartProductPrice()+"  "+ecoShoppingCustomerInfoModel.getUserid()
                    +"  "+ deviceId + agentId + transId);
        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }

    public void ecoOrderConfirm(View view) {
        // The transaction id is captured before the login check, so it is updated even when
        // nothing is sent.
        transId = ecoCustomerTransactionId.getText().toString();
        if (!appSessionManager.isLoggedIn()) {
            showSnackBar("Please Log in First!");
        } else {
            // Reloads the cart first, because onEcoOrderData compares its reply count against the
            // size of this list.
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            orderSuccessCount = 0;
            orderFailed = false;
            // Each row becomes one request sharing unique_id. This path takes the user id from the
            // session, sends "5" for the payment value whatever the spinner shows, and sends "1"
            // as the flag before the agent id.
            for (int i = 0; i < ecoCartList.size(); i++) {
                ecoOrderPresenter.ecoOrderDataResponse(
                        appSessionManager.getUserDetails().get("baseURL"),
                        unique_id,
                        ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(),
                        "",
                        "",
                        "",
                        "",
                        ecoCartList.get(i).getEcoCartProductPrice(),
                        deviceId,
                        appSessionManager.getUserDetails().get("userid"),
                        "30",
                        "5",
                        transId,
                        "1",agentId);
                Log.d("infocheck1", unique_id+"  "+ecoCartList.get(i).getEcoCartProductId()+"  "+ecoCartList.get(i).getQuantity()+"  "+
                        ecoCartList.get(i).getPoint()+"  "+ecoCartList.get(i).getSize()+"  "+ ecoCartList.get(i).getColor()+"  "+
                        ecoCartList.get(i).getSpecialPrice()+"  "+ ecoCartList.get(i).getEcoCartProductPrice()+"  "+appSessionManager.getUserDetails().get("userid")
                        +"  "+ deviceId+"  "+ ecoPaymentSpinner.getSelectedItemPosition()+" "+agentId + transId);
            }
        }
    }

    @Override
    public void onEcoOrderData(HashMap userData) {
        orderSuccessCount++;
        // The error field is compared as a string: "0" counts as success, and any other value,
        // e.g. "1", marks the whole batch failed while still counting toward the total.
        if (!userData.get("error").toString().equals("0")) {
            orderFailed = true;
        }
        // Every cart row is sent as its own order request, so this callback runs once per row. The
        // outcome is shown only when the count reaches the size of the list fetched just before
        // sending, and it is confirmed only when no row's reply carried an error.
        if (orderSuccessCount == ecoCartList.size()) {
            if (!orderFailed) {

                showSnackBar("Order Confirmed!");
                // The dialog cannot be cancelled, so leaving it means pressing Ok, which empties
                // the stored cart and opens the shopping screen with FLAG_ACTIVITY_CLEAR_TOP.
                AlertDialog.Builder alert = new AlertDialog.Builder(EcoCartCheckOutActivity.this);
                alert.setMessage("Order Confirmed!");
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dbAdapter.removeEcoCart();
                        Intent intent = new Intent(getApplicationContext(), EcommerceShoppingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                alert.create();
                alert.setCancelable(false);
                alert.show();
            } else {
                showSnackBar("Something went wrong");
            }
        }
    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // Order messages use a toast, while customer-info messages use the snackbar.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel model) {
        long result = dbAdapter.updateEcoCartQty(model);
        if (result > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
            grandTotalPrice();
        }
    }


    /**
     * Asks for confirmation first. Yes deletes every stored cart row, finishes this screen and
     * opens the shopping screen; No only closes the dialog.
     */
    public void clearEcoCart(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dbAdapter.removeEcoCart();
                        Intent intent = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton("No", null).show();
    }

    private void showSnackBar(String message) {
        // Anchors the snackbar to contextView and recolours its message yellow by looking up the
        // Material snackbar's own text view id.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void logIn(View view) {
        // Opens the login screen only when no user is logged in; otherwise the tap does nothing.
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModels) {
        // Builds the spinner labels with a prompt at position 0, so method i from the reply sits
        // at position i + 1.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < paymentMethodModelListModels.size(); i++) {
            paymentMethodList.add(paymentMethodModelListModels.get(i).getMethod());
            Log.d(TAG, "onPaymentMethodResponseData: " + paymentMethodModelListModels.get(i).toString());
        }
        ecoPaymentSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList));
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions map to fixed logos whatever the method names are. Positions 1–3 show
                // the account of reply items 0–2, positions 4 and 5 show fixed text and hide the
                // transaction field, position 0 hides both layouts, and any higher position
                // changes nothing.
                switch (ecoPaymentSpinner.getSelectedItemPosition()) {
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);

                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(0).getAcc());

                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(1).getAcc());


                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(2).getAcc());

                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        // Bank and cash on delivery need no transaction id, so only the
                        // payment-number row stays visible.
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");


                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * The payment-method request shows no progress dialog, and its messages are not displayed.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }
}
