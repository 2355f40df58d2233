/*
 * Fills the user-details screen's image, five text fields and floating button from the layout by
 * id. On unbind, it sets each of them back to null so the activity holds no views. The
 * one-argument constructor roots the lookups at the window's decor view; the two-argument one can
 * take any view that contains these ids.
 */
package com.ixdelin.rst_world.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.rst_world.R;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or points at
    // another view type.
    target.userImage_iv = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'userImage_iv'", ImageView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.search_details_userID, "field 'textViewUserId'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.search_details_user, "field 'textViewUser'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_details_userName, "field 'textViewUserName'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.search_details_Rank, "field 'textViewRank'", TextView.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.search_details_MobileNumber, "field 'textViewMobileNumber'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing it, so the fields can still be nulled. A second
    // unbind finds null and throws.
    SearchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage_iv = null;
    target.textViewUserId = null;
    target.textViewUser = null;
    target.textViewUserName = null;
    target.textViewRank = null;
    target.textViewMobileNumber = null;
    target.fab = null;
  }
}
