/*
 * Binds product summaries into eco_home_category_product_layout rows for a RecyclerView, each
 * showing title, price and a Glide-loaded image whose URL is baseURL followed by the item's image
 * path. The image, title and price of a row all report that product's id through the shared
 * item-click listener, so the host decides what a tap opens. The list is kept by reference and
 * getItemCount reads its size live, so the host must notify the adapter after changing it.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * Shared with the caller; this adapter only reads it and never changes its contents.
     */
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private String baseURL;

    public EcoHomeCategoryProductAdapter(String baseURL,Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.baseURL = baseURL;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to resolve layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_layout, parent, false);
        return new EcommerceProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // An index outside the list throws here, so the list must not shrink without a matching
        // notify call.
        ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // Glide cancels any earlier request on the same ImageView, so a recycled row does not end
        // up showing the previous item's image. The placeholder shows until the new image loads.
        Glide.with(context.getApplicationContext())
                .load(baseURL+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        // Each bind swaps in new listeners that capture this position's model, so tapping a
        // recycled row reports the id of the product it shows now.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener()
                                                                   {
                                                                       @Override
                                                                       public void onClick(View view)
                                                                       {
                                                                           onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
                                                                       }
                                                                   }
        );
        holder.ecoProductName.setOnClickListener(new View.OnClickListener()
                                                                 {
                                                                     @Override
                                                                     public void onClick(View view) {
                                                                         onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
                                                                     }
                                                                 }
        );
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                          onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
                                                                      }
                                                                  }
        );
    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Holds the three views looked up once at creation, so binding avoids repeated findViewById
     * calls.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ecoProductImage;
        TextView ecoProductName;
        TextView ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ecoProductImage = (ImageView)itemView.findViewById(R.id.eco_product_image);
            this.ecoProductName = (TextView)itemView.findViewById(R.id.eco_product_name);
            this.ecoProductPrice = (TextView)itemView.findViewById(R.id.eco_product_price);
        }
    }
}
