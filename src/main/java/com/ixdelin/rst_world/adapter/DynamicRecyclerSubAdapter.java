/*
 * Fills a horizontal strip of product cards for one category with name, price, an optional regular
 * price and an image. The image is fetched with Glide from the base URL followed by the product's
 * image path. Tapping a card opens EcoProductsDetailsActivity with the product id as an extra.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.EcoProductsDetailsActivity;
import com.ixdelin.rst_world.model.HomeCategoryProductListModel;

import java.util.List;

public class DynamicRecyclerSubAdapter extends  RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder>{

    private Context context;
    private List<HomeCategoryProductListModel> dynamicSubRvList;
    private String baseURL;

    public DynamicRecyclerSubAdapter(String baseURL, Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context = context;
        this.dynamicSubRvList = dynamicSubRvList;
        this.baseURL = baseURL;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler,parent,false);
        return  new DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        // The position indexes straight into the category's product list given at construction.
        final HomeCategoryProductListModel dynamicSubRvModel = dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());
        // A blank regular price hides its view. Otherwise the view is shown again, which a
        // recycled row needs after an earlier item hid it.
        if (dynamicSubRvModel.getRegularPrice().equals("") ){
            holder.regulerMrp.setVisibility(View.GONE);
        }
        else{
            holder.regulerMrp.setVisibility(View.VISIBLE);
        }
        holder.regulerMrp.setText(dynamicSubRvModel.getRegularPrice());
        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());

        // Glide is tied to the application context rather than a screen, and the placeholder shows
        // until the image has loaded.
        Glide.with(context.getApplicationContext()).
                load(baseURL + dynamicSubRvModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, EcoProductsDetailsActivity.class);
                // The product id travels under the key "ShoppingProduct_id", so the receiving
                // screen must read that same key.
                intent.putExtra("ShoppingProduct_id",dynamicSubRvModel.getID());
                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    /**
     * Caches the image and three text views of a card, found once when the row is inflated and
     * left package-private.
     */
    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder{

        ImageView productImage;
        TextView subTitle,eco_product_price,regulerMrp;

        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.eco_product_image);
            subTitle = itemView.findViewById(R.id.eco_product_name);
            eco_product_price = itemView.findViewById(R.id.eco_product_price);
            regulerMrp = itemView.findViewById(R.id.regulerMrp);
        }
    }
}
