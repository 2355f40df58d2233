/*
 * Lists the members of one rank ten rows at a time, fetching each page from the server as the user
 * scrolls. onCreate takes the rank from the launching intent, uses it as the toolbar title and
 * then sets up the list, which loads offset 0. After that, the adapter's bottom-reached callback
 * asks for the next page. Every page is requested through parseData, which shows a blocking
 * progress dialog, calls the rank details endpoint and appends rows on success. loadMore is the
 * state that links the callback to the request.
 */
package com.ixdelin.rst_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.RankDetailsAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.model.RankDetailsListModel;
import com.ixdelin.rst_world.model.RankDetailsModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDetailsActivity extends AppCompatActivity {


    AppSessionManager appSessionManager;

    private RecyclerView rankDetailsRecycler;
    private String rank;
    private RankDetailsAdapter rankDetailsAdapter;
    /**
     * Owned by this activity and shared with the adapter, so rows are appended in place. Assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<RankDetailsListModel> rankDetailsList = new ArrayList<>();

    CheckInternetConnection checkInternetConnection;
    /**
     * Row offset of the last page that arrived. It grows by 10 per page.
     */
    int loadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);

        appSessionManager = new AppSessionManager(RankDetailsActivity.this);
        checkInternetConnection = new CheckInternetConnection();
        rankDetailsRecycler = findViewById(R.id.rankDetailsRecycler);
        // The rank extra serves both as the toolbar title and as the key sent with every page
        // request.
        rank=getIntent().getStringExtra("rank");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle(rank);
        initializedFields();
    }

    private void initializedFields() {
        rankDetailsAdapter = new RankDetailsAdapter(appSessionManager.getUserDetails().get("baseURL")
                , rankDetailsList, RankDetailsActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(RankDetailsActivity.this);
        rankDetailsRecycler.setAdapter(rankDetailsAdapter);
        rankDetailsRecycler.setLayoutManager(layoutManager);

        // The first page is requested before the scroll listener is set, so it does not depend on
        // a bottom-reached event.
        parseData(0);
        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one that arrived, so pages are requested at 0,
                // 10, 20 and so on, and a page that failed is asked for again.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * offset is the row index where the requested page starts.
     */
    private void parseData(int offset) {

        // Offline, only a snackbar is shown: no request is made and loadMore stays put, so the
        // next bottom-reached event asks for the same page.
        if (checkInternetConnection.isInternetAvailable(RankDetailsActivity.this)) {

            MaterialDialog dialog = new MaterialDialog.Builder(RankDetailsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The range goes as one string of start and count, so offset 20 sends "20,10".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getRankDetails(rank,offset+",10").enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()) {
                        // A non-zero error code in a successful response is taken as the end of
                        // the data, and the list is left as it is.
                        if (response.body().getError() == 0) {
                            loadMore = offset;
                            rankDetailsList.addAll(response.body().getGenInfo());
                            // Rows are appended, never replaced, so earlier pages stay on screen.
                            rankDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RankDetailsActivity.this,"Reached the limit!",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is non-cancelable, so it is dismissed on every response path and
                    // in onFailure.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
