/*
 * Shows the rank gallery list, fetched from the server once each time the fragment's view is
 * created. onCreateView sets up the session and connection helpers and calls loadRankGallery. When
 * online, that method sends the request behind a blocking progress dialog and, on success, puts
 * the returned items in the recycler. When offline, it shows a snackbar whose RETRY action calls
 * loadRankGallery again.
 */
package com.ixdelin.rst_world.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.RankGalleryAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.model.RankGalleryListModel;
import com.ixdelin.rst_world.model.RankGalleryModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankGalleryFragment extends Fragment {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private RecyclerView rankRecycler;
    private RankGalleryAdapter rankGalleryAdapter;
    private List<RankGalleryListModel> rankGalleryList = new ArrayList<>();

    public RankGalleryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_rank_gallery, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        rankRecycler = (RecyclerView)view.findViewById(R.id.rankRecycler);
        // Called here rather than in onResume, so returning to the screen without recreating the
        // view does not reload the list.
        loadRankGallery();

        return view;
    }

    private void loadRankGallery() {
        // The connection check comes before any dialog is shown, so the offline path never leaves
        // a dialog on screen.
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog materialDialog=new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();

            // No user id is sent with this request; only the session's base URL decides where the
            // list comes from.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getRankGalleryList()
                    .enqueue(new Callback<RankGalleryModel>() {
                        @Override
                        public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
                            // A reply after the fragment has left its activity is dropped: there
                            // is no activity to show it in, and the dialog went with it.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()){
                                // An error code of 0 marks a usable list. Any other value shows
                                // the server's error report and keeps the list already shown, if
                                // any.
                                if (response.body().getError()==0){
                                    rankGalleryList=response.body().getRankInfo();
                                    // A new adapter and layout manager are set on each successful
                                    // load, replacing whatever the recycler showed before.
                                    rankGalleryAdapter=new RankGalleryAdapter(rankGalleryList,getActivity());

                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

                                    rankRecycler.setLayoutManager(mLayoutManager);
                                    rankRecycler.setItemAnimator(new DefaultItemAnimator());
                                    rankRecycler.setAdapter(rankGalleryAdapter);
                                }else {
                                    Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Log.e("GENERATION", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Reached from both the success and the error branches, so every reply
                            // closes the dialog while the fragment is attached.
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<RankGalleryModel> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            materialDialog.dismiss();
                            Log.d("GENERATION", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            // The indefinite length keeps the snackbar up until the user acts. It is anchored to
            // the activity's root view, not to this fragment's view.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(),  "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries the whole method, so a tap while still offline shows a fresh
                            // snackbar instead of sending a request.
                            loadRankGallery();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // The message view is found by the Material library's snackbar_text id so that its
            // colour can be changed.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
