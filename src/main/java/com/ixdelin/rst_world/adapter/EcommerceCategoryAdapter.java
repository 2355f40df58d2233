/*
 * Shows home categories as a RecyclerView of ecommerce_category_layout tiles, each with a
 * Glide-loaded image from baseURL plus the image path and the category name. A tap anywhere on a
 * tile reports the category name string, not an id, to the home-category listener. Tiles reached
 * for the first time play a zoom-in animation tracked through lastPosition. The animation is
 * cleared when a tile is detached, so recycled views start without it.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnHomeCategoryListener;

import java.util.List;

public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.EcommerceCategoryViewHolder> {
    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;
    private String baseURL;

    public EcommerceCategoryAdapter(String baseURL,Context context, List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
        this.baseURL = baseURL;
    }

    @NonNull
    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ecommerce_category_layout, parent, false);
        return new EcommerceCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceCategoryViewHolder holder, int position) {
        // Declared final so the click listener below can read it.
        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);
        Glide.with(context.getApplicationContext())
                .load(baseURL+categoryModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.categoryImage);
        holder.categoryName.setText(categoryModel.getCategory());
        // Called after the image request is set up, so the zoom runs whether the view holds the
        // placeholder or the loaded image.
        setAnimation(holder.categoryImage,position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name is the only key handed to the listener, so two categories with
                // the same name report the same value.
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });

    }

    /**
     * Clears the tile image's zoom animation when the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull EcommerceCategoryViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView categoryImage;
        private TextView categoryName;

        public EcommerceCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = (ImageView)itemView.findViewById(R.id.eco_category_image);
            categoryName = (TextView)itemView.findViewById(R.id.eco_category_name);
        }

        public void clearAnimation()
        {
            categoryImage.clearAnimation();
        }
    }
    /**
     * Starts at -1 so position 0 animates on first bind, and it only grows. For example, after
     * rows 0 through 5 have appeared, scrolling back to row 3 plays nothing, while row 6 plays the
     * zoom.
     */
    private int lastPosition = -1;

    // Animates only items appearing beyond the furthest position shown so far
    private void setAnimation(View viewToAnimate, int position)
    {
        // Nothing here resets the mark, so if the list is replaced, rows animate only once the new
        // positions pass the old highest value.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
