package com.ixdelin.rst_world.interfaces;

/**
 * Reports the tapped home category (its name, as EcommerceCategoryAdapter passes it).
 */
public interface OnHomeCategoryListener {
    public void onHomeCategoryListener(String category);
}
