/*
 * Builds an outer vertical list of categories, where each row is a category title above its own
 * horizontal list of that category's products. Binding a row creates a fresh
 * DynamicRecyclerSubAdapter over the category's product list. The base URL is passed along so the
 * inner adapter can put it in front of image paths.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.HomeCategoryListModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder>{

    private Context context;
    /**
     * This empty list lasts only until the constructor replaces it with the caller's list.
     */
    private List<HomeCategoryListModel> dynamicMainRvList = new ArrayList<>();
    /**
     * Holds only the inner adapter made by the most recent bind; each row keeps its own through
     * its RecyclerView.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;
    private String baseURL;

    public DynamicRecyclerMainAdapter(String baseURL, Context context, List<HomeCategoryListModel> dynamicMainRvList) {
        this.context = context;
        this.dynamicMainRvList = dynamicMainRvList;
        this.baseURL=baseURL;
    }

    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_main_recycler,parent,false);
        return new DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerMainViewHolder holder, int position) {
        final HomeCategoryListModel model = dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(model.getCategory());
        // A new inner adapter and layout manager are set on every bind, so a recycled row drops
        // the products of its previous category.
        dynamicRecyclerSubAdapter = new DynamicRecyclerSubAdapter(baseURL,context,model.getProduct());
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);

    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends  RecyclerView.ViewHolder{

        private TextView recyclerTitle;
        /**
         * Nested list that scrolls horizontally once a bind gives it its layout manager.
         */
        private RecyclerView dynamicSubRecycler;
        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerTitle = itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler = itemView.findViewById(R.id.dynamicSubRecycler);
        }
    }
}
