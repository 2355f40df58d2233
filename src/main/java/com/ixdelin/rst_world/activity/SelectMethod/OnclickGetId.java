/*
 * Callback that receives the id of a tapped payment-method row.
 */
package com.ixdelin.rst_world.activity.SelectMethod;

public interface OnclickGetId {
    public void getMethodId(String id);
}
