/*
 * Shows the logged-in member's dashboard: a date line, a banner ad, a tappable name and balance
 * header, a three-column grid of action tiles, and popups for blood requests and special notices.
 * Tile taps arrive in onDashBoardItem as integer codes, and each code becomes an activity launch,
 * often with an "FRGID" extra, or a dialog or an outside link. Each onResume sends three Retrofit
 * requests to the server named by the session's baseURL: a maintenance check that can replace this
 * screen, a special-notice check that sets specialNotice and noticeIntent, and a balance load that
 * rebinds the header's tap handlers. Once specialNotice is 1, every tile tap opens the notice
 * screen instead of its own action. All session values come from AppSessionManager, which onCreate
 * creates before anything reads it.
 */
package com.ixdelin.rst_world.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SearchRecentSuggestionsProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.JsonObject;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.rst_world.Networks.Model.BloodRequstDataModel;
import com.ixdelin.rst_world.Networks.Model.SpecialNoticeModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.Incentive.IncentiveActivity;
import com.ixdelin.rst_world.activity.Incentive.Special_IncentiveActivity;
import com.ixdelin.rst_world.activity.SelectMethod.VendorMethodSelectActivity;
import com.ixdelin.rst_world.activity.SpecialNotice.NoticePopupActivity;
import com.ixdelin.rst_world.adapter.BloodRequestListAdapter;
import com.ixdelin.rst_world.adapter.DashboardAdapter;
import com.ixdelin.rst_world.interfaces.OnDashboardClickListener;
import com.ixdelin.rst_world.model.BalanceListModel;
import com.ixdelin.rst_world.model.BalanceModel;
import com.ixdelin.rst_world.model.DashboardItemModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to DashboardAdapter as the click listener, so tile taps come back through
 * onDashBoardItem with the code stored in each DashboardItemModel.
 */
public class MainActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * getFacebookPageURL reads these two values to build each of its three possible links.
     */
    public static String FACEBOOK_PAGE_ID = "Example-Page-100000000000000";
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";

    /**
     * Header area whose tap listener getBalances replaces after each successful balance load.
     */
    private LinearLayout contentTOP;
    private RecyclerView dashBoardRecycler;
    private List<DashboardItemModel> dashboardItemList;
    private DashboardAdapter dashboardAdapter;
    private AdView adView;
    /**
     * getBalances fills userName, tapInfo, infoData and tapBalance. Before the first successful
     * load they keep whatever the layout gives them.
     */
    private TextView msg_count, tapInfo, tapBalance, infoData, userName;
    /**
     * Set by getSpecialNoticeStatus in the same callback that sets specialNotice to 1, and before
     * it. So whenever onDashBoardItem starts it, it is not null.
     */
    private Intent noticeIntent;
    AppSessionManager appSessionManager;
    /**
     * The same list object is handed to BloodRequestListAdapter. loadBloodListData refills it in
     * place, so the adapter sees the new rows. Assigning a new list here would leave the adapter
     * holding the old one.
     */
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    private BloodRequestListAdapter bloodReqAdapter;
    /**
     * Index of the balance entry the next tap on contentTOP shows. It starts again at 0 each time
     * onResume loads the balances again.
     */
    private int count = 0;
    /**
     * Starts at 0 and becomes 1 when a notice response with error 0 arrives. Nothing in this class
     * sets it back to 0, so it stays 1 for the life of this activity instance.
     */
    private int specialNotice = 0;
    /**
     * The most recent special-notice dialog, kept only so popupSpecialNotice can tell whether one
     * is still on screen.
     */
    private AlertDialog noticePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        // Must be created before getDashboardItemList and loadBloodListData, because both read
        // session details.
        appSessionManager = new AppSessionManager(this);

        String uid = appSessionManager.getUserDetails().get("userid");
        Log.d("userid", uid);

        // Runs after setContentView, because it looks up the dateMain view. A lookup before the
        // layout is set would return null.
        getDate();

        adView = findViewById(R.id.adView_mainActivity);
        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        contentTOP = findViewById(R.id.contentTOP);
        tapInfo = findViewById(R.id.tapInfo);
        tapBalance = findViewById(R.id.tapBalance);
        infoData = findViewById(R.id.infoData);
        userName = findViewById(R.id.userName);

        // Configure the global property
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        // Load Ad
        adView.loadAd(new AdRequest.Builder().build());

        // The list has to exist before the adapter is built on it in the next line.
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // Three columns: the 27 standard tiles fill 9 rows. With the two extra tiles for category
        // "1" there are 29, giving 10 rows with two tiles in the last row.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        // Runs once per activity creation, not on each resume, so the blood-request popup appears
        // at most once per creation.
        loadBloodListData();
    }

    @Override
    public void onPause() {
        // Pauses ad activity before the activity itself pauses. onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including the first one right after onCreate.
        // The three calls run asynchronously, so their callbacks can arrive in any order.
        super.onResume();
        getMaintananceStatus();
        getSpecialNoticeStatus();
        getBalances();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the ad view before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Formats the current time as the full weekday name, a two-digit day of month and a short
     * month name, in the device's default locale, and prefixes it with "Today: ".
     */
    private void getDate() {
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
        String date = simpleDateFormat.format(currentDate);

        ((TextView) findViewById(R.id.dateMain)).setText("Today: " + date);
    }

    /**
     * Builds the tiles in grid order. The third argument is the action code that onDashBoardItem
     * branches on, and every code added here has a matching branch there.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();

        //wallet
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ledger, "My Wallet", 1));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join, "Register", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Cashout", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_report, "Cashout Report", 6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.bridge_app_main_logo, "RST Profile", 7));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_my_team, "My Team", 8));

        // Only users whose categoryType is "1" get the two cashout-accept tiles (codes 24 and 26).
        // They sit between My Team and Sending Report.
        String userType = appSessionManager.getUserDetails().get("categoryType");
        if (userType.equals("1")) {
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accept, "Cashout Accept", 24));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Cashout", 26));
        }

        //marketing info
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Sending Report", 10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_help_line, "Hot Line", 14));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_video, "YouTube", 46));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_facebook, "Facebook ", 47));

        //other information
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer, "Self-Transfer", 22));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news, "News", 23));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment, "Payment Method", 18));
        // Code 21 opens this app's store page through onDashBoardItem.
        dashboardItemList.add(new DashboardItemModel(R.drawable.update, "Update App", 21));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bank, "Online Banking ", 28));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_in_pakage, "Internet Package", 29));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report, "Sales Report", 30));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_rank, "Rank Gallery", 25));
        // Codes 125 and 126 lead to IncentiveActivity and Special_IncentiveActivity.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_reward, "Incentive report", 125));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agent, "Founder List", 126));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_notice, "Notice", 52));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mosque, "Religion", 54));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_report, "Purchase Report", 13));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_dollar_buy_sell, "Online Dollar Buy and Sell", 44));
        dashboardItemList.add(new DashboardItemModel(R.drawable.recharge, "Recharge", 56));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood, "Blood Request", 16));
        // Code 567 opens ReNewActivity.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_renew, "Renew", 567));
    }

    @Override
    public void onDashBoardItem(int id) {

        // While a special notice is active, every tile tap opens the notice screen and the tapped
        // code is ignored. The notice intent was built from the last notice response.
        if (specialNotice == 1) {
            startActivity(noticeIntent);
        } else {
            // Each branch compares against a different value, so the order of branches does not
            // change the result, and a code with no branch does nothing. Many branches start the
            // same activity, and only the FRGID string tells the launches apart. For example, code
            // 6 opens MemberReportLoadActivity with "05", and code 5 opens MemberFormLoadActivity
            // with "03".
            if (id == 0) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "19");
                startActivity(intent);
            } else if (id == 1) {
                Intent intent = new Intent(MainActivity.this, BalanceActivity.class);
                startActivity(intent);
            } else if (id == 2) {
                // Registration first asks whether the member is new or existing. See
                // chooseUSerType.
                chooseUSerType();
            } else if (id == 3) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "02");
                startActivity(intent);
            } else if (id == 125) {
                Intent intent = new Intent(MainActivity.this, IncentiveActivity.class);
                startActivity(intent);
            } else if (id == 126) {
                Intent intent = new Intent(MainActivity.this, Special_IncentiveActivity.class);
                startActivity(intent);
            }
            else if (id == 567) {
                Intent intent = new Intent(MainActivity.this, ReNewActivity.class);
                startActivity(intent);
            } else if (id == 4) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "01");
                startActivity(intent);
            } else if (id == 5) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "03");
                startActivity(intent);
            } else if (id == 6) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "05");
                startActivity(intent);
            } else if (id == 7) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "22");
                startActivity(intent);
            } else if (id == 8) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "04");
                startActivity(intent);
            } else if (id == 9) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "04");
                startActivity(intent);
            } else if (id == 10) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "06");
                startActivity(intent);
            } else if (id == 11) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "10");
                startActivity(intent);
            } else if (id == 12) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "08");
                startActivity(intent);
            } else if (id == 13) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "11");
                startActivity(intent);
            } else if (id == 14) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "17");
                startActivity(intent);
            } else if (id == 15) {
                Intent intent = new Intent(MainActivity.this, ProductListActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (id == 16) {
                // Shows the blood-group picker. The request itself is sent by submitRequest.
                popupBloodRequestUI();
            } else if (id == 17) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "20");
                startActivity(intent);
            } else if (id == 18) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "02");
                startActivity(intent);
            } else if (id == 20) {
                // Same sequence as the confirmed logOut button: the session is cleared, this
                // screen is finished, and the login screen opens with a fade.
                appSessionManager.logoutUser();
                finish();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (id == 21) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // clearPlayStoreData catches its own exceptions. The catch below therefore
                    // only handles an ActivityNotFoundException from the market: link, for example
                    // when no store app is installed, and opens the web store page instead.
                    clearPlayStoreData();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            } else if (id == 22) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "30");
                startActivity(intent);
            } else if (id == 23) {
                Intent intent = new Intent(MainActivity.this, ProthomAloActivity.class);
                startActivity(intent);
            } else if (id == 24) {
                Intent intent = new Intent(MainActivity.this, VendorMethodSelectActivity.class);
                startActivity(intent);
            } else if (id == 25) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "34");
                startActivity(intent);
            } else if (id == 26) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "35");
                startActivity(intent);
            } else if (id == 27) {//Mobile Recharge
                Intent intent = new Intent(MainActivity.this, MobileTopupActivity.class);
                startActivity(intent);
            } else if (id == 28) {//online banking
                Intent intent = new Intent(MainActivity.this, OnlineBankingActivity.class);
                startActivity(intent);
            } else if (id == 29) {//mobile Package
                Intent intent = new Intent(MainActivity.this, MobilePakageActivity.class);
                startActivity(intent);
            } else if (id == 30) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "36");
                startActivity(intent);
            } else if (id == 31) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 32) {
                Intent intent = new Intent(MainActivity.this, EcommerceShoppingActivity.class);
                startActivity(intent);
            } else if (id == 33) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 34) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 35) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 36) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 37) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 38) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 39) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 40) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 41) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 42) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 43) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 44) {
                Intent intent = new Intent(MainActivity.this, DollarBuySellActivity.class);
                startActivity(intent);
            } else if (id == 45) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 46) {// Youtube
                // setPackage limits the view intent to the YouTube app, so the link is not offered
                // to a browser.
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                websiteIntent.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel0000000"));
                websiteIntent.setPackage("com.google.android.youtube");
                startActivity(websiteIntent);
            } else if (id == 47) {// Facebook
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                // The link depends on whether the Facebook app is installed; see
                // getFacebookPageURL.
                websiteIntent.setData(Uri.parse(getFacebookPageURL(this)));
                startActivity(websiteIntent);
            } else if (id == 48) {// Bongo Bd. Hot Line
                Intent intent = new Intent(MainActivity.this, BongoBdActivity.class);
                startActivity(intent);
            } else if (id == 49) {//Weather
                Intent intent = new Intent(MainActivity.this, WeatherActivity.class);
                startActivity(intent);
            } else if (id == 50) {//Mapping
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            } else if (id == 51) {//CoronaVirus
                Intent intent = new Intent(MainActivity.this, Covid19Activity.class);
                startActivity(intent);
            }
            else if (id == 52) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "31");
                startActivity(intent);
            }
            else if (id == 53) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "32");
                startActivity(intent);
            }
            else if (id == 54) {
                Intent intent = new Intent(MainActivity.this, ReligionActivity.class);
                startActivity(intent);
            }
            else if (id == 55) {
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
            }
            else if (id == 56) {
                Intent intent = new Intent(MainActivity.this, MobileTopupActivity.class);
                startActivity(intent);
            }

        }
    }

    /*
     * Get the URL for the Facebook Page
     * facebook multiple urls
     * fb://page - Open FB app to the page
     * fb://facewebmodal/f?href - Facebook webview within app for all links
     * */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            }

            return "fb://page/" + FACEBOOK_PAGE_ID;

        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;  //normal web url
        }
    }

    /**
     * Clears the recent-search history stored under the named suggestions authority, in query
     * mode. Any exception is logged under "err" and swallowed, so the Play Store launch that
     * follows still runs.
     */
    private void clearPlayStoreData() {
        try {
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.google.android.finsky.RecentSuggestionsProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
            suggestions.clearHistory();
        } catch (Exception e) {
            Log.d("err", e.getMessage());
        }
    }

    private void getBalances() {
        // Does nothing for a logged-out session, so the header stays without tap handlers.
        if (appSessionManager.isLoggedIn()) {
            // The non-cancelable progress dialog blocks the screen until a callback dismisses it.
            // onResponse dismisses it on every path, and onFailure does too.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The baseURL from the session selects the server, and the userid is the only request
            // argument.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getBalances(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<BalanceModel>() {
                        @Override
                        public void onResponse(Call<BalanceModel> call, final Response<BalanceModel> response) {
                            if (response.isSuccessful()) {
                                // An error value of 0 means success. Any other value shows the
                                // server's error_report text as a toast.
                                if (response.body().getError() == 0) {
                                    // The handlers below capture this list and this response. Each
                                    // later successful load installs new handlers bound to the
                                    // newer data, and these replace the earlier ones.
                                    final List<BalanceListModel> balanceListModel = response.body().getBalanceList();
                                    // Starts the tap cycle again from the first entry, because the
                                    // new list may be shorter than the old one.
                                    count = 0;

                                    userName.setText("" + response.body().getName());

                                    // Each tap shows the next balance entry, wrapping around
                                    contentTOP.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            // Without this guard, get(0) on an empty list would
                                            // throw IndexOutOfBoundsException on the first tap.
                                            if (balanceListModel.isEmpty()) {
                                                return;
                                            }
                                            // With three entries, successive taps show entries 0,
                                            // 1, 2, then 0 again, because count reaches 3 and the
                                            // check below sets it back to 0.
                                            tapInfo.setText(balanceListModel.get(count).getTitle());
                                            infoData.setText(balanceListModel.get(count).getBonus());
                                            count++;
                                            if (count >= balanceListModel.size()) {
                                                count = 0;
                                            }
                                        }
                                    });
                                    tapBalance.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            // A 2000 ms timer that ticks every 1000 ms. The first
                                            // tick fires right after start and shows the balance,
                                            // and onFinish puts the prompt text back about two
                                            // seconds later. Each tap starts its own timer.
                                            new CountDownTimer(2000, 1000) {

                                                public void onTick(long millisUntilFinished) {
                                                    // The "%.2f" pattern requires getBalance to return a
                                                    // floating-point value. For example, 1234.5 is shown
                                                    // as 1234.50, with the decimal separator of the
                                                    // default locale.
                                                    tapBalance.setText(String.format("%.2f", response.body().getBalance()));
                                                }

                                                public void onFinish() {
                                                    tapBalance.setText("TAP FOR\nBALANCE");
                                                }

                                            }.start();

                                        }
                                    });
                                } else {
                                    String error = response.body().getErrorReport();
                                    Toast.makeText(MainActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<BalanceModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    void chooseUSerType() {
        // Offers two choices, new member or existing member. Both lead to the member form with
        // FRGID "01" but with different USERTYPE and USERID extras.
        final AlertDialog userTypeDialog = new AlertDialog.Builder(MainActivity.this).create();
        View view1 = getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection, null);

        LinearLayout newUsersLayout = (LinearLayout) view1.findViewById(R.id.lnr_newusers);
        LinearLayout existingUserLayout = (LinearLayout) view1.findViewById(R.id.lnr_ExistingUser);

        // This intent is used only by the new-user branch. The existing-user branch builds its own
        // intent for the search screen.
        final Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);

        newUsersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new member is marked by USERTYPE "0" and USERID "0".
                intent.putExtra("FRGID", "01");
                intent.putExtra("USERTYPE", "0");
                intent.putExtra("USERID", "0");
                startActivity(intent);
                userTypeDialog.dismiss();
            }
        });

        existingUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 420 ties this search to the branch in onActivityResult that opens
                // the form for the chosen member.
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("backResult", 100);
                startActivityForResult(intent, 420);
                userTypeDialog.dismiss();
            }
        });
        userTypeDialog.setCancelable(true);
        userTypeDialog.setView(view1);
        userTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the search started in chooseUSerType is handled. With
        // RESULT_OK, SearchActivity must return an Intent with an "id" extra, because data is used
        // without a null check.
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "01");
                // USERTYPE "1" plus the returned id opens the form for an existing member, where a
                // new member gets "0" and "0".
                intent.putExtra("USERTYPE", "1");
                intent.putExtra("USERID", data.getStringExtra("id"));
                startActivity(intent);
            }
        }

    }

    /************************* Blood Request Section **************************************/

    //#####Blood request submit UI
    private void popupBloodRequestUI() {
        // The dialog is cancelable, so closing it without pressing the button sends nothing.
        final AlertDialog popupBloodRequest = new AlertDialog.Builder(MainActivity.this).create();
        View view1 = getLayoutInflater().inflate(R.layout.dialog_layout_for_blood_request, null);

        Spinner bloodGroupSpnr = (Spinner) view1.findViewById(R.id.spnr_BloodGroup);
        Button bloodRequestBtn = (Button) view1.findViewById(R.id.btn_bloodRequest);

        bloodRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner's selected entry, as trimmed text, is sent as the blood group.
                String bloodGroup = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(bloodGroup);

                // The picker closes at once, and submitRequest shows its own progress dialog while
                // the request is in flight.
                popupBloodRequest.dismiss();
            }
        });


        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(view1);
        popupBloodRequest.show();
    }


    //#####Blood request submit
    private void submitRequest(String bloodGroup) {
        // The progress dialog cannot be cancelled by the user. Both callbacks dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Unlike the balance and status calls, this request sends the UserName and UserCategory
        // session values instead of the userid.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitBloodRequest(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserCategory"), bloodGroup)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Both outcomes show the server's error_report text, so the message
                            // from the server is what tells the user whether the request
                            // succeeded.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx HTTP response logs the status code and shows a generic
                            // toast.
                            Log.e("BLOODREQ", response.code() + "! Error");
                            Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        Log.d("BLOODREQ", "onFailure: " + t.getMessage());
                    }
                });

    }


    //######Blood request list
    private void loadBloodListData() {

        // The dialog and its list view are built before the request. They are attached and shown
        // only when the server returns error 0 with at least one row, so an empty list or a
        // failure shows nothing.
        final AlertDialog popupBloodListRequest = new AlertDialog.Builder(MainActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_layout_blood_request_list, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_bloodRequestList);

        // The adapter is bound to dataModel, the list that the callback refills in place.
        bloodReqAdapter = new BloodRequestListAdapter(dataModel, this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(bloodReqAdapter);

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).bloodRequestList(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<BloodRequstDataModel>() {
                    @Override
                    public void onResponse(Call<BloodRequstDataModel> call, final Response<BloodRequstDataModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                if (response.body().getBloodList().size() > 0) {
                                    // Clearing and then adding all rows keeps the same list object
                                    // the adapter holds. notifyDataSetChanged then redraws every
                                    // row.
                                    dataModel.clear();
                                    dataModel.addAll(response.body().getBloodList());
                                    bloodReqAdapter.notifyDataSetChanged();

                                    popupBloodListRequest.setCancelable(true);
                                    popupBloodListRequest.setView(view);
                                    popupBloodListRequest.show();
                                }
                            } else {
                                popupBloodListRequest.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                        // A failed request is only logged, and no dialog appears.
                        Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
                    }
                });
    }


    public void getMaintananceStatus() {
        // Uses the session's userid and baseURL and runs on every resume.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMaintenanceStatus(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            if (response.body().get("error").getAsInt() == 0) {
                                // Both flags are compared as the string "1". Any other value
                                // leaves the dashboard as it is.
                                String serverStatus = response.body().get("server_status").getAsString();
                                String userBlock = response.body().get("user_block").getAsString();
                                if (serverStatus.equals("1")) {
                                    // A server in maintenance sends the user to
                                    // UnderDevelopmentActivity with userBlock "0". finish removes
                                    // the dashboard so Back does not return to it.
                                    Intent intent = new Intent(MainActivity.this, UnderDevelopmentActivity.class);
                                    intent.putExtra("userBlock", "0");
                                    startActivity(intent);
                                    finish();
                                }
                                if (userBlock.equals("1")) {
                                    // A blocked user goes to the same screen with userBlock "1",
                                    // and this screen is again finished.
                                    Intent intent = new Intent(MainActivity.this, UnderDevelopmentActivity.class);
                                    intent.putExtra("userBlock", "1");
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // A non-zero error shows the server's error_report text. A non-2xx
                                // response is only logged.
                                Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("Maintenance_LOG", response.code() + "! Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                    }
                });
    }

    public void getSpecialNoticeStatus() {
        // Runs on every resume, so a notice can be shown again after each return to this screen
        // unless the earlier popup is still open.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSpecialNotice(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<SpecialNoticeModel>() {
                    @Override
                    public void onResponse(Call<SpecialNoticeModel> call, final Response<SpecialNoticeModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Shows the notice first, then stores the intent and sets the
                                // flag. From then on, onDashBoardItem sends every tile tap to the
                                // notice screen.
                                popupSpecialNotice(response.body().getNoticeTitle(), response.body().getNoticeDetail());
                                // The whole response model is passed as the extra. putExtra
                                // accepts an object only if it is Serializable or Parcelable, so
                                // SpecialNoticeModel must be one of these.
                                noticeIntent = new Intent(MainActivity.this, NoticePopupActivity.class).putExtra("noticeData", response.body());
                                specialNotice = 1;
                            } else {
                                // A non-zero error is only logged, and the flag and intent keep
                                // their earlier values.
                                Log.d("SPECIALnotice_LOG", "onFailure: " + response.body().getErrorReport());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SpecialNoticeModel> call, Throwable t) {
                        Log.d("SPECIALnotice_LOG", "onFailure: " + t.getMessage());
                    }
                });

    }

    public void popupSpecialNotice(String noticeTitle, String noticeDetail) {
        // A notice still showing from an earlier resume is not shown a second time.
        if (noticePopup != null && noticePopup.isShowing()) {
            return;
        }
        final AlertDialog popupConfirmation = new AlertDialog.Builder(MainActivity.this).create();
        // Stored before show, so the next call made while this dialog is open returns early.
        noticePopup = popupConfirmation;

        View view1 = getLayoutInflater().inflate(R.layout.popup_special_notice, null);

        TextView noticetitleTV = view1.findViewById(R.id.tv_popupSpecialNotice_Title);
        TextView noticedetailTV = view1.findViewById(R.id.tv_popupSpecialNotice_Details);

        TextView okTV = view1.findViewById(R.id.tv_popupSpecialNotice_OK);

        noticetitleTV.setText(noticeTitle);
        noticedetailTV.setText(noticeDetail);

        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupConfirmation.dismiss();
            }
        });

        // Back and outside taps do not close the notice. Only the OK text's listener dismisses it.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(view1);
        popupConfirmation.show();

    }

    /**
     * This and the following handlers take a single View and are public, which is the form a
     * layout's android:onClick attribute requires. Each one opens a member screen chosen by its
     * FRGID, here "37".
     */
    public void goAdv(View v) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "37");
        startActivity(intent);
    }

    /**
     * Opens the same screen as dashboard code 17: MemberReportLoadActivity with FRGID "20".
     */
    public void worksView(View v) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "20");
        startActivity(intent);
    }

    /**
     * Opens the same screen as the Notice tile (code 52): MemberReportLoadActivity with FRGID
     * "31".
     */
    public void notice(View v) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "31");
        startActivity(intent);
    }

    /**
     * Opens the member form with FRGID "32", the same target as dashboard code 53 and as message()
     * below.
     */
    public void bloodReq(View v) {
        Intent intent = new Intent(this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID", "32");
        startActivity(intent);
    }

    /**
     * Opens the member form with FRGID "04", the same target as dashboard code 9.
     */
    public void sendMoney(View v) {
        Intent intent = new Intent(this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID", "04");
        startActivity(intent);
    }

    public void message(View v) {
        Intent intent = new Intent(this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID", "32");
        startActivity(intent);
    }

    /**
     * Opens the report screen with FRGID "19", the same target as dashboard code 0.
     */
    public void profile(View v) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "19");
        startActivity(intent);
    }

    /**
     * Asks before logging out. The positive button clears the session, finishes this screen and
     * opens the login screen with a fade. Cancel has no listener, so it only closes the dialog.
     */
    public void logOut(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Log Out?");
        builder.setMessage("Are you sure about log out?");
        builder.setIcon(R.drawable.ic_logout);
        builder.setPositiveButton("Log Out", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appSessionManager.logoutUser();
                finish();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
        builder.setCancelable(true);
    }

    /**
     * Hands over to the activity's standard back handling, the same as pressing the system Back
     * button.
     */
    public void backToEcommerce(View v) {
        onBackPressed();
    }

}
