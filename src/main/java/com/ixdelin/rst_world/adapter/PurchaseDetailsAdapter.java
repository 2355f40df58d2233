/*
 * Lists the line items of a purchase voucher, one row per model, showing product, quantity and
 * amount. The list is held by reference from the caller and read on every bind and count, so it
 * must not change without the adapter being notified.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.rst_world.R;

import java.util.List;

/**
 * Line items of one voucher.
 */
public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseDetailsViewHolder> {
    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }

    @NonNull
    @Override
    public PurchaseDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_purchase_details, parent, false);
        return new PurchaseDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseDetailsViewHolder holder, int position) {
        // The amount is set exactly as the model holds it, with no currency or formatting added;
        // the quantity is concatenated, so 3 shows as Qty: 3.
        PurchaseDetailsListModel detailsModel = purchaseDetailsList.get(position);
        holder.textViewProduct.setText(detailsModel.getProduct());
        holder.textViewQty.setText("Qty: " + detailsModel.getQty());
        holder.textViewAmount.setText(detailsModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    /**
     * Caches the three text views of a row, so recycling only resets their text.
     */
    public class PurchaseDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewProduct, textViewQty, textViewAmount;

        public PurchaseDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewProduct = itemView.findViewById(R.id.tv_rowPurchaseDetails_Product);
            textViewQty = itemView.findViewById(R.id.tv_rowPurchaseDetails_Qty);
            textViewAmount = itemView.findViewById(R.id.tv_rowPurchaseDetails_Amount);
        }
    }
}
