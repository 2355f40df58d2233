/*
 * Shows the member's repurchase commission report as a list loaded ten rows at a time.
 * onCreateView binds the RecyclerView and calls initializedFields, which resets paging, attaches
 * the adapter to mModel and fetches offset 0. The adapter's bottom-reached callback then advances
 * loadMore by 10 for each further page. parseData sends the session's user name, password,
 * category and the limit, and appends each successful page to mModel. There is no filter, so
 * loadMore changes only by those steps and by the reset in initializedFields.
 */
package com.ixdelin.rst_world.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.Networks.Model.RePurchaseCommissionDataListModel;
import com.ixdelin.rst_world.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.RePurchaseCommissionAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RePurchaseCommissionFragment extends Fragment {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    View mView;

    @BindView(R.id.rv_rePurchaseComm)
    RecyclerView recyclerViewRePurchaseComm;

    // List and Adapter
    private RePurchaseCommissionAdapter mAdapter;
    /**
     * The adapter holds this same list object, so pages are appended to it and it is cleared
     * rather than replaced.
     */
    private List<RePurchaseCommissionDataListModel> mModel = new ArrayList<>();
    /**
     * Offset of the last page requested, stepping 0, 10, 20 as the list's bottom is reached.
     */
    int loadMore = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_re_purchase_commission, container, false);
        // Binding fills recyclerViewRePurchaseComm, which initializedFields needs right after.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        initializedFields();

        return mView;
    }

    private void initializedFields() {
        // A new view (as on coming back to this fragment) starts again from the first page.
        mModel.clear();
        loadMore = 0;
        mAdapter = new RePurchaseCommissionAdapter(mModel, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerViewRePurchaseComm.setAdapter(mAdapter);
        recyclerViewRePurchaseComm.setLayoutManager(mLayoutManager);
        parseData(0);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // After three bottom reaches, loadMore is 30 and the request sends "30,10".
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
    }

    private void parseData(final int offset) {
        // Offline, no dialog or request is made and only a Snackbar is shown.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The report is requested with the user name, password and category stored in the
            // session, plus the limit string, such as "0,10" for the first page.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getRepurchaseCommisionList(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            offset + ",10")
                    .enqueue(new Callback<RePurchaseCommissionDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Response<RePurchaseCommissionDataModel> response) {
                            // A reply after the fragment has left its activity is dropped: there
                            // is no activity to show it in, and the dialog went with it.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // An error value of 0 appends the returned rows. Any other value
                                // is treated as the end of the data and adds nothing.
                                if (response.body().getError() == 0){
                                    mModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                }
                                else {
                                    Toast.makeText(getActivity(), "Reached the limit!",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx HTTP status is logged with its code and reported with
                                // a toast.
                                Log.e("REPURCHASE_COMM", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Past the isAdded check, the spinner is closed whatever the response
                            // was.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // Network errors and unreadable replies close the spinner here and
                            // show a generic toast.
                            dialog.dismiss();
                            Log.d("REPURCHASE_COMM", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
