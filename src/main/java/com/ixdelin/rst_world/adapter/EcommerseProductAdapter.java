/*
 * Binds product summaries into ecommerce_product_layout rows, showing title, price and an image
 * Glide loads from baseURL joined to the item's image path. Each row has four tappable views
 * (image, title, price and cart icon), and each reports the product's id to the single item-click
 * listener. Every tap on a row therefore reaches the same host handler with the same id. The
 * adapter holds the list by reference and reads its size live, so the host changes the list and
 * then notifies the adapter.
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

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    /**
     * Prefix joined directly to each image path, with no separator added.
     */
    private String baseURL;

    public EcommerseProductAdapter(String baseURL,Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.baseURL = baseURL;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The search and special-offer adapters inflate the same layout, so its view ids serve all
        // three.
        View v = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // Read at bind time; the anonymous listeners below capture this model, so the id they
        // report matches the row as bound.
        ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // Using the application context ties the request to the app's lifecycle instead of the
        // hosting screen's. The placeholder fills the view until loading finishes.
        Glide.with(context.getApplicationContext())
                .load(baseURL+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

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
        // The cart icon reports the same id as the other views and adds nothing itself, so a tap
        // here does whatever the host does for a product tap.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Fields are package-visible and filled once per inflated view.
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
