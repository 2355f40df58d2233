/*
 * Runs a user search on the server only when a query is submitted, with the spinner's selected
 * text as the search field and the user id and base URL taken from the session. Each successful
 * reply refills two parallel lists: searchResultList keeps the full results, and resultTextList
 * keeps the text rows the adapter shows. Because both lists share positions, the index of a tapped
 * row finds its result. onSearchResultClick then either returns that result's id to the caller or
 * opens SearchDetailsActivity with the result wrapped by Parceler.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.SearchDataModel;
import com.ixdelin.rst_world.Networks.Model.ListDataModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.SearchResultAdapter;
import com.ixdelin.rst_world.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches users by the field chosen in the spinner. Started with backResult 100 a tap returns the
 * user's id; otherwise it opens the user's details.
 */
public class SearchActivity extends SimpleScreenActivity implements SearchResultAdapter.OnSearchResultClick {

    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.search_catagory_spinner) Spinner searchCatagorySpinner;
    @BindView(R.id.search_list_recyclerview) RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    /**
     * Parallel to resultTextList: the two lists have the same size and order and are refilled
     * together in onResponse.
     */
    private List<SearchDataModel> searchResultList = new ArrayList<>();
    private List<String> resultTextList = new ArrayList<>();
    private SearchResultAdapter searchResultAdapter;

    public SearchActivity() {
        super("Search User", R.layout.activity_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(SearchActivity.this);

        // The adapter sees only the text rows; taps come back by position through
        // onSearchResultClick.
        searchResultAdapter = new SearchResultAdapter(resultTextList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchResultAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUser(query);
                // Returning true tells SearchView that the submit is handled, so it takes no
                // default action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView, so no request is sent while
                // typing.
                return false;
            }
        });
    }

    private void searchUser(String query) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The spinner text (ID, User, Name or Mobile) names the field the query is matched against.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .searchUser(appSessionManager.getUserDetails().get("userid"), searchCatagorySpinner.getSelectedItem().toString(), query)
                .enqueue(new Callback<ListDataModel<SearchDataModel>>() {
                    @Override
                    public void onResponse(Call<ListDataModel<SearchDataModel>> call, Response<ListDataModel<SearchDataModel>> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Both lists are cleared only on a successful reply; an error or a
                                // failure keeps the previous results on screen.
                                searchResultList.clear();
                                resultTextList.clear();
                                for (SearchDataModel result : response.body().getList()) {
                                    searchResultList.add(result);
                                    // Each row shows the name on the first line and "ID: ...
                                    // Mobile: ..." on the second.
                                    resultTextList.add(result.getName() + "\nID: " + result.getId() + "  Mobile: " + result.getMobile());
                                }
                                searchResultAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(SearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SEARCH_USER", "Error :" + response.code());
                            Toast.makeText(SearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ListDataModel<SearchDataModel>> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("SEARCH_USER", "onFailure: " + t.getMessage());
                        Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onSearchResultClick(int position) {
        SearchDataModel result = searchResultList.get(position);
        // The id is returned only when the caller started this screen for a result with backResult
        // 100; if the extra is missing it defaults to 0, and the details screen opens instead.
        if (getIntent().getIntExtra("backResult", 0) == 100) {
            Intent intent = new Intent();
            intent.putExtra("id", result.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            // PNAME carries the name of this screen to the details screen.
            intent.putExtra("PNAME", "SearchActivity");
            // The whole result object is passed through Parcels.wrap, so SearchDataModel has to be
            // a type Parceler can wrap.
            intent.putExtra("search_result", Parcels.wrap(result));
            startActivity(intent);
        }
    }
}
