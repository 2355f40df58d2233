/*
 * Renders a list of DashboardItemModel entries as cards, each with an image resource and a title.
 * A tap on a card becomes a call to OnDashboardClickListener with that item's id. Holders look up
 * their views once when created, and binding fills them from the list by position.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnDashboardClickListener;
import com.ixdelin.rst_world.model.DashboardItemModel;

import java.util.List;

public class DashboardAdapter extends  RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>{

    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attaches to the parent only for layout
        // parameters, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dashboard,parent,false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        // The click handler is set on every bind, so a recycled row reports the id of the item it
        // shows now, not one it showed before.
        final DashboardItemModel dashboardItemModel = dashboardItemList.get(position);
        // getDashImage supplies a drawable resource id, which is set directly without an
        // image-loading library.
        holder.dashItemImage.setImageResource(dashboardItemModel.getDashImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDashboardClickListener.onDashBoardItem(dashboardItemModel.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    /**
     * Caches the image, title and card views found by id in the inflated layout_dashboard row.
     */
    public class DashboardViewHolder extends  RecyclerView.ViewHolder{

        private ImageView dashItemImage;
        private TextView dashItemTitle;
        private CardView cardView;
        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);

            dashItemImage = itemView.findViewById(R.id.dashItemImage);
            dashItemTitle = itemView.findViewById(R.id.dashItemTitle);
            cardView = itemView.findViewById(R.id.dashboard_card);

        }
    }
}
