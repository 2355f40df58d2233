package com.ixdelin.rst_world.Networks.Model;

/**
 * A product of the list reply, with the same keys as the home products.
 */
public class ECOShoppingProductSearchListModel extends ECOShoppingProductListModel {
}
