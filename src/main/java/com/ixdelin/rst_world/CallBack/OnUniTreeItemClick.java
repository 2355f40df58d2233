package com.ixdelin.rst_world.CallBack;

/**
 * Reports the user id of the tapped sales tree row.
 */
public interface OnUniTreeItemClick {
    public void getUniTreeItem(String id);
}
