/*
 * Shows the line items of one purchase voucher and their summed amount. onCreate reads the voucher
 * from the launching intent and asks the presenter for its details, passing the base URL and user
 * id held in the session. The presenter reports back through the OnParsedDataView callbacks.
 * onResponseData is where the list is shown and totalled. The message and loading callbacks do
 * nothing here, so this screen displays no progress or error.
 */
package com.ixdelin.rst_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.PurchaseDetailsAdapter;
import com.ixdelin.rst_world.interfaces.OnParsedDataView;
import com.ixdelin.rst_world.presenters.PurchaseDetailsPresenter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailsActivity extends AppCompatActivity implements OnParsedDataView {

    private PurchaseDetailsPresenter purchaseDetailsPresenter;
    private String voucher;
    private RecyclerView purchaseDetailsRecycler;
    /**
     * Replaced wholesale by the list the presenter delivers. The initial empty list is never
     * handed to an adapter.
     */
    private List<PurchaseDetailsListModel> purchaseDetailsList = new ArrayList<>();
    private PurchaseDetailsAdapter purchaseDetailsAdapter;
    TextView totalPrice;

    private AppSessionManager appSessionManager;
    /**
     * Running total of every amount received. It starts at zero and is only ever added to.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        purchaseDetailsRecycler = findViewById(R.id.purchaseDetailsRecycler);
        totalPrice = findViewById(R.id.totalPrice);

        // The voucher extra is passed to the request as it is, so a missing extra sends null.
        voucher = getIntent().getStringExtra("voucher");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_purchase_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Purchase Details");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(PurchaseDetailsActivity.this);
        purchaseDetailsPresenter = new PurchaseDetailsPresenter(this);
        purchaseDetailsPresenter.getPurchaseDetailsDataResponse(appSessionManager.getUserDetails().get("baseURL"),
                appSessionManager.getUserDetails().get("userid"), voucher);
    }


    @Override
    public void onShowMessage(String s) {
    }

    @Override
    public void onStartLoading() {
    }

    @Override
    public void onStopLoading() {
    }

    @Override
    public void onResponseData(Object data) {
        // Unchecked cast: the presenter must deliver a List of PurchaseDetailsListModel, or a
        // ClassCastException surfaces when items are read.
        purchaseDetailsList = (List<PurchaseDetailsListModel>) data;

        // A new adapter and layout manager are built for each response, so the recycler shows only
        // the latest list.
        purchaseDetailsAdapter = new PurchaseDetailsAdapter(PurchaseDetailsActivity.this, purchaseDetailsList);
        purchaseDetailsRecycler.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this));
        purchaseDetailsRecycler.setAdapter(purchaseDetailsAdapter);

        for (int i = 0; i < purchaseDetailsList.size(); i++) {
            // Thousands separators are stripped before parsing, so "1,250" adds 1250 and "99.50"
            // adds 99.50. An empty amount adds nothing. The sum adds onto the field's current value.
            String amount = purchaseDetailsList.get(i).getAmount().replace(",", "");
            if (!amount.isEmpty()) {
                totalAmount = totalAmount.add(new BigDecimal(amount));
            }
        }
        // BigDecimal addition keeps the largest scale, so 1250 plus 99.50 shows as 1349.50.
        // toPlainString keeps the result out of exponent notation.
        totalPrice.setText(totalAmount.toPlainString());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
