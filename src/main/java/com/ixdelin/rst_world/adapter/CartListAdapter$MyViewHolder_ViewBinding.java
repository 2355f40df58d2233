/*
 * Connects a cart row's views to the matching fields of CartListAdapter.MyViewHolder and later
 * releases them. The constructor looks up each view in the inflated row by id, checks it against
 * the expected widget type and stores it on the holder. unbind clears those fields again and can
 * run only once per binding.
 */
package com.ixdelin.rst_world.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.rst_world.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CartListAdapter.MyViewHolder target;

    @UiThread
    public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks the id or holds another widget type;
        // the quoted field name goes into that error message.
        target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductID, "field 'textViewProductID'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductName, "field 'textViewProductName'", TextView.class);
        target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductBrand, "field 'textViewProductBrand'", TextView.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductPrice, "field 'textViewProductPrice'", TextView.class);
        target.textViewProductQTY = Utils.findRequiredViewAsType(source, R.id.txt_cartrow_ProductQTY, "field 'textViewProductQTY'", TextView.class);
        target.buttonPlusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Plus, "field 'buttonPlusQty'", Button.class);
        target.buttonMinusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Minus, "field 'buttonMinusQty'", Button.class);
        target.imageViewDeleteRow = Utils.findRequiredViewAsType(source, R.id.img_rowCartList_ProductRowClose, "field 'imageViewDeleteRow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartListAdapter.MyViewHolder target = this.target;
        // Because target is cleared before the fields, a second unbind finds null and throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once the binding is
        // released.
        target.textViewProductID = null;
        target.textViewProductName = null;
        target.textViewProductBrand = null;
        target.textViewProductPrice = null;
        target.textViewProductQTY = null;
        target.buttonPlusQty = null;
        target.buttonMinusQty = null;
        target.imageViewDeleteRow = null;
    }
}
