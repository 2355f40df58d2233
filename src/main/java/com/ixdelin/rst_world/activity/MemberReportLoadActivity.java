/*
 * Hosts one member report chosen by the FRGID extra. Six codes place a fragment in the host frame,
 * while "35" and "37" fill the host's RecyclerView from the server. Code "35" pages the accepted
 * cashout list ten rows at a time: the adapter's bottom-reached listener raises loadMore and
 * requests the next offset, and each reply is appended to acceptedWithdrawList. Code "37" fetches
 * the ad list once, and a tap on an ad comes back through getAdPosition. Each request shows its
 * own non-cancelable loader and reads the base URL and user id from the session.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.ListDataModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.AcceptedWithdrawAdapter;
import com.ixdelin.rst_world.adapter.AdListAdapter;
import com.ixdelin.rst_world.fragments.ProfileFragment;
import com.ixdelin.rst_world.fragments.RankGalleryFragment;
import com.ixdelin.rst_world.fragments.SalesReportFragment;
import com.ixdelin.rst_world.fragments.members.PurchaseReportFragment;
import com.ixdelin.rst_world.fragments.members.RePurchaseCommissionFragment;
import com.ixdelin.rst_world.fragments.members.StockReportFragment;
import com.ixdelin.rst_world.interfaces.OnAdListClick;
import com.ixdelin.rst_world.model.AcceptedWithdrawListModel;
import com.ixdelin.rst_world.model.AdListModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the member report named by the FRGID extra: a fragment, or for "35" and "37" a list of
 * its own.
 */
public class MemberReportLoadActivity extends SimpleScreenActivity implements OnAdListClick {

    AppSessionManager appSessionManager;
    private RecyclerView reportRecycler;
    /**
     * Created only for code "35"; for any other FRGID it stays null.
     */
    private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
    private List<AcceptedWithdrawListModel> acceptedWithdrawList = new ArrayList<>();
    /**
     * Filled only for code "37"; the positions given to getAdPosition index into it.
     */
    private List<AdListModel> adList = new ArrayList<>();
    /**
     * Row offset of the most recently requested page of the accepted cashout list.
     */
    int loadMore = 0;

    public MemberReportLoadActivity() {
        super("Member Report", R.layout.activity_fragment_host);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSessionManager = new AppSessionManager(MemberReportLoadActivity.this);
        reportRecycler = findViewById(R.id.rv_fragmentHost);
        // The layout manager is set for every code, but only "35" and "37" attach an adapter.
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));

        // A switch on a null String throws, so the FRGID extra must be present. Codes are compared
        // as text, so "08" matches but "8" does not.
        switch (getIntent().getStringExtra("FRGID")) {
            case "19":
                loadFragment(new ProfileFragment());
                break;
            case "34":
                loadFragment(new RankGalleryFragment());
                break;
            case "36":
                loadFragment(new SalesReportFragment());
                break;
            case "11":
                loadFragment(new PurchaseReportFragment());
                break;
            case "10":
                loadFragment(new RePurchaseCommissionFragment());
                break;
            case "08":
                loadFragment(new StockReportFragment());
                break;
            case "35":
                // The adapter holds acceptedWithdrawList itself, so rows appended later appear
                // after a range notify.
                acceptedWithdrawAdapter = new AcceptedWithdrawAdapter(acceptedWithdrawList, this);
                // Each time the last row is shown the next ten rows are requested.
                acceptedWithdrawAdapter.setOnBottomReachedListener(position -> {
                    // The offset grows before each request: after the first page at 0 the next
                    // requests use 10, then 20, and so on.
                    loadMore = loadMore + 10;
                    loadAcceptedWithdrawList(loadMore);
                });
                reportRecycler.setAdapter(acceptedWithdrawAdapter);
                // The first page at offset 0 is requested directly rather than through the
                // listener.
                loadAcceptedWithdrawList(0);
                break;
            case "37":
                reportRecycler.setAdapter(new AdListAdapter(this, adList, this));
                loadAdList();
                break;
            default:
                // Any other code leaves the host empty and only shows a toast.
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment the host frame already holds before adding the new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragmentHost, fragment).commit();
    }

    /**
     * Each call builds and shows a new dialog; the caller has to dismiss it in both the response
     * and the failure callback.
     */
    private MaterialDialog showLoader() {
        return new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void loadAcceptedWithdrawList(int offset) {
        final MaterialDialog dialog = showLoader();
        // The limit has the form "offset,count", e.g. "10,10" for the second page.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getAcceptedWithdrawList(appSessionManager.getUserDetails().get("userid"), offset + ",10")
                .enqueue(new Callback<ListDataModel<AcceptedWithdrawListModel>>() {
                    @Override
                    public void onResponse(Call<ListDataModel<AcceptedWithdrawListModel>> call, Response<ListDataModel<AcceptedWithdrawListModel>> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Only the new rows are bound, so an empty page asks for no more.
                                int start = acceptedWithdrawList.size();
                                acceptedWithdrawList.addAll(response.body().getList());
                                // Only the appended range is announced. For example, with 10 rows
                                // held and a reply of 10, rows 10 to 19 are inserted.
                                acceptedWithdrawAdapter.notifyItemRangeInserted(start, acceptedWithdrawList.size() - start);
                            } else {
                                // A non-zero error shows the server's report and leaves the list
                                // unchanged.
                                Toast.makeText(MemberReportLoadActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("ACCEPTED_WITHDRAW", "Error :" + response.code());
                            Toast.makeText(MemberReportLoadActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ListDataModel<AcceptedWithdrawListModel>> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("ACCEPTED_WITHDRAW", "onFailure: " + t.getMessage());
                        Toast.makeText(MemberReportLoadActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadAdList() {
        final MaterialDialog dialog = showLoader();
        // The ad list is fetched in one request, without any offset or limit.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getAdList(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<ListDataModel<AdListModel>>() {
                    @Override
                    public void onResponse(Call<ListDataModel<AdListModel>> call, Response<ListDataModel<AdListModel>> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Rows are appended to adList; because this runs once per
                                // onCreate, the list starts empty.
                                adList.addAll(response.body().getList());
                                // getAdapter returns the AdListAdapter set for code "37", the only
                                // path that calls this method.
                                reportRecycler.getAdapter().notifyDataSetChanged();
                            } else {
                                Toast.makeText(MemberReportLoadActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("AD_LIST", "Error :" + response.code());
                            Toast.makeText(MemberReportLoadActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ListDataModel<AdListModel>> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("AD_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(MemberReportLoadActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * An ad with a url is shown in AdViewActivity; one without is a captcha ad.
     */
    @Override
    public void getAdPosition(int position) {
        AdListModel ad = adList.get(position);
        Intent intent;
        if (TextUtils.isEmpty(ad.getUrl())) {
            intent = new Intent(this, CaptchaAdvActivity.class);
        } else {
            intent = new Intent(this, AdViewActivity.class);
            intent.putExtra("url", ad.getUrl());
        }
        // Both target screens get the ad's id as "workId" and its bonus as "money".
        intent.putExtra("workId", ad.getId());
        intent.putExtra("money", ad.getBonus());
        startActivity(intent);
    }
}
