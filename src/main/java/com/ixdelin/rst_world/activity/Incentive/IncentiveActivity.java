package com.ixdelin.rst_world.activity.Incentive;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.Incentive.Adapter.IncentiveAdapter;
import com.ixdelin.rst_world.activity.Incentive.ModelClass.GenInfoModelClass;
import com.ixdelin.rst_world.activity.Incentive.ModelClass.IncentiveModelClass;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the incentive list for the session user and pages it in as the user scrolls. loadMore
 * holds the start index of the last page that arrived.
 */
public class IncentiveActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    IncentiveAdapter incentiveAdapter;
    List<GenInfoModelClass> genInfoModelClassList = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private  int loadMore = 0;
    // A page is on its way; the last page that arrived was empty.
    private boolean loading, noMoreRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_balance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Incentive List");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        appSessionManager = new AppSessionManager(this);

        checkInternetConnection = new CheckInternetConnection();
        recyclerView = findViewById(R.id.recycler_incentive);
        // The adapter keeps this same list object, so rows appended to genInfoModelClassList show
        // up after notifyItemRangeInserted.
        incentiveAdapter = new IncentiveAdapter(this, genInfoModelClassList,appSessionManager.getUserDetails().get("baseURL"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(incentiveAdapter);
        // The listener is set after this call but still before any row binds, because Retrofit
        // delivers the enqueued response after onCreate returns.
        parseData(0);
        incentiveAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each time the last row binds, the page after the last one that arrived is asked
                // for: 0, then 10, then 20. Not while one is on its way, nor after an empty page.
                if (!loading && !noMoreRows) {
                    parseData(loadMore + 10);
                }
            }
        });
    }

    private void parseData(int offset) {
        loading = true;

        // The range is sent as "<offset>,10". For the third page it is "20,10".
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getIncentiveList(appSessionManager.getUserDetails().get("userid"), offset+",10").enqueue(new Callback<IncentiveModelClass>() {
            @Override
            public void onResponse(Call<IncentiveModelClass> call, Response<IncentiveModelClass> response) {
                loading = false;

                if (response.isSuccessful()) {
                    loadMore = offset;
                    noMoreRows = response.body().getGenInfo().isEmpty();
                    // Results are appended, never replacing what is loaded, so each page adds to
                    // the rows already shown.
                    genInfoModelClassList.addAll(response.body().getGenInfo());
                    incentiveAdapter.notifyItemRangeInserted(genInfoModelClassList.size() - response.body().getGenInfo().size(), response.body().getGenInfo().size());

                } else {
                    Toast.makeText(getApplicationContext(),"NoData Found",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IncentiveModelClass> call, Throwable t) {
                loading = false;
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
