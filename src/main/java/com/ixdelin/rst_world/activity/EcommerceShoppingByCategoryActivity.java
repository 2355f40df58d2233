/*
 * Shows the products of one category in a two-column grid and acts as the view of
 * EcoCategoryWiseProductPresenter, which is given the category, user id and base URL. The view
 * callbacks show and dismiss one blocking dialog, refill the list the adapter shares, and report
 * messages as yellow snackbars. A tap on a product opens EcoProductsDetailsActivity with its id.
 * The add-to-cart callback writes the product to the local cart through BridgeDatabaseAdapter
 * after checking that it is not already there.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.rst_world.adapter.EcoCategoryWiseProductAdapter;
import com.ixdelin.rst_world.interfaces.OnAddToCartListener;
import com.ixdelin.rst_world.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.rst_world.presenters.EcoCategoryWiseProductPresenter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of one shop category, named by the category extra.
 */
public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnEcoCategoryDetailListView,
        OnShoppingItemClickListener, OnAddToCartListener {

    private AppSessionManager appSessionManager;
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Built once in onCreate and reused by every start and stop loading callback; it cannot be
     * cancelled by the user.
     */
    private MaterialDialog dialog;
    private LinearLayout contextView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    /**
     * The adapter is given this same list instance, so it is only cleared and refilled in place
     * and never reassigned; positions reported by the adapter index into it.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);

        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // The extra is used both as the toolbar title and as the category sent with the request
        // below.
        String category = getIntent().getStringExtra("category");

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShoppingByCategory);
        toolbar.setTitle(category);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        dbAdapter = new BridgeDatabaseAdapter(this);
        contextView = findViewById(R.id.eco_category_product_contextView);

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // The base URL and, below, the user id come from the session map saved at login, so this
        // screen relies on an existing session.
        String baseURL = appSessionManager.getUserDetails().get("baseURL");
        // The activity is passed as context and as the click and add-to-cart listeners it
        // implements; the adapter shares categoryDetailList.
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(baseURL, this, categoryDetailList, this, this);
        // The presenter takes no page, so reaching the bottom loads nothing more.
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(position -> {
        });
        RecyclerView ecoCategoryProductRecycler = findViewById(R.id.eco_category_product_recycler);
        ecoCategoryProductRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoCategoryProductRecycler.setAdapter(ecoCategoryWiseProductAdapter);

        // The presenter is not kept in a field; its results reach this screen only through the
        // view callbacks below.
        new EcoCategoryWiseProductPresenter(this)
                .ecoCategoryWiseProductDataResponse(baseURL, appSessionManager.getUserDetails().get("userid"), category);
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> categoryDetailList) {
        // Clearing and re-adding keeps the adapter's reference to the list valid; a full notify is
        // used because any row may have changed.
        this.categoryDetailList.clear();
        this.categoryDetailList.addAll(categoryDetailList);
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        // The id travels under the key "ShoppingProduct_id"; the details screen has to read that
        // same key.
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    /**
     * Stores the product in the cart as the details screen does: once, with quantity "1".
     */
    @Override
    public void getProductToAddCart(int position) {
        // The position comes from the adapter, which shows this same list, so it points at the
        // tapped product.
        ECOShoppingCategoryDetailListModel product = categoryDetailList.get(position);
        // The duplicate check is by product id, so a second tap only shows a message and does not
        // change the stored entry.
        if (dbAdapter.isCartItemExist(product.getId())) {
            showSnackBar("This product is already in cart!");
        } else {
            // Only id, title, image, price and the quantity are filled; the four trailing fields
            // are passed as null.
            long isItemInserted = dbAdapter.inserEcoProductToCart(new EcoCartListModel(product.getId(), product.getTitle(), product.getImage(), product.getPrice(), "1", null, null, null, null));
            // A result above zero counts as inserted; zero or a negative value is reported as a
            // failure with a toast.
            if (isItemInserted > 0) {
                showSnackBar("Product Added to Cart!");
            } else {
                Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Anchors the snackbar on contextView and colours its text yellow through the Material
     * library's snackbar_text view before showing it.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back key, so the user returns to whichever screen
        // opened this one.
        onBackPressed();
        return true;
    }
}
