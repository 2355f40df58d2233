/*
 * Shows the signed-in member's purchase report as a list that grows ten rows at a time, and can be
 * filtered to one month and year. onCreateView binds the views and calls initializedFields, which
 * resets paging, attaches the adapter and fetches offset 0. After that, the adapter's
 * bottom-reached callback advances loadMore by 10 and fetches the next page. parseData builds each
 * request from the session user id, the offset and, once a month is picked in onClick, the month
 * and year. It appends each successful page to dataModel, the list the adapter shows, and picking
 * a month clears that list and restarts paging from 0.
 */
package com.ixdelin.rst_world.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.ixdelin.rst_world.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.rst_world.Networks.Model.PurchaseListDataModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.PurchaseListAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.store.AppSessionManager;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseReportFragment extends Fragment implements View.OnClickListener {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    View mView;

    @BindView(R.id.rv_purchaseListReport)
    RecyclerView recyclerViewPurchaseList;

    private TextView textViewGetMonths;

    // List and Adapter
    private PurchaseListAdapter mAdapter;
    /**
     * Shared with the adapter by reference: parseData appends pages to this same list and notifies
     * the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<PurchaseListDataListModel> dataModel = new ArrayList<>();

    /**
     * Offset of the last page requested; it steps 0, 10, 20 as the bottom is reached and goes back
     * to 0 on a new view or a new month.
     */
    int loadMore = 0;
    /**
     * Set only by the month picker, and sent with each request while isMonthActivated is 1.
     */
    private String sYears;
    private String sMonths;
    /**
     * 0 means no month filter; 1 means sMonths and sYears go into every request until
     * initializedFields sets it back to 0.
     */
    private int isMonthActivated = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_purchase_report, container, false);
        // ButterKnife fills recyclerViewPurchaseList here, so this must run before
        // initializedFields touches the list view.
        ButterKnife.bind(this, mView);
        appSessionManager=new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();

        // The month label is looked up directly, and its clicks go to onClick below.
        textViewGetMonths = mView.findViewById(R.id.tv_purchaseReport_getMonths);
        textViewGetMonths.setOnClickListener(this);

        initializedFields();

        return mView;
    }

    private void initializedFields() {
        // A new view (as on coming back to this fragment) starts again from the first page, with no
        // month chosen, as its label shows.
        dataModel.clear();
        loadMore = 0;
        isMonthActivated = 0;
        mAdapter = new PurchaseListAdapter(dataModel,getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerViewPurchaseList.setAdapter(mAdapter);
        recyclerViewPurchaseList.setLayoutManager(mLayoutManager);
        // The first page is fetched at offset 0; later pages come only from the bottom-reached
        // callback.
        parseData(0);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each time the adapter reports the last row, the offset moves on by one page of
                // 10; after two reaches loadMore is 20 and the request asks for "20,10".
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
    }

    private void parseData(final int offset) {
        // Without a connection, no dialog or request is made, and a Snackbar on the activity's
        // content view says so instead.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // The spinner cannot be cancelled by the user and stays up until one of the callbacks
            // dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            HashMap<String, String> hashMap = new HashMap<>();
            // Both branches send the user id and a limit made of the offset and 10 joined by a
            // comma, so offset 10 gives "10,10". The month branch also adds the three-letter month
            // from digitToMonths and the year as text.
            if (isMonthActivated == 0){
                hashMap.put("user_id", appSessionManager.getUserDetails().get("userid"));
                hashMap.put("limit", offset + ",10");
            }
            else if (isMonthActivated == 1){
                hashMap.put("user_id", appSessionManager.getUserDetails().get("userid"));
                hashMap.put("limit", offset + ",10");
                hashMap.put("month",sMonths);
                hashMap.put("year",sYears);
            }

            // The service is built for the base URL kept in the session. The call runs
            // asynchronously, with Retrofit delivering the callbacks on Android's main thread.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPurchaseList(hashMap)
                    .enqueue(new Callback<PurchaseListDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<PurchaseListDataModel> call, @NonNull Response<PurchaseListDataModel> response) {
                            // A reply after the fragment has left its activity is dropped: there
                            // is no activity to show it in, and the dialog went with it.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // An error value of 0 means rows came back, and they are appended
                                // after the rows already shown. Any other value is taken as the
                                // end of the data and adds nothing.
                                if (response.body().getError() == 0){
                                    dataModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                }
                                else {
                                    Toast.makeText(getActivity(), "Reached the limit!",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx HTTP status is logged with its code and shown as a
                                // short error toast.
                                Log.e("PURCHASE_LIST", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Once past the isAdded check, the dialog is dismissed for every kind
                            // of response, whether it succeeded or not.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PurchaseListDataModel> call, @NonNull Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // Network errors and unreadable replies land here instead of in
                            // onResponse.
                            dialog.dismiss();
                            Log.d("PURCHASE_LIST", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_purchaseReport_getMonths) {

            final Calendar calendar = Calendar.getInstance();
            // The picker opens on the current month and year, and it allows years from 2018 up to
            // the current one.
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getActivity(), new MonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int selectMonth, int selectYear) {
                    // Picking month index 3 sets the label to "Apr, " followed by the chosen year.
                    textViewGetMonths.setText(digitToMonths(selectMonth) +", " + selectYear);
                    isMonthActivated = 1;
                    sMonths = digitToMonths(selectMonth);
                    sYears = String.valueOf(selectYear);
                    // The old rows are cleared and shown as gone before the refetch, so rows for
                    // the new month never follow rows from the previous filter.
                    dataModel.clear();
                    mAdapter.notifyDataSetChanged();
                    // restart paging for the new filter
                    loadMore = 0;
                    parseData(0);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            builder.setActivatedMonth(calendar.get(Calendar.MONTH))
                    .setMinYear(2018)
                    .setActivatedYear(calendar.get(Calendar.YEAR))
                    .setMaxYear(calendar.get(Calendar.YEAR))
                    .setTitle("Select month and year")
                    .build()
                    .show();
        }
    }

    /**
     * Maps the picker's zero-based month (0 = Jan through 11 = Dec) to the three-letter text used
     * in both the label and the request. Any value outside 0 to 10 falls through to "Dec".
     */
    private String digitToMonths(int selectMonth){
        if (selectMonth == 0){
            return "Jan";
        }
        else if (selectMonth == 1){
            return "Feb";
        }
        else if (selectMonth == 2){
            return "Mar";
        }
        else if (selectMonth == 3){
            return "Apr";
        }
        else if (selectMonth == 4){
            return "May";
        }
        else if (selectMonth == 5){
            return "Jun";
        }
        else if (selectMonth == 6){
            return "Jul";
        }
        else if (selectMonth == 7){
            return "Aug";
        }
        else if (selectMonth == 8){
            return "Sep";
        }
        else if (selectMonth == 9){
            return "Oct";
        }
        else if (selectMonth == 10){
            return "Nov";
        }
        else { //selectMonth == 11
            return "Dec";
        }
    }
}
