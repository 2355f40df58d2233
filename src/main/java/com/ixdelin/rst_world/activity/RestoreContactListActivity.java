/*
 * Restore Contact List screen that uses ButterKnife to bind its RecyclerView and its "add all"
 * button after super.onCreate; nothing here gives either view data or a listener.
 */
package com.ixdelin.rst_world.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.rst_world.R;

public class RestoreContactListActivity extends SimpleScreenActivity {

    @BindView(R.id.rv_restoreContactList) RecyclerView recyclerViewRestoreList;
    @BindView(R.id.btn_restoreContactList_AddAll) Button buttonAddAlll;

    public RestoreContactListActivity() {
        super("Restore Contact List", R.layout.activity_restore_contact_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
