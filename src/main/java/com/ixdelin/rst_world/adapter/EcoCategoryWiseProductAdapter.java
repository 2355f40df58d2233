/*
 * Binds a list of category products into a RecyclerView, one product_list_layout row each, showing
 * title, price, regular price and an image that Glide loads from baseURL plus the item's image
 * path. Taps on the image, title or price report the product id to the item-click listener. Taps
 * on the add-to-cart container report the row position to the cart listener instead. Binding the
 * last row also fires the bottom-reached listener, which the host can use to load another page;
 * that listener is set separately and must be in place before the last row binds, because it is
 * called without a check.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnAddToCartListener;
import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. To add rows, the host appends a page to this list and
     * notifies the adapter, since getItemCount reads its size on every call.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private String baseURL;
    private OnAddToCartListener onAddToCartListener;
    /**
     * Not part of the constructor, but onBindViewHolder calls it once the last row is bound.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public EcoCategoryWiseProductAdapter(String baseURL,Context context, List<ECOShoppingCategoryDetailListModel> categoryDetailList, OnShoppingItemClickListener onShoppingItemClickListener, OnAddToCartListener onAddToCartListener) {
        this.context = context;
        this.categoryDetailList = categoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
        this.baseURL = baseURL;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // the attaching to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.product_list_layout, parent, false);
        return new EcommerceProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {

        // With 10 items this fires when position 9 binds. It fires again each time row 9 is
        // rebound, such as after scrolling away and back, so the listener must cope with repeat
        // calls for the same position.
        if(position == categoryDetailList.size()-1)
        {
            onBottomReachedListener.onBottomReached(position);
        }

        ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        holder.regulerMrpCat.setText(ecoProductModel.getRegularPrice());

        // The URL is plain concatenation with no separator added, so baseURL must end with
        // whatever the image paths lack; for example "img/" + "a.jpg" gives "img/a.jpg". The
        // application context keeps the load from being tied to an activity's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(baseURL+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        // Listeners are replaced on each bind, so a recycled holder reports the id of the item it
        // shows now, not the one it showed before.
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
        // Passes the position captured at bind time rather than the id, so the cart listener has
        // to index into the same list this adapter holds.
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddToCartListener.getProductToAddCart(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView ecoProductImage;
        private TextView ecoProductName;
        private TextView ecoProductPrice;
        private ImageView ecoAddToCart;
        /**
         * The whole add-to-cart container receives the cart tap, not the eco_add_cart icon.
         */
        private ConstraintLayout addToCart;
        private TextView regulerMrpCat;
        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ecoProductImage = (ImageView)itemView.findViewById(R.id.eco_product_image);
            this.ecoProductName = (TextView)itemView.findViewById(R.id.eco_product_name);
            this.ecoProductPrice = (TextView)itemView.findViewById(R.id.eco_product_price);
            this.ecoAddToCart = (ImageView) itemView.findViewById(R.id.eco_add_cart);
            this.addToCart = (ConstraintLayout)itemView.findViewById(R.id.constraintLayout2);
            this.regulerMrpCat = (TextView)itemView.findViewById(R.id.regulerMrpCat);
        }
    }
}
