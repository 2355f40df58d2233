/*
 * A screen whose only code passes the title "Product List" to SimpleScreenActivity.
 */
package com.ixdelin.rst_world.activity;

public class ProductListActivity extends SimpleScreenActivity {

    public ProductListActivity() {
        super("Product List");
    }
}
