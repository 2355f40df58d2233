/*
 * Lists home special offers in ecommerce_product_layout rows, binding each offer's title, price
 * and Glide-loaded image, with the image URL formed as baseURL plus the offer's image path. Taps
 * on the image, title, price and cart icon of a row all send that offer's id through the
 * item-click listener, so the host treats every part of the row as one target. The offer list is
 * shared with the caller by reference and counted live in getItemCount.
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
import com.ixdelin.rst_world.Networks.Model.HomeSpecialOfferListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseSpecialProductAdapter extends RecyclerView.Adapter<EcommerseSpecialProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * Stored as given; changes the caller makes show up only after it notifies the adapter.
     */
    private List<HomeSpecialOfferListModel> homeSpecialOfferList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private String baseURL;

    public EcommerseSpecialProductAdapter(String baseURL,Context context, List<HomeSpecialOfferListModel> homeSpecialOfferList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.homeSpecialOfferList = homeSpecialOfferList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.baseURL = baseURL;

    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the product row layout, so an offer row has the same views as a regular product
        // row.
        View v = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // Marked final so the anonymous click listeners can capture it; each bind captures the
        // model for its own position.
        final HomeSpecialOfferListModel homeSpecialOfferListModel = homeSpecialOfferList.get(position);
        holder.ecoProductName.setText(homeSpecialOfferListModel.getTitle());
        holder.ecoProductPrice.setText(homeSpecialOfferListModel.getPrice());

        // Concatenates without a separator, so baseURL must already end where the image path
        // begins; the application context keeps the request off the hosting screen's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(baseURL+homeSpecialOfferListModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        holder.ecoProductImage.setOnClickListener(new View.OnClickListener()
                                                                   {
                                                                       @Override
                                                                       public void onClick(View view)
                                                                       {
                                                                           onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
                                                                       }
                                                                   }
        );
        holder.ecoProductName.setOnClickListener(new View.OnClickListener()
                                                                 {
                                                                     @Override
                                                                     public void onClick(View view) {
                                                                         onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
                                                                     }
                                                                 }
        );
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                          onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
                                                                      }
                                                                  }
        );
        // The cart icon takes the same id path as the rest of the row; no separate cart listener
        // is used here.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeSpecialOfferList.size();
    }

    /**
     * Looks up the four views once per inflated row, so each bind only sets text, image and
     * listeners.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ecoProductImage;
        TextView ecoProductName;
        TextView ecoProductPrice;
        ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ecoProductImage = (ImageView)itemView.findViewById(R.id.eco_product_image);
            this.ecoProductName = (TextView)itemView.findViewById(R.id.eco_product_name);
            this.ecoProductPrice = (TextView)itemView.findViewById(R.id.eco_product_price);
            this.ecoAddToCart = (ImageView) itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
