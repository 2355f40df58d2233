/*
 * Connects PurchaseReportFragment's recyclerViewPurchaseList field to its view through
 * ButterKnife. The constructor finds the required RecyclerView by id in the inflated layout, and
 * unbind clears both that field and the link to the fragment.
 */
package com.ixdelin.rst_world.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.rst_world.R;

public class PurchaseReportFragment_ViewBinding implements Unbinder {
    private PurchaseReportFragment target;

    public PurchaseReportFragment_ViewBinding(PurchaseReportFragment target, View source) {
        this.target = target;

        target.recyclerViewPurchaseList = Utils.findRequiredViewAsType(source, R.id.rv_purchaseListReport, "field 'recyclerViewPurchaseList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseReportFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPurchaseList = null;
    }
}
