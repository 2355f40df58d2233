package com.ixdelin.rst_world.interfaces;

/**
 * Reports the position of the product whose add-to-cart area was tapped.
 */
public interface OnAddToCartListener {
    public void getProductToAddCart(int position);
}
