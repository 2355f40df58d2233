/*
 * Lists payment methods, giving each row a label and an icon chosen by matching its method name
 * against five fixed strings. A tap on a row reports that row's id through OnclickGetId. The owner
 * supplies both the list and the callback in the constructor, and the adapter reads the list
 * directly for its count and rows.
 */
package com.ixdelin.rst_world.activity.SelectMethod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.SelectMethod.ModelClass.PaymentDetails;

import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {
    private Context mcontext;
    private List<PaymentDetails> paymentDetailsList;
    /**
     * Receives the id of whichever row is tapped.
     */
    OnclickGetId onclickGetId;


    public VendorAdapter(Context mcontext, List<PaymentDetails> paymentDetailsList, OnclickGetId onclickGetId) {
        this.mcontext = mcontext;
        this.paymentDetailsList = paymentDetailsList;
        this.onclickGetId=onclickGetId;
    }

    @Override
    public VendorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_method_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendorAdapter.ViewHolder holder, int position) {
        // Final so the click listener below can capture this row's data.
        final PaymentDetails paymentDetails = paymentDetailsList.get(position);



        // Matching is exact and case-sensitive, so "bkash" matches no branch. A method that
        // matches none of the five strings sets neither the text nor the image.
        if (paymentDetails.getMethod().equals("bKash")) {
            holder.methodename.setText("bKash");
         // Loads a bundled drawable rather than a URL; the placeholder shows until Glide has
         // decoded it.
         Glide.with(mcontext.getApplicationContext()).load(R.drawable.bkash).placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Nagad")) {
            holder.methodename.setText("Nagad");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.nogod).placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Rocket")) {
            holder.methodename.setText("Rocket");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.rocket).placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Bank Account")) {
            holder.methodename.setText("Bank Account");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_bank_pro).placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("By Cash")) {
            holder.methodename.setText("By Cash");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_cash_payment).placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }

        // Each bind replaces the container's listener, so a recycled row reports the id of the
        // data it currently shows.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickGetId.getMethodId(paymentDetails.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return paymentDetailsList.size();
    }


    /**
     * Holds the icon, the label and the clickable container found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProductImg;
        private TextView methodename;
        private LinearLayout click;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewProductImg = (ImageView) itemView.findViewById(R.id.img_rowAboutUSProducts);
            methodename=itemView.findViewById(R.id.method_text);
            click = itemView.findViewById(R.id.click_lnr);
        }
    }
}
