/*
 * Shows one eco shopping product, fetched through EcoProductDetailsPresenter, which reports back
 * through the OnEcoProductDetailView callbacks for the loading dialog, messages and the product
 * model. Once data arrives, a three-second timer sends a review request for a logged-in user, and
 * the reply updates the shown review count. The cart badge is read from the local
 * BridgeDatabaseAdapter cart on each resume and after each add. Leaving by back or up first shows
 * an interstitial ad when one has loaded, and the ad's dismissal then does the actual back
 * navigation.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.Networks.Model.ProductReviewSubmitModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.rst_world.interfaces.OnEcoProductDetailView;
import com.ixdelin.rst_world.presenters.EcoProductDetailsPresenter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is to display ECO shopping products details
 */
public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {

    private Toolbar toolbar;
    /**
     * Toggled only by makeOrRemoveFav to pick the heart icon; nothing in this class stores or
     * sends it.
     */
    private boolean isFav = false;
    /**
     * Filled from the loaded model in onEcoProductDetailData, except product_Id, which comes from
     * the launching intent. Adding to cart needs name, price and id to be non-empty.
     */
    private String product_image, product_name, product_price, product_Id;

    private AppSessionManager appSessionManager;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;

    private TextView proDetailsPoint, productDetails, productStock, ecoProductCartCount, productReviewCount;

    /**
     * Local cart rows; only the list's size is used, as the badge number.
     */
    private ArrayList<EcoCartListModel> ecoCartList;


    private BridgeDatabaseAdapter dbAdapter;

    /**
     * Created when product data arrives, and cancelled on pause and on destroy.
     */
    private CountDownTimer countDownTimer;

    // AdMob Interstitial
    private InterstitialAd mInterstitialAd;

    private ImageView fav_image, productImage;
    private TextView productName, productPrice;

    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    /**
     * Stays 0 until product data arrives, so add-to-cart does nothing before then, and also when
     * the product is out of stock.
     */
    private int ecoProductStock = 0;
    /**
     * These four are never assigned in this class, so every cart row inserted from this screen
     * carries null for point, size, color and special price.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);

        appSessionManager = new AppSessionManager(this);

        toolbar = findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);

        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);

        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);

        contextView = findViewById(R.id.contextView);

        proDetailsPoint = findViewById(R.id.proDetailsPoint);

        productReviewCount = findViewById(R.id.proReviewCount);


        dbAdapter = new BridgeDatabaseAdapter(this);

        setSupportActionBar((Toolbar) findViewById(R.id.detailsToolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The key must match the extra written by the launching screen, such as
        // EcoSearchProductActivity.ShoppingItemOnClick. A missing extra leaves product_Id null,
        // and add-to-cart then refuses the product.
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built once and reused. It is not cancelable, so it blocks the screen between the
        // presenter's start-loading and stop-loading callbacks.
        dialog = new MaterialDialog
                .Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();


        // Check if user is logged in
        String userId = "0";
        // Guests are sent with userId "0"; logged-in users are sent with their stored user id.
        if (appSessionManager.isLoggedIn()) {
            HashMap<String, String> customerInfo = appSessionManager.getUserDetails();
            userId = customerInfo.get("userid");
        }

        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(this);
        String baseUrl = appSessionManager.getUserDetails().get("baseURL");
        // Starts the fetch. Results come back asynchronously through onEcoProductDetailData and
        // the loading and message callbacks.
        ecoProductDetailsPresenter.ecoProductDetailDataResponse(baseUrl, product_Id, userId);


        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            // The total scroll range is cached on the first callback; -1 marks it as not yet read.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the range when collapsed.
                // With a range of 400, an offset of -400 gives 0 here, meaning fully collapsed, so
                // the heart is hidden and the title shown. isShow makes the expanded branch run
                // once after each collapse rather than on every scroll step. It starts true, so
                // the first expanded callback blanks the title.
                if (scrollRange + verticalOffset == 0) {
                    fav_image.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("Product Details");
                    isShow = true;
                } else if (isShow) {
                    fav_image.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

        // Apply a default request configuration to the Mobile Ads SDK
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

        // Loads asynchronously. Until onAdLoaded runs, mInterstitialAd stays null, and back or up
        // leaves the screen without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.d("LOGIN_ADS", "onAdLoaded()");

                // Set fullscreen content callback to leave the screen when the ad is dismissed
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // when fullscreen content is dismissed, go back
                        Log.d("TAG", "The ad was dismissed.");
                        // Back and up only show the ad when one is loaded and do not leave, so
                        // leaving the screen happens here once the ad is closed.
                        onBackPressed();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        // Set it null so that 'This interstitialAd has already been shown could be prevented'
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Handle the error
                super.onAdFailedToLoad(adError);
                Log.e("LOGIN_ADS", "onAdFailedToLoad() with error:" + String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the badge reflects items added or removed on other screens,
        // such as checkout.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    public void makeOrRemoveFav(View view) {
        if (isFav) {
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        } else {
            isFav = true;
            fav_image.setImageResource(R.drawable.fav_red);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // A loaded ad is shown instead of leaving, and its dismissal callback calls onBackPressed.
        // Without a loaded ad, the screen is left directly.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else{
            onBackPressed();
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back shows the ad or leaves; it is consumed here, so the ad's dismissal does the
        // leaving. Other keys, such as volume, keep their usual handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else{
            onBackPressed();
        }
        return true;
    }

    public void ecoProductCart(View view) {
        // Reads the count back from the badge text written in onResume or after an add; checkout
        // opens only when the count is above zero.
        int cartCount = Integer.parseInt(ecoProductCartCount.getText().toString());

        if (cartCount > 0) {
            Intent intent = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel model) {
        product_image = model.getImage();
        product_name = model.getTitle();
        product_price = model.getPrice();
        ecoProductStock = model.getStock();

        // The model's image value is a path appended to the stored base URL.
        Glide.with(this)
                .load(appSessionManager.getUserDetails().get("baseURL") + product_image)
                .placeholder(R.drawable.placeholder)
                .into(productImage);
        productName.setText(product_name);
        productPrice.setText(product_price);
        // Cashback shows the model's point value. Only the review count, not this text, is later
        // updated from the review reply.
        proDetailsPoint.setText("Cashback: "+model.getPoint());
        productReviewCount.setText("Product Review: "+model.getProductReview());
        productDetails.setText(model.getDetails());

        // A stock of 0 or below shows Out of Stock and also blocks ecoProductAddToCart.
        if (ecoProductStock > 0) {
            productStock.setText("In Stock");
        } else {
            productStock.setText("Out of Stock");
        }

        // Runs 3000 ms in total with 1000 ms ticks, and the ticks only log. A new timer is started
        // each time data arrives, and onPause cancels it, so the review is sent only if the screen
        // stays in the foreground for three full seconds after the product loads.
        countDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.d("TIMER", "seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // when user spent more than 3 seconds on the product detail, give an adv review point
                if (appSessionManager.isLoggedIn()){
                    submitAdvReview();
                } else {
                    Log.d("PRODUCT_DETAILS", "User not loged in!");
                }
            }
        }.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers pausing before product data has arrived, when no timer exists yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Anchored to contextView. The message view, found by the Material library's snackbar_text id,
     * is recolored yellow before showing.
     */
    private void showSnackBar(String message){
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }



    /**
     * Does nothing when stock is zero or when name, price or id is empty. Each product id is
     * stored at most once, so adding the same product again shows a message instead of raising the
     * quantity.
     */
    public void ecoProductAddToCart(View view) {
        if (ecoProductStock > 0) {
            if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price)
                    && !TextUtils.isEmpty(product_Id)) {
                boolean isItemExist = dbAdapter.isCartItemExist(product_Id);

                if (isItemExist) {
                    showSnackBar("This product is already in cart!");
                } else {
                    // New rows start at quantity "1". A result above zero is taken as success, and
                    // the badge is then refreshed by reloading the whole cart.
                    long isItemInserted = dbAdapter.inserEcoProductToCart(new EcoCartListModel(product_Id, product_name, product_image, product_price, "1", point, size, color, specialPrice));
                    if (isItemInserted > 0) {

                        showSnackBar("Product Added to Cart!");
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                    } else {
                        Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    // Submits a product review for the logged in user
    private void submitAdvReview() {
        // Sends the stored user id and the product id. Only the timer calls this, and only when
        // the user is logged in.
        Call<ProductReviewSubmitModel> reviewSubmitModelCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitProductReview(appSessionManager.getUserDetails().get("userid"), product_Id);

        reviewSubmitModelCall.enqueue(new Callback<ProductReviewSubmitModel>() {
            @Override
            public void onResponse(Call<ProductReviewSubmitModel> call, Response<ProductReviewSubmitModel> response) {
                // HTTP success alone is not enough: the body's error field must be 0 before the
                // returned review count replaces the displayed one. Every other outcome only logs.
                if (response.isSuccessful()){
                    if (response.body().getError() == 0){
                        Log.d("PRODUCT_REVIEW", response.body().getErrorReport());
                        productReviewCount.setText("Product Review: "+response.body().getProductReview());
                    } else {
                        Log.e("PRODUCT_REVIEW", response.body().getErrorReport());
                    }
                } else {
                    Log.e("PRODUCT_REVIEW", "Something went wront! error: "+response.code());
                }
            }

            @Override
            public void onFailure(Call<ProductReviewSubmitModel> call, Throwable t) {
                Log.e("PRODUCT_REVIEW", "Something went wront!");
            }
        });
    }
}
