package com.ixdelin.rst_world.interfaces;

/**
 * Reports the id of the product the user tapped.
 */
public interface OnShoppingItemClickListener {
    public void ShoppingItemOnClick(String productId);
}
