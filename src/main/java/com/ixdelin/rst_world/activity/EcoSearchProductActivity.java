/*
 * Lets the user type a query and search eco shopping products, either with the keyboard's search
 * action or through searchEcoProducts. Each search builds a new EcoProductSearchPresenter with the
 * query. The presenter fetches from the stored base URL and answers through the
 * OnEcoProductSearchListView callbacks: the loading dialog, a message snackbar, and the result
 * list shown as a two-column grid. Tapping a result comes back through ShoppingItemOnClick and
 * opens EcoProductsDetailsActivity for that id, and the cart badge is refreshed from the local
 * database on every resume.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.rst_world.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.rst_world.interfaces.OnEcoProductSearchListView;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.rst_world.presenters.EcoProductSearchPresenter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is to search eco shopping products
 */
public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private AppSessionManager appSessionManager;
    private BridgeDatabaseAdapter dbAdapter;
    private TextView searchResult, ecoProductCartCount;
    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;

    /**
     * Only the list's size is used, as the badge number.
     */
    private ArrayList<EcoCartListModel> ecoCartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);

        appSessionManager = new AppSessionManager(this);

        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);

        dbAdapter = new BridgeDatabaseAdapter(this);

        // Focus plus the soft-input mode open the keyboard at once, so the user can type
        // immediately.
        ecoProductsSearchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // This call replaces the mode set just above. The combined flags keep the keyboard visible
        // and resize the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_ecoShoppingSearch));
        getSupportActionBar().setTitle("");
        if (getSupportActionBar()!= null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // One Animation instance is attached to both the field and the icon, so they slide in
        // together.
        Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_from_right);
        ecoProductsSearchEt.setAnimation(animation);
        ecoProductsSearchIc.setAnimation(animation);

        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the IME search action is consumed; other actions return false and get the
                // default handling. A search action with an empty query is still consumed but
                // sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // getting query
                    String query = ecoProductsSearchEt.getText().toString();

                    if (!TextUtils.isEmpty(query)){
                        // A fresh presenter is made for each search, carrying the query. The base
                        // URL is read at request time.
                        EcoProductSearchPresenter ecoProductSearchPresenter = new EcoProductSearchPresenter(EcoSearchProductActivity.this, query);

                        //getting base url
                        String baseUrl = appSessionManager.getUserDetails().get("baseURL");

                        // calling searched eco shopping products
                        ecoProductSearchPresenter.EcoProductSearchDataResponse(baseUrl);

                        // The label is set when the request is sent, before any results arrive.
                        searchResult.setText("Search result for \""+query+"\"");
                        searchResult.setVisibility(View.VISIBLE);
                    }

                    handled = true;
                }
                return handled;
            }
        });

        dialog = new MaterialDialog
                .Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on resume so that items added on the details screen show in the badge on
        // return.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> productSearchedModelList) {
        String baseUrl = appSessionManager.getUserDetails().get("baseURL");

        // The adapter and grid layout are rebuilt for every result list, replacing the previous
        // results. This activity is also passed in as the item click listener.
        EcommerseProductSearchAdapter ecommerseProductSearchAdapter = new EcommerseProductSearchAdapter(baseUrl, this, productSearchedModelList, this);
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoProductsSearchRecycler.setAdapter(ecommerseProductSearchAdapter);
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String ShoppingProduct_id) {
        // Go to next display eco shopping product details activity
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        // The extra key must match the one EcoProductsDetailsActivity reads in onCreate.
        intent.putExtra("ShoppingProduct_id", ShoppingProduct_id);
        startActivity(intent);
    }

    private void showSnackBar(String message){
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Same steps as the keyboard search action, but triggered by a view click; empty queries are
     * ignored.
     */
    public void searchEcoProducts(View view) {
        // getting query
        String query = ecoProductsSearchEt.getText().toString();

        if (!TextUtils.isEmpty(query)){
            EcoProductSearchPresenter ecoProductSearchPresenter = new EcoProductSearchPresenter(EcoSearchProductActivity.this, query);

            //getting base url
            String baseUrl = appSessionManager.getUserDetails().get("baseURL");

            // calling searched eco shopping products
            ecoProductSearchPresenter.EcoProductSearchDataResponse(baseUrl);

            searchResult.setText("Search result for \""+query+"\"");
            searchResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The count is parsed back from the badge text set in onResume, and checkout opens only when
     * it is above zero.
     */
    public void ecoShoppingProductCart(View view) {
        int cartCount = Integer.parseInt(ecoProductCartCount.getText().toString());

        if (cartCount>0){
            Intent intent = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }
}
