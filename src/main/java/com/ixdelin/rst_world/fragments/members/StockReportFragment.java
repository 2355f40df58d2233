/*
 * Shows the stock report layout and loads nothing into it. onCreateView inflates
 * fragment_stock_report and creates a session manager and a connection checker. It makes no
 * request, and no field reads from the layout, so the screen shows only what the layout itself
 * holds.
 */
package com.ixdelin.rst_world.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.store.AppSessionManager;

public class StockReportFragment extends Fragment {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_stock_report, container, false);
        ButterKnife.bind(getActivity(), mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }

}
