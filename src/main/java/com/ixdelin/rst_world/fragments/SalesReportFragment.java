/*
 * Shows a sales report for one user: a header with that user's name, rank, position, join and
 * refer details, and below it a list of sales rows. loadInitialItem reloads both parts together:
 * it fetches the header, then calls loadSalesReport for the same user id. That id starts as the
 * session's own user, and later comes from a row tapped in the list (through getUniTreeItem) or
 * from the user picked in SearchActivity. The list and its adapter share one ArrayList, which is
 * cleared and refilled in place so the adapter is never replaced.
 */
package com.ixdelin.rst_world.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.rst_world.CallBack.OnUniTreeItemClick;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.SearchActivity;
import com.ixdelin.rst_world.adapter.SalesReportAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.model.SalesMainModel;
import com.ixdelin.rst_world.model.SalesTreeModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's row click listener and as the click listener for the search icon.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick,View.OnClickListener{

    private View mView;
    private TextView textViewUserName,textViewUserFullName,textViewSales,textViewRank,
            textViewPositiion,textViewJoin,textViewRefer;
    private RecyclerView recyclerViewSalesReport;
    private ImageView binarySearchTree;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private SalesReportAdapter salesAdapter;
    /**
     * The one list the adapter reads. It is never reassigned, only cleared and refilled.
     */
    private List<SalesTreeModel> salesModel = new ArrayList<>();
    public SalesReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_sales_report, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        textViewUserName = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Name);
        textViewUserFullName = (TextView)mView.findViewById(R.id.tv_rowSalesReport_UserFullName);
        textViewSales = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Sales);
        textViewRank = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Rank);
        textViewPositiion = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Position);
        textViewJoin = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Join);
        textViewRefer = (TextView)mView.findViewById(R.id.tv_rowSalesReport_Refer);

        recyclerViewSalesReport = (RecyclerView)mView.findViewById(R.id.rv_salesReport);
        binarySearchTree = (ImageView)mView.findViewById(R.id.img_salesReportSearch);

        // Only the search icon uses this fragment as its listener, which is why onClick checks
        // just that id.
        binarySearchTree.setOnClickListener(this);

        initializedList();
        return mView;
    }



    /**
     * The adapter must exist before loadInitialItem runs, because loadSalesReport calls
     * notifyDataSetChanged on it straight away.
     */
    private void initializedList() {
        salesAdapter = new SalesReportAdapter(getActivity(),salesModel,this);
        recyclerViewSalesReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSalesReport.setAdapter(salesAdapter);
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.img_salesReportSearch){
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("FUNDTYPE","1");
            intent.putExtra("backResult", 100);
            // Request code 420 must match the check in onActivityResult. The result carries the
            // chosen user's id under the extra "id".
            startActivityForResult(intent,420);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or any other request code, leaves the report as it is.
        if (requestCode==420 && resultCode==Activity.RESULT_OK){
            loadInitialItem(data.getStringExtra("id"));
        }
    }

    /**
     * userId is the user being viewed, while every request also sends the session's own user id.
     */
    private void loadInitialItem(String userId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            // Two dialogs can be open at once, this one and the one from loadSalesReport, and each
            // is closed by its own callback.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTreesData(userId,appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // A reply after the fragment has left its activity is dropped: there
                            // is no activity to show it in, and the dialog went with it.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()){
                                if (response.body().get("error").getAsInt()==0){
                                    // Only the first element of tree_info is read; it holds the
                                    // header fields for the viewed user.
                                    JsonArray jsonArray = response.body().get("tree_info").getAsJsonArray();
                                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();

                                    textViewUserName.setText(jsonObject.get("user").getAsString());
                                    // The full name is shown in upper case, while the other fields
                                    // are shown as received, each behind its label.
                                    textViewUserFullName.setText(jsonObject.get("name").getAsString().toUpperCase());
                                    textViewJoin.setText("Join: "+jsonObject.get("join").getAsString());
                                    textViewRank.setText("Rank: "+jsonObject.get("rank").getAsString());
                                    textViewPositiion.setText("Position: "+jsonObject.get("status").getAsString());
                                    textViewRefer.setText("Refer: "+jsonObject.get("refer").getAsString());
                                    textViewSales.setText(jsonObject.get("A_Team_Member").getAsString());
                                }else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Log.e("BINARY TREE", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
                            materialDialog.dismiss();
                        }
                    });
        }else {
            // When offline, this toast is followed by a second one from loadSalesReport, which
            // still runs below.
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
        // Called right after the header request is queued, not from its callback, so the two
        // requests run side by side and either reply may arrive first.
        loadSalesReport(userId);
    }

    private void loadSalesReport(String userId) {
        // Cleared before the request so rows from the previously viewed user do not stay on
        // show while the new ones load, or when they fail to.
        salesModel.clear();
        salesAdapter.notifyDataSetChanged();
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getSalesReport(appSessionManager.getUserDetails().get("userid"),userId)
                    .enqueue(new Callback<SalesMainModel>() {
                        @Override
                        public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()){
                                if (response.body().getError()==0){
                                    // Refills the shared list so the adapter's reference stays
                                    // valid. Cleared again here, so a reply to an earlier reload
                                    // that comes late never mixes its rows with these.
                                    salesModel.clear();
                                    salesModel.addAll(response.body().getTree());
                                    salesAdapter.notifyDataSetChanged();

                                }else {
                                    // On an error reply the list stays empty, because it was
                                    // cleared before the request.
                                    Toast.makeText(getActivity(), " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Log.e("SALESREPORT_LOG", response.code()+"! Error" );
                                // The toast shows only the HTTP status code, and the list stays
                                // cleared.
                                Toast.makeText(getActivity(),response.code()+ "! Error", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<SalesMainModel> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            Log.d("SALESREPORT_LOG", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            materialDialog.dismiss();
                        }
                    });

        }else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUniTreeItem(String id) {
        // Tapping a row reloads the whole screen, header and list, for that row's id.
        loadInitialItem(id);
    }
}
