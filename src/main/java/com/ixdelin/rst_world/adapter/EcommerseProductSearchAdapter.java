/*
 * Displays product search results in ecommerce_product_layout rows, each with title, price and a
 * Glide image whose URL is baseURL followed by the result's image path. The image, title, price
 * and cart icon of a row all pass the result's id to the item-click listener, leaving any
 * navigation or cart action to the host. The caller owns the results list. The adapter never
 * alters it and reads its size on each getItemCount call, so a new search needs the list updated
 * and the adapter notified.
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
import com.ixdelin.rst_world.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * An empty list yields no rows; the list must not be null, since getItemCount calls size on
     * it.
     */
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private String baseURL;

    public EcommerseProductSearchAdapter(String baseURL,Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.baseURL = baseURL;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares its layout with the product and special-offer adapters, so the ids looked up
        // below must exist there.
        View v = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // The result model supplies the title, price, image path and id read below.
        ECOShoppingProductSearchListModel ecoProductModel = ecommerceProductSearchList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // Glide replaces any pending request on this ImageView, which keeps a recycled row from
        // showing an earlier result's image once the new load completes.
        Glide.with(context.getApplicationContext())
                .load(baseURL+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        // Listeners are rebuilt on each bind, so they capture the current result, not the one the
        // holder last displayed.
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
        // Tapping the cart icon reports the id exactly as a tap on the image does.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView ecoProductImage;
        private TextView ecoProductName;
        private TextView ecoProductPrice;
        private ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ecoProductImage = (ImageView)itemView.findViewById(R.id.eco_product_image);
            this.ecoProductName = (TextView)itemView.findViewById(R.id.eco_product_name);
            this.ecoProductPrice = (TextView)itemView.findViewById(R.id.eco_product_price);
            this.ecoAddToCart = (ImageView) itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
