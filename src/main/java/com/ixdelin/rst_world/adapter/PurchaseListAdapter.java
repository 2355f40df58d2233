/*
 * Shows the purchase vouchers and drives paging: when the last row is bound it tells the
 * OnBottomReachedListener, which can load the next page into the same list. Each row shows
 * voucher, date and amount, and a tap starts PurchaseDetailsActivity with the voucher number as an
 * extra. setOnBottomReachedListener must be called before the list is shown, because the last-row
 * check calls the listener without testing it.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.PurchaseDetailsActivity;

import java.util.List;

/**
 * Vouchers of the purchase report. A tap opens the voucher's details.
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {
    List<PurchaseListDataListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Fires each time the last row is bound, not only once, so the listener sees repeats while
        // a page is loading; with 20 items it fires at position 19, and an empty list never
        // matches because size - 1 is -1.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final PurchaseListDataListModel purchaseModel = dataModel.get(position);

        holder.textViewVoucher.setText("Voucher: " + purchaseModel.getVoucher());
        holder.textViewDate.setText("Date: " + purchaseModel.getDate());
        holder.textViewAmount.setText("Amount: " + purchaseModel.getAmount());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PurchaseDetailsActivity.class);
                // The voucher string goes under the key voucher; the captured model belongs to
                // this binding, so a recycled row opens the voucher it currently shows.
                intent.putExtra("voucher", purchaseModel.getVoucher());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewVoucher, textViewDate, textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewVoucher = itemView.findViewById(R.id.tv_rowPurchaseList_Voucher);
            textViewDate = itemView.findViewById(R.id.tv_rowPurchaseList_Date);
            textViewAmount = itemView.findViewById(R.id.tv_rowPurchaseList_Amount);
        }
    }
}
