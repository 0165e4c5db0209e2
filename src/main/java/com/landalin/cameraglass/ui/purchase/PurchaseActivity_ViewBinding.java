/*
 * Finds the purchase screen's views under a source view, stores them in PurchaseActivity's fields
 * and routes clicks on tvBuy and ivClose to onViewClicked. unbind reverses this, and it may run
 * only once.
 */
package com.landalin.cameraglass.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  private View tvBuyView;

  private View ivCloseView;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is missing
    // from the layout or has the wrong type.
    target.rclItemPurchase = Utils.findRequiredViewAsType(source, R.id.rclItemPurchase, "field 'rclItemPurchase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener drops further clicks until a posted task re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inforSub = Utils.findRequiredViewAsType(source, R.id.inforSub, "field 'inforSub'", TextView.class);
    // ivClose has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclItemPurchase = null;
    target.tvBuy = null;
    target.inforSub = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
