/*
 * Shows the local cart as a scrollable list, one row per CartProductListModel, each with product
 * text, a quantity and a line price. The plus and minus buttons change a row's quantity in order:
 * first the row's text, then the database through BridgeDatabaseAdapter, then the model in the
 * shared list. After that they tell the CartItemEventListener and redraw every row. The delete
 * icon only reports the row id and product name to the listener; taking the model out of the list
 * goes through removeItem.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.CartProductListModel;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {
    /**
     * Backing list shared with the caller; quantity clicks edit its models in place and removeItem
     * removes from it.
     */
    private List<CartProductListModel> cplModel;
    private Context context;
    private CartItemEventListener listener;

    public CartListAdapter(List<CartProductListModel> cplModel, Context context, CartItemEventListener listener) {
        this.cplModel = cplModel;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist,parent,false);
        return new MyViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final CartProductListModel cartProductListModel =cplModel.get(position);
        // Stored so the delete click, which is wired once in the holder, reports the id of the
        // item now bound to this recycled row.
        holder.currentRowID = cartProductListModel.getRowID();
        holder.textViewProductID.setText("Product Id: " + cartProductListModel.getProductId());
        holder.textViewProductName.setText("Product Name: " + cartProductListModel.getProductName());
        holder.textViewProductBrand.setText("Brand: " + cartProductListModel.getProductBrand());
        holder.textViewProductQTY.setText(cartProductListModel.getProductQty());

        // The line price is unit price times quantity, with the quantity read back from the text
        // just set. For price "120.5" and quantity "2" the row shows "Price: 241.0 ৳". If the
        // price does not parse, it stays 0 and the quantity stays 1. If only the quantity fails,
        // the price is reset to 0, so either way the row shows 0.0 instead of throwing.
        double productPrice = 0.00;
        int qty = 1;
        try {
             productPrice = Double.parseDouble(cartProductListModel.getProductPrice());
             qty = Integer.parseInt(holder.textViewProductQTY.getText().toString());
        }
        catch (Exception e){
            productPrice = 0.00;
        }
        holder.textViewProductPrice.setText("Price: " + (qty*productPrice) +" ৳");
        // A new database adapter is made on every bind and captured by both click handlers of this
        // row.
        final BridgeDatabaseAdapter bridgeDatabaseAdapter = new BridgeDatabaseAdapter(context);

        holder.buttonPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is resolved when the click happens, not when the row is bound, so
                // the click reaches the model now at that row. Until the refresh after the last
                // change is laid out the row has no position, and the click does nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                CartProductListModel oldModel =  cplModel.get(holder.getAdapterPosition());


               // Quantity is capped at 50: at 49 a click sets 50, and at 50 nothing happens.
               int quantity = Integer.parseInt(oldModel.getProductQty());
               if(quantity<50)
               {
                  holder.textViewProductQTY.setText("" + ++quantity);
                   bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(),quantity+"");
                            cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(quantity));
                            // The last argument tells the listener which button fired, 0 for plus
                            // and 1 for minus. oldModel is the same object just updated, so it
                            // already carries the new quantity.
                            holder.mListener.onQuantityItemEvent(oldModel, quantity, 0);
                            // A full refresh rebinds every row, recomputing each line price from
                            // the updated quantity.
                            notifyDataSetChanged();

               }


            }
        });

        holder.buttonMinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                CartProductListModel oldModel =  cplModel.get(holder.getAdapterPosition());
                int quantity = Integer.parseInt(oldModel.getProductQty());
                // Quantity never goes below 1: at 2 a click sets 1, and at 1 nothing happens.
                if(quantity>1)
                {

                    holder.textViewProductQTY.setText("" + --quantity);
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(),quantity+"");
                    cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(quantity));
                    holder.mListener.onQuantityItemEvent(oldModel, quantity, 1);
                    notifyDataSetChanged();

                }

            }
        });





    }

    @Override
    public int getItemCount() {
        return cplModel.size();
    }

    /**
     * Removes by equality, not by position, then refreshes all rows; on an empty list it only
     * refreshes.
     */
    public void removeItem(CartProductListModel model) {
        if (cplModel.size() > 0) {
            cplModel.remove(model);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null rather than an empty list when there are no items, so callers must check for
     * null.
     */
    public List<CartProductListModel> getCartList() {
        if (cplModel != null && cplModel.size() > 0){
            return cplModel;
        }
        return null;
    }


    /**
     * Holds one row's views, bound by ButterKnife from the annotated ids, plus the row id set at
     * bind time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rowCartList_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_rowCartList_ProductName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowCartList_ProductBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowCartList_ProductPrice)
        TextView textViewProductPrice;

        @BindView(R.id.txt_cartrow_ProductQTY)
        TextView textViewProductQTY;
        @BindView(R.id.btn_cartrow_Plus)
        Button buttonPlusQty;
        @BindView(R.id.btn_cartrow_Minus)
        Button buttonMinusQty;
        @BindView(R.id.img_rowCartList_ProductRowClose)
        ImageView imageViewDeleteRow;
        int currentRowID;
        private CartItemEventListener mListener;

        public MyViewHolder(@NonNull View itemView, CartItemEventListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;

            imageViewDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound name text carries a display prefix, and stripping it hands the
                    // listener the bare product name.
                    listener.onRemoveItemEvent(currentRowID,textViewProductName.getText().toString().trim().replace("Product Name: ",""));
                }
            });

        }




    }

    public interface CartItemEventListener {
        void onRemoveItemEvent(final int rowID, final String productName);

        /**
         * pQty is the new quantity, and mQty is 0 for an increase or 1 for a decrease, as the
         * click handlers pass them.
         */
        void onQuantityItemEvent(CartProductListModel model, int pQty, int mQty);
    }


}
