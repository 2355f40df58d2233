/*
 * Shows ad entries in RecyclerView rows of serial number, title and bonus, and passes a tap on a
 * title to an OnAdListClick callback with that row's position.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnAdListClick;
import com.ixdelin.rst_world.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {
    private Context context;
    private List<AdListModel> adList;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and not attached, since the RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_ad_list, parent, false);
        return new AdListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, final int position) {
        Log.d("sizde", adList.size() + "");
        AdListModel item = adList.get(position);
        // Serial numbers are the row position plus one, so the first row shows 1.
        holder.adSL.setText(String.valueOf(position + 1));
        holder.adTitle.setText(item.getTitle());
        holder.adBonus.setText(item.getBonus());
        // Only the title reacts to taps, and it reports the position captured at this bind; a row
        // that moves without being rebound keeps reporting its old position.
        holder.adTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdListClick.getAdPosition(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return adList.size();
    }

    /**
     * Finds the three TextViews once when the row is created so each bind reuses them.
     */
    public class AdListViewHolder extends RecyclerView.ViewHolder {

        private TextView adSL, adTitle, adBonus;

        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);
            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);
        }
    }


}
