/*
 * Lists repurchase commission entries with name, amount and date, each prefixed with its label. As
 * in the other paged lists, binding the last row calls the OnBottomReachedListener, so the caller
 * can fetch and append the next page. setOnBottomReachedListener must be called before the first
 * bind, because the listener is used without a null check. The list is the caller's own and is
 * read directly on each bind.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.Networks.Model.RePurchaseCommissionDataListModel;
import com.ixdelin.rst_world.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {
    List<RePurchaseCommissionDataListModel> dataModel;
    OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_re_purchase_commission, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Runs on every bind of the last position, so with 15 entries each bind of position 14
        // calls the listener again; an empty list never triggers it.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final RePurchaseCommissionDataListModel commissionModel = dataModel.get(position);

        // A null name shows as Name: null, because of string concatenation.
        holder.textViewName.setText("Name: " + commissionModel.getName());
        holder.textViewAmount.setText("Amount: " + commissionModel.getAmount());
        holder.textViewDate.setText("Date: " + commissionModel.getDate());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewName, textViewAmount, textViewDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.tv_rowRePurchaseComm_Name);
            textViewAmount = itemView.findViewById(R.id.tv_rowRePurchaseComm_Amount);
            textViewDate = itemView.findViewById(R.id.tv_rowRePurchaseComm_Date);
        }
    }
}
