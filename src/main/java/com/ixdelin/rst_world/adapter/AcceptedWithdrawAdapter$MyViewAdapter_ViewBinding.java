/*
 * Connects the six TextView fields of an AcceptedWithdrawAdapter row holder to views in its
 * layout, and releases them again on unbind.
 */
package com.ixdelin.rst_world.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.rst_world.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewAdapter target;

  public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not a TextView.
    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewAdapter target = this.target;
    // unbind works once: target is cleared first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object itself lives on.
    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
  }
}
