/*
 * Shows cart entries from EcoCartListModel with image, name, price and quantity. Every change goes
 * through OnEcoCartItemClickListener; the adapter never changes the list's size or refreshes
 * itself. The plus and minus controls read the quantity from the row's text and keep it between 1
 * and 5. They write the new value into the model and hand that model to updateEcoCartQty. The
 * remove icon asks removeSingleEcoCart to delete the entry by its SQLite cart id, and out-of-range
 * requests show a Toast instead.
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
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.interfaces.OnEcoCartItemClickListener;

import java.util.List;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder>{

    private static final String TAG = "EcoCartProductAdapter";
    /**
     * Reset to 0 whenever a quantity change or a removal is accepted.
     */
    private int total_price = 0;
    private Context context;
    private List<EcoCartListModel> ecoCartList;
    private OnEcoCartItemClickListener ecoCartItemClickListener;
    /**
     * Scratch value shared by every row's handlers; each click overwrites it from its own row's
     * text before using it.
     */
    private int count;
    private String baseURL;


    public EcoCartProductAdapter(String baseURL, Context context, List<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
        this.baseURL=baseURL;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout,parent,false);
        return  new EcoCartProductViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull EcoCartProductViewHolder holder, final int position) {

        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);
        // The image URL is the base URL followed by the entry's image path, loaded through the
        // application context with a placeholder until it arrives.
        Glide.with(context.getApplicationContext()).
                load(baseURL+ecoCartListModel.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoCartProductImage);
        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());

       holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             // The starting value is the shown quantity, not the model's. From text "3" a click
             // makes 4 and is accepted; from "5" it makes 6 and shows the limit message.
             // Integer.valueOf throws if the text is not a whole number.
             count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
               count++;
               if(count < 6){
                   total_price = 0;
                   // The model is updated before the listener is called, so updateEcoCartQty
                   // receives the new quantity. This handler does not touch the row text, so the
                   // row shows the new value only after it is bound again.
                   ecoCartListModel.setQuantity(String.valueOf(count));
                   // The model is looked up by the position captured when the row was bound.
                   ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));

               }
               else{
                   Toast.makeText(context, "Maximum 5 Qty one item at once!", Toast.LENGTH_SHORT).show();
               }


           }
       });

       holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
               count--;
               // This is the lower bound: from "2" a click makes 1 and is accepted, and from "1"
               // it makes 0 and the message appears.
               if(count > 0 ){
                   total_price = 0;
                   ecoCartListModel.setQuantity(String.valueOf(count));
                   ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));

               }
               else{
                   Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
               }
           }
       });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last remaining entry cannot be removed here; with one item in the list the
                // click only shows a message.
                if(ecoCartList.size() > 1){
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());
                    total_price = 0;
                }

                else{
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    /**
     * Holds the row's views; the plus and minus controls are TextViews used as buttons.
     */
    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder{

        private ImageView ecoCartProductImage,ecoRemoveSingleCart;
        private TextView ecoCartProductName, ecoCartProductPrice, ecoCartProductQty,ecoCartProductQtyAdd,ecoCartProductQtyRemove;
        public EcoCartProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);


        }
    }
}
