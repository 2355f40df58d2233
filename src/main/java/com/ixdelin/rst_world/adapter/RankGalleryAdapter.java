/*
 * Shows each rank as a row with its name and member count, and starts RankDetailsActivity for the
 * tapped rank. Only the rank name is passed, as the extra rank, with no id or position. No paging
 * listener is involved; the whole list is bound as given.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.RankDetailsActivity;
import com.ixdelin.rst_world.model.RankGalleryListModel;

import java.util.List;

/**
 * Ranks with their member counts. A tap opens the members of that rank.
 */
public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder> {
    private List<RankGalleryListModel> rankList;
    private Context context;

    public RankGalleryAdapter(List<RankGalleryListModel> rankList, Context context) {
        this.rankList = rankList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rank_gallery, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so the click listener can capture the model bound now; a recycled row
        // gets a new listener at its next bind.
        final RankGalleryListModel rankModel = rankList.get(position);
        holder.textViewRank.setText(rankModel.getRank());
        // A total of 12 shows as Members: 12.
        holder.textViewTotal.setText("Members: " + rankModel.getTotal());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RankDetailsActivity sends the rank name to the server and shows it as its title.
                Intent intent = new Intent(context, RankDetailsActivity.class);
                intent.putExtra("rank", rankModel.getRank());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    /**
     * Keeps the rank and total text views, found once per row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewRank, textViewTotal;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewRank = itemView.findViewById(R.id.tv_rowRankGallery_Rank);
            textViewTotal = itemView.findViewById(R.id.tv_rowRankGallery_Total);
        }
    }
}
