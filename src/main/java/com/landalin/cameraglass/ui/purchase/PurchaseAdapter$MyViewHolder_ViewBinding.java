/*
 * Looks up the price, period and container views inside one row of the purchase list and stores
 * them in that row's MyViewHolder. unbind clears those fields and throws if it is called twice. A
 * missing id fails at construction with IllegalStateException.
 */
package com.landalin.cameraglass.ui.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;
import com.landalin.cameraglass.utils.AutoResizeTextView;

public class PurchaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.MyViewHolder target;

  public PurchaseAdapter$MyViewHolder_ViewBinding(PurchaseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row layout must declare tvPrice as an AutoResizeTextView, or this typed lookup fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AutoResizeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llItemPurchase = Utils.findRequiredViewAsType(source, R.id.llItemPurchase, "field 'llItemPurchase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTime = null;
    target.llItemPurchase = null;
  }
}
