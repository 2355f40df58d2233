/*
 * Runs the shop's home screen. In onCreate, four presenters are each given the session's base URL,
 * and they later call back into this activity with slide images, products, categories and
 * per-category product lists, which are bound to a pager and three recyclers. All four presenters
 * show and dismiss the same loading dialog. Their messages go to a yellow snackbar, except
 * category-product messages, which go to a toast. Slide image URLs fill ecoImageLink, which both
 * the pager adapter and the dot row read, while a timer steps the pager. A loaded interstitial ad
 * is shown on back, up or the user-panel action, and the isAppExit flag set just before it decides
 * whether the ad's dismissal opens MainActivity or leaves this screen.
 */
package com.ixdelin.rst_world.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.rst_world.adapter.CustomPagerAdapter;
import com.ixdelin.rst_world.adapter.DynamicRecyclerMainAdapter;
import com.ixdelin.rst_world.adapter.EcoHomeCategoryProductAdapter;
import com.ixdelin.rst_world.adapter.EcommerceCategoryAdapter;
import com.ixdelin.rst_world.adapter.EcommerseProductAdapter;
import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.rst_world.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.rst_world.interfaces.OnEcoHomeProductListView;
import com.ixdelin.rst_world.interfaces.OnEcoSlideListView;
import com.ixdelin.rst_world.interfaces.OnHomeCategoryListener;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.rst_world.model.HomeCategoryListModel;
import com.ixdelin.rst_world.presenters.ECOSlidelistPresenter;
import com.ixdelin.rst_world.presenters.EcoHomeCategoryPresenter;
import com.ixdelin.rst_world.presenters.EcoHomeCategoryProductPresenter;
import com.ixdelin.rst_world.presenters.EcoHomeProductsPresenter;
import com.ixdelin.rst_world.presenters.ZoomOutTransformation;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the view for four presenters and as the listener for product and category clicks, so
 * the presenters and adapters built below are handed this activity itself.
 */
public class EcommerceShoppingActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener, OnEcoHomeCategoryProductView {

    /*Data adapter*/
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Cart rows read from the local database on every resume; only the size is used, as the badge
     * count.
     */
    private ArrayList<EcoCartListModel> ecoCartList;


    /*Session manager*/
    private AppSessionManager appSessionManager;

    /*Loader Dialog*/
    MaterialDialog dialog;

    /*View object*/
    private ViewPager sliderViewPager;
    /**
     * Holds one dot ImageView per slide image, and prepareDots rebuilds it whole on each call.
     */
    private LinearLayout dotLayout;
    /**
     * In order: a two-column product grid, a horizontal two-row category grid, and a vertical list
     * fed with per-category product data.
     */
    private RecyclerView shoppingRecyclerView, ecoCategoryRecyclerView, homeCategoryProductRecycler;
    private NestedScrollView scrollView;
    private ImageView loginButton;
    /**
     * ecoProductCartCount shows the cart size as plain digits, and ecoShoppingProductCart parses
     * that text back into an int, so it must keep holding a whole number.
     */
    private TextView loginText,ecoProductCartCount;
    /**
     * Anchor view for every snackbar raised by showSnackBar.
     */
    private LinearLayout contextView;

    /*Presenter object*/
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;

    /**
     * Created in onCreate, but it is given its layout and shown only when adPopupDialog runs.
     */
    private Dialog popUpAdDialog;

    /*Custom ViewPager usage*/
    private int currentPosition = 0, customPosition;
    /**
     * Assigned by createSlideShow and cancelled in onDestroy; it stays null if slide data never
     * arrives, hence the null check there.
     */
    private Timer timer;
    /**
     * Full image URLs, each the base URL followed by a slide's image path. onECOSlideListReqData
     * appends to it and nothing clears it, so the dot count and the page wrap in onPageSelected
     * both follow its size.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private ArrayList<Integer> imageList;
    private int categoryCount = 0;

    /*Main Custom Product*/
    private EcommerseProductAdapter productAdapter;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private CustomPagerAdapter customPagerAdapter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;

    /*Google Ads*/
    private AdView adView;
    /**
     * Null until the interstitial loads, and null again once it has shown. Every action that would
     * show it checks for null and otherwise does its plain action directly.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * With 0, a dismissed interstitial opens MainActivity; with 1, it leaves through
     * onBackPressed. Back, up and onBackPressed set 1, and userPanel sets 0.
     */
    private int isAppExit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);

        /*View object*/
        adView = this.findViewById(R.id.adView_ecomShopping);
        sliderViewPager = this.findViewById(R.id.slider_view_pager);
        dotLayout = this.findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = this.findViewById(R.id.eco_category_recycler);
        scrollView = this.findViewById(R.id.scrollView);
        shoppingRecyclerView = this.findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = this.findViewById(R.id.eco_product_cart_count);
        contextView = this.findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = this.findViewById(R.id.homeCategoryProductRecycler);

        //popUpAdDialog object init
        popUpAdDialog = new Dialog(this);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // setStatusBarColor exists only from API 21, hence the version check around the status bar
        // colouring.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        // An empty title leaves the toolbar without text. The support action bar is present here
        // because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setTitle("");

        appSessionManager = new AppSessionManager(this);

        // Built before any presenter starts, because each presenter's start-loading callback shows
        // this one dialog. Being not cancelable, it stays up until a stop-loading callback
        // dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        // Each presenter gets the base URL stored in the session, and its results come back
        // through the matching on...ReqData method further down.
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse(appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse(appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts(appSessionManager.getUserDetails().get("baseURL"));

        // The grid then scrolls as part of the outer NestedScrollView instead of scrolling on its
        // own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // The scroll view is offered focus before its children are.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        /**<ViewPager scroll position track>**/
        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dots follow the page index, wrapped to the image count, as the pages' images
                // do. With 3 images, pages 1, 2, 3 give dots 1, 2, then 0.
                customPosition = position % ecoImageLink.size();
                prepareDots(customPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /**</ViewPager scroll position track>**/

        /*Google ads init*/
        Log.d("PPP", "RELEASE");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .build());

        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner ad; it is resumed, paused and destroyed along with the activity in onResume,
        // onPause and onDestroy.
        adView.loadAd(adRequest);

        // Create an InterstitialAd object using your Ad Unit ID.
        InterstitialAd.load(EcommerceShoppingActivity.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                // Kept so that back, up and userPanel can show it; if loading fails it stays null
                // and those actions act directly.
                mInterstitialAd = interstitialAd;

                Log.d("LOGIN_ADS", "onAdLoaded()");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");

                        // The flag was set by whichever action showed the ad. userPanel leaves it
                        // at 0, so the user goes on to MainActivity; back and up set it to 1, so
                        // the user leaves this screen instead.
                        if (isAppExit == 0) {
                            Intent intent = new Intent(EcommerceShoppingActivity.this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        } else {
                            onBackPressed();
                        }


                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged. No second load is tried in this activity, so in
                // that case no interstitial is ever shown here.
                Log.e("LOGIN_ADS", "onAdFailedToLoad() with error:" + String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so the badge reflects the database again after the user comes
        // back from any other screen.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
        if (adView != null) {
            adView.resume();
        }
    }

    /*Open pendingCart Product List*/
    public void ecoShoppingProductCart(View v) {
        // Opens checkout only when the badge shows at least one item; with a count of 0 the tap
        // does nothing.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(EcommerceShoppingActivity.this, EcoCartCheckOutActivity.class));
        }
    }

    /*ECO Ads view step part*/

    @Override
    public void onPause() {
        // The banner is paused before the superclass call, and in onDestroy it is destroyed before
        // the superclass call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The slide show's timer thread would otherwise go on posting page changes to this screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //Get ECOSlideshow Data
    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoSlideDataList) {
        // Each slide path is prefixed with the base URL. With an empty list nothing is added, yet
        // the adapter, dots and timer are still set up.
        if (ecoSlideDataList.size() > 0) {
            for (int i = 0; i < ecoSlideDataList.size(); i++) {
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL") + ecoSlideDataList.get(i).getImage());
            }
        }

        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);
        sliderViewPager.setPageTransformer(true, zoomOutTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);

        // The first dot is drawn at 0, the first page's.
        prepareDots(customPosition);
        // Auto-advance starts only here, once the adapter has images to show.
        createSlideShow();
    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String message) {
        showSnackBar(message);
    }

    /**<ViewPager work steps>**/

    /*ECO Slide image part*/
    public void createSlideShow() {
        // The no-argument Handler binds to the looper of the thread that calls createSlideShow.
        // The Timer runs on its own thread, so each tick posts the page change through this
        // handler instead of touching the pager directly.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // currentPosition is post-incremented on every tick, so it is reset before it
                // could pass the int maximum. The first tick selects page 0, the next page 1, and
                // so on.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }

                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };

        /*Create task in certain period */
        timer = new Timer();
        // The first tick comes after 250 ms, then one every 3500 ms until onDestroy cancels the
        // timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);
    }

    public void prepareDots(int position) {
        // Clearing first keeps exactly one row of dots, however often this method is called.
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }
        //dot indicator
        // One dot per slide image. Only the dot whose index equals position is drawn active.
        ImageView[] dot = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {
            dot[i] = new ImageView(this);
            // With 4 images and position 1, the second dot is active and the other three are
            // inactive. A position at or beyond the image count activates none.
            if (i == position) {
                dot[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dot[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 4 on the left and right of every dot.
            layoutParams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dot[i], layoutParams);
        }
    }

    /**</ViewPager work steps>**/

    @Override
    public void ShoppingItemOnClick(String product_id) {
        // The product id is passed to the details screen under the extra key ShoppingProduct_id.
        Intent ecoProductDetailsIntent = new Intent(EcommerceShoppingActivity.this, EcoProductsDetailsActivity.class);
        ecoProductDetailsIntent.putExtra("ShoppingProduct_id", product_id);
        startActivity(ecoProductDetailsIntent);
    }

    /*Open Search Activity*/
    public void ecoSearchProducts(View v) {
        startActivity(new Intent(EcommerceShoppingActivity.this, EcoSearchProductActivity.class));
    }

    //get home   product data
    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModel) {
        // A new adapter is built each time results arrive, replacing any earlier one, and it is
        // laid out as a two-column grid.
        productAdapter = new EcommerseProductAdapter(appSessionManager.getUserDetails().get("baseURL"), EcommerceShoppingActivity.this, ecoShoppingProductListModel, EcommerceShoppingActivity.this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(EcommerceShoppingActivity.this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);

    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String errorMsg) {
        showSnackBar(errorMsg);
    }

    /*SnackBar message*/
    private void showSnackBar(String message) {
        // The text colour is set on the snackbar's own text view, found through the Material
        // library's snackbar_text id.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        //Set color
        View snackView = snackbar.getView();
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**<ECO-Category operation>**/
    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingCategoryList) {
        // Two rows laid out horizontally, so the categories scroll sideways.
        EcommerceCategoryAdapter ecommerceCategoryAdapter = new EcommerceCategoryAdapter(appSessionManager.getUserDetails().get("baseURL"), this, ecoShoppingCategoryList, this);
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        ecoCategoryRecyclerView.setAdapter(ecommerceCategoryAdapter);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showSnackBar(message);
    }

    /**</ECO-Category operation>**/

    public void adPopupDialog() {

        // The layout is set again on every call, and the close icon only dismisses the dialog.
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismiss_pop_dialog = popUpAdDialog.findViewById(R.id.dismiss_ad);

        //dismiss pop-dialog
        dismiss_pop_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpAdDialog.dismiss();
            }
        });

        // A transparent window background leaves only the layout's own drawing visible.
        popUpAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back. It shows the interstitial when one is ready, and because the flag
        // is now 1, the dismissal callback then calls onBackPressed.
        isAppExit = 1;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(EcommerceShoppingActivity.this);
        } else {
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
        // Set before showing, so the ad's dismissal callback takes the leaving branch rather than
        // opening MainActivity.
        isAppExit = 1;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(EcommerceShoppingActivity.this);
        } else {
            onBackPressed();
        }
        return true;

    }

    @Override
    public void onHomeCategoryListener(String category) {
        // The chosen category string is passed under the extra key category.
        Intent intent = new Intent(EcommerceShoppingActivity.this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Set here as well, so any later ad dismissal still takes the leaving branch.
        isAppExit = 1;
        super.onBackPressed();
    }

    public void logIn(View v) {
        // For a user who is already logged in, this button does nothing.
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(EcommerceShoppingActivity.this, LoginActivity.class));
        }
    }

    /*Category Product operations*/
    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoCategoryProductList) {
        // One adapter is built over the whole per-category list and shown in a vertical list.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(appSessionManager.getUserDetails().get("baseURL"), this, ecoCategoryProductList);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);
    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {
        // Unlike the other presenters' messages, this one appears as a short toast. The
        // empty-string prefix turns a null message into the text null.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /*Open User Panel*/
    public void userPanel(View v) {
        // Cleared so that a dismissed interstitial opens MainActivity, the same screen the no-ad
        // branch opens.
        isAppExit = 0;
        // Logged-out users are sent to login and never see the ad from this action.
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(EcommerceShoppingActivity.this);
            } else {
                Intent intent = new Intent(EcommerceShoppingActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }
        }
    }
}
