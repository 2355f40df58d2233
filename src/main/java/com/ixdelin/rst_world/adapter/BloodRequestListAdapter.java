/*
 * Shows a list of blood requests, one row per model, with name, blood group, phone and date. The
 * adapter keeps the caller's list itself rather than a copy, so the caller must notify the adapter
 * after changing it for the rows to follow.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.rst_world.R;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {
    private List<BloodRequstDataListModel> bloodList;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> bloodList, Context context) {
        this.bloodList = bloodList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blood_request_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are filled from the model at this position each time a row is bound or recycled;
        // the labels are prefixed here, so a null group shows as Blood Group: null.
        final BloodRequstDataListModel bloodModel = bloodList.get(position);
        holder.textViewName.setText(bloodModel.getName());
        holder.textViewGroup.setText("Blood Group: " + bloodModel.getBloodGroup());
        holder.textViewPhone.setText("Phone: " + bloodModel.getPhone());
        holder.textViewDate.setText("Date: " + bloodModel.getDate());
    }

    @Override
    public int getItemCount() {
        return bloodList.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewName, textViewGroup, textViewPhone, textViewDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.tv_rowBloodRequest_Name);
            textViewGroup = itemView.findViewById(R.id.tv_rowBloodRequest_Group);
            textViewPhone = itemView.findViewById(R.id.tv_rowBloodRequest_Phone);
            textViewDate = itemView.findViewById(R.id.tv_rowBloodRequest_Date);
        }
    }
}
