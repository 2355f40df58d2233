package com.ixdelin.rst_world.interfaces;

import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;

/**
 * Cart row actions: remove one row by its SQLite id, or store a changed quantity.
 */
public interface OnEcoCartItemClickListener {
    public void removeSingleEcoCart(int sqliteCartId);
    public void updateEcoCartQty(EcoCartListModel model);
}
