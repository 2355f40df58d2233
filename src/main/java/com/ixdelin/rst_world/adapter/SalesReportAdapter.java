/*
 * Shows one level of a sales tree, with the user, name and sales total of each member, and hands
 * taps to the OnUniTreeItemClick callback given at construction. The callback receives the model's
 * id, not the displayed user text, and the caller decides what to load and refills the list. The
 * adapter does no loading itself.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.CallBack.OnUniTreeItemClick;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.SalesTreeModel;

import java.util.List;

/**
 * Members of the viewed user's sales tree. A tap reports the member's user id, so the report
 * switches to that member.
 */
public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.SalesReportViewHolder> {
    private Context context;
    private List<SalesTreeModel> salesList;
    private OnUniTreeItemClick onUniTreeItemClick;

    public SalesReportAdapter(Context context, List<SalesTreeModel> salesList, OnUniTreeItemClick onUniTreeItemClick) {
        this.context = context;
        this.salesList = salesList;
        this.onUniTreeItemClick = onUniTreeItemClick;
    }

    @NonNull
    @Override
    public SalesReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_sales_report, parent, false);
        return new SalesReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesReportViewHolder holder, int position) {
        final SalesTreeModel salesTreeModel = salesList.get(position);
        holder.textViewUser.setText(salesTreeModel.getUser());
        holder.textViewName.setText(salesTreeModel.getName());
        // Sales are shown as the model gives them, for example Sales: 4500.
        holder.textViewSales.setText("Sales: " + salesTreeModel.getSales());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the model captured at bind time, so a recycled row reports
                // the member it currently shows.
                onUniTreeItemClick.getUniTreeItem(salesTreeModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return salesList.size();
    }

    /**
     * Holds the three text views, looked up once per row.
     */
    public class SalesReportViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewUser, textViewName, textViewSales;

        public SalesReportViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewUser = itemView.findViewById(R.id.tv_rowSalesTree_User);
            textViewName = itemView.findViewById(R.id.tv_rowSalesTree_Name);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesTree_Sales);
        }
    }
}
