/*
 * Connects RePurchaseCommissionFragment's recyclerViewRePurchaseComm field to its view through
 * ButterKnife. The constructor finds the required RecyclerView by id in the inflated layout, and
 * unbind clears both that field and the link to the fragment.
 */
package com.ixdelin.rst_world.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.rst_world.R;

public class RePurchaseCommissionFragment_ViewBinding implements Unbinder {
    private RePurchaseCommissionFragment target;

    public RePurchaseCommissionFragment_ViewBinding(RePurchaseCommissionFragment target, View source) {
        this.target = target;

        target.recyclerViewRePurchaseComm = Utils.findRequiredViewAsType(source, R.id.rv_rePurchaseComm, "field 'recyclerViewRePurchaseComm'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RePurchaseCommissionFragment target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewRePurchaseComm = null;
    }
}
