/*
 * Binds a list of about-us products to RecyclerView rows, each showing a title and a Glide-loaded
 * image, and a tap on a row shows that product's URL in a toast.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.rst_world.Networks.Model.AboutUsProductListModel;
import com.ixdelin.rst_world.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {
    /**
     * Held by reference, so the adapter reads whatever the caller's list contains at bind time.
     */
    private List<AboutUsProductListModel> auList;
    private Context context;

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while the RecyclerView itself adds it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus_product, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final AboutUsProductListModel aboutUsModel = auList.get(position);
        holder.textViewProductName.setText(aboutUsModel.getTitle());
        // fitCenter scales the image to fit inside the view keeping its aspect ratio; the app logo
        // shows while loading and on failure.
        Glide.with(context)
                .load(aboutUsModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.imageViewProductImg);
        // A new listener is set on each bind, so a recycled row reports the product it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return auList.size();
    }

    /**
     * Looks up the image and title views once per row so each bind skips the layout search.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProductImg;
        private TextView textViewProductName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewProductImg = itemView.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
