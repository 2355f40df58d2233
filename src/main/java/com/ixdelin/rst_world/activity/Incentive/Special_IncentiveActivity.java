/*
 * Shows a paged list titled "Founder List" from the special-incentive endpoint for the session
 * user, reusing the incentive layout and IncentiveAdapter. onCreate builds the adapter over
 * genInfoModelClassList, asks for the first page at offset 0, then registers the bottom-reached
 * listener. The adapter calls that listener when the last row binds, and the listener asks for the
 * next page through parseData. parseData's callback appends each page to the shared list and
 * notifies only the inserted range. The loading, noMoreRows and loadMore fields carry the paging
 * state between requests.
 */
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

public class Special_IncentiveActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    IncentiveAdapter incentiveAdapter;
    List<GenInfoModelClass> genInfoModelClassList = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last page that arrived successfully. It stays 0 until the first response, so
     * the first bottom hit asks for 10.
     */
    private  int loadMore = 0;
    // A page is on its way; the last page that arrived was empty.
    private boolean loading, noMoreRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive);
        // The status bar colour can only be set from API 21 on, and the draw flag must be added
        // first for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_balance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Founder List");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);

        checkInternetConnection = new CheckInternetConnection();
        recyclerView = findViewById(R.id.recycler_incentive);
        // The adapter reads this same list object, so later addAll calls on it are what the list
        // shows.
        incentiveAdapter = new IncentiveAdapter(this, genInfoModelClassList,appSessionManager.getUserDetails().get("baseURL"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(incentiveAdapter);
        // The request is asynchronous, so the listener below is in place before any response can
        // add and bind rows.
        parseData(0);

        incentiveAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each bottom hit asks for the page after loadMore, e.g. 0 then 10 then 20. Not
                // while one is on its way, nor after an empty page.
                if (!loading && !noMoreRows) {
                    parseData(loadMore + 10);
                }
            }
        });
    }

    private void parseData(int offset) {
        // Set before enqueueing, so a bottom hit that arrives while this page is on its way is
        // ignored rather than sent twice.
        loading = true;
        // The range string is "<offset>,10", e.g. "10,10" for the second page.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSpecialIncentiveList(appSessionManager.getUserDetails().get("userid"), offset+",10").enqueue(new Callback<IncentiveModelClass>() {
            @Override
            public void onResponse(Call<IncentiveModelClass> call, Response<IncentiveModelClass> response) {
                loading = false;

                if (response.isSuccessful()) {
                    // Advanced only on success. If the page at 10 fails, loadMore stays 0 and the
                    // next bottom hit asks for 10 again.
                    loadMore = offset;
                    // One empty page stops every later bottom-hit request for this activity
                    // instance.
                    noMoreRows = response.body().getGenInfo().isEmpty();
                    // New rows are added after the existing ones, then only they are drawn.
                    genInfoModelClassList.addAll(response.body().getGenInfo());
                    // The start index is the new size minus the page size: 10 rows plus a page of
                    // 10 gives an insert at index 10 with a count of 10.
                    incentiveAdapter.notifyItemRangeInserted(genInfoModelClassList.size() - response.body().getGenInfo().size(), response.body().getGenInfo().size());

                } else {
                    // An unsuccessful response leaves the list, loadMore and noMoreRows unchanged;
                    // only loading was cleared above.
                    Toast.makeText(getApplicationContext(),"NoData Found",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IncentiveModelClass> call, Throwable t) {
                // Cleared here too, so a later bottom hit can retry the same offset.
                loading = false;
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's Up arrow act like the back button and finish this screen.
        onBackPressed();
        return true;
    }
}
