/*
 * Shows a search box over a list of agents and returns the tapped agent to the activity that
 * started it. onCreate wires the SearchView and RecyclerView, then loads every agent. Each
 * submitted query calls searchAgent again, which refills two parallel lists: agentList keeps the
 * models, and agentTextList keeps the labels handed to SearchResultAdapter. Index i in one list
 * always matches index i in the other.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.ListDataModel;
import com.ixdelin.rst_world.Networks.Model.AgentListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.SearchResultAdapter;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the agents, filtered by the query. A tap returns the agent to the checkout screen.
 */
public class AgentSearchActivity extends SimpleScreenActivity implements SearchResultAdapter.OnSearchResultClick {

    /**
     * Read for baseURL on every request, so it is created before the first searchAgent call.
     */
    AppSessionManager appSessionManager;
    private List<AgentListModel> agentList = new ArrayList<>();
    /**
     * This is the same list object given to the adapter; searchAgent clears and refills it in
     * place, then notifies the adapter.
     */
    private List<String> agentTextList = new ArrayList<>();
    private SearchResultAdapter searchResultAdapter;

    public AgentSearchActivity() {
        super("Select Agent", R.layout.activity_agent_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSessionManager = new AppSessionManager(AgentSearchActivity.this);

        RecyclerView agentRecycler = findViewById(R.id.rv_agentSearch);
        searchResultAdapter = new SearchResultAdapter(agentTextList, this);
        agentRecycler.setLayoutManager(new LinearLayoutManager(this));
        agentRecycler.setAdapter(searchResultAdapter);

        SearchView agentSearchView = findViewById(R.id.sv_agentSearch);
        agentSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchAgent(query);
                // Returning true tells the SearchView the submit was handled, so it skips its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so
                // typing sends no request per keystroke.
                return false;
            }
        });

        // An empty query lists every agent.
        searchAgent("");
    }

    private void searchAgent(String query) {
        // cancelable(false) keeps the dialog up until a callback dismisses it; both onResponse and
        // onFailure do, so every outcome closes it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // A new service is built per call. Its callbacks run on the main thread, so they can touch
        // views and the adapter directly.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).searchAgent(query)
                .enqueue(new Callback<ListDataModel<AgentListModel>>() {
                    @Override
                    public void onResponse(Call<ListDataModel<AgentListModel>> call, Response<ListDataModel<AgentListModel>> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Both lists are cleared together to keep their indices aligned,
                                // and a reply with no rows leaves the screen empty. For rows A and
                                // B, agentList is [A, B], and tapping row 1 returns B.
                                agentList.clear();
                                agentTextList.clear();
                                for (AgentListModel agent : response.body().getList()) {
                                    agentList.add(agent);
                                    // A two-line label: name "Agent A" and place "Town B" give
                                    // "Agent A\nTown B".
                                    agentTextList.add(agent.getName() + "\n" + agent.getPlace());
                                }
                                searchResultAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(AgentSearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("AGENT_SEARCH", "Error :" + response.code());
                            Toast.makeText(AgentSearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ListDataModel<AgentListModel>> call, Throwable t) {
                        // Reached when the request cannot be sent or the body cannot be parsed.
                        dialog.dismiss();
                        Log.d("AGENT_SEARCH", "onFailure: " + t.getMessage());
                        Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onSearchResultClick(int position) {
        AgentListModel agent = agentList.get(position);
        Intent intent = new Intent();
        intent.putExtra("agentID", agent.getId());
        intent.putExtra("imageUrl", agent.getImage());
        intent.putExtra("agentName", agent.getName());
        intent.putExtra("agentPlace", agent.getPlace());
        setResult(RESULT_OK, intent);
        finish();
    }
}
