/*
 * Lists accepted withdrawals in RecyclerView rows showing serial number, name, amount, status,
 * method and date, each behind a text label. Binding the last row calls an OnBottomReachedListener
 * with that position, and ButterKnife fills the row holder's views.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {
    /**
     * Shared with the caller; both the last-row check and the item count read its current size.
     */
    List<AcceptedWithdrawListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    /**
     * Must be set before the last row binds, since onBindViewHolder calls the listener directly.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_accept_withdraw_list, parent, false);
        return new MyViewAdapter(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewAdapter holder, int position) {

        // Fires each time the last row binds, including when it scrolls away and back, so the
        // listener can receive the same position more than once.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final AcceptedWithdrawListModel acceptWithdrawAdapterModel = dataModel.get(position);

        // The serial number is the 1-based row position, so it follows list order rather than any
        // value in the data.
        holder.acceptWithdrawSl.setText("SL: " + String.valueOf(position + 1));
        holder.acceptWithdrawName.setText("Name: "+acceptWithdrawAdapterModel.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: " + acceptWithdrawAdapterModel.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: " + acceptWithdrawAdapterModel.getStatus());
        holder.acceptWithdrawMethod.setText("Method: " + acceptWithdrawAdapterModel.getMethod());
        holder.acceptWithdrawDate.setText("Date: "+acceptWithdrawAdapterModel.getTime());


    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields, so every id listed here must exist in the row
     * layout.
     */
    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;

        public MyViewAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
