/*
 * Binds the search screen's search view, category spinner and result list into the activity's
 * fields by view id, and sets them back to null on unbind.
 */
package com.ixdelin.rst_world.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.rst_world.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root, so views anywhere in the layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchCatagorySpinner = Utils.findRequiredViewAsType(source, R.id.search_catagory_spinner, "field 'searchCatagorySpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call hits the check above and throws.
    this.target = null;

    target.searchView = null;
    target.searchCatagorySpinner = null;
    target.recyclerView = null;
  }
}
