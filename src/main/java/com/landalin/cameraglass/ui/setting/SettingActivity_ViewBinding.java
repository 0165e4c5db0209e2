/*
 * Looks up the settings screen's ad card, remove-ads icon, flash switch and its label under a
 * source view, and stores them in SettingActivity's fields. Clicks on ivRemoveAds and ivBack are
 * sent to onViewClicked. unbind clears the fields and the listeners, and a second call throws.
 */
package com.landalin.cameraglass.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;

  private View ivRemoveAdsView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field description if the
    // id is absent or has another type.
    target.cvNativeAds = Utils.findRequiredViewAsType(source, R.id.cvNativeAds, "field 'cvNativeAds'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveAds, "field 'ivRemoveAds' and method 'onViewClicked'");
    target.ivRemoveAds = Utils.castView(view, R.id.ivRemoveAds, "field 'ivRemoveAds'", ImageView.class);
    ivRemoveAdsView = view;
    // The debouncing listener drops clicks until a posted task re-enables it; this adds to the
    // CommonUtil.isDoubleClick check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swTurnOnFlash = Utils.findRequiredViewAsType(source, R.id.swTurnOnFlash, "field 'swTurnOnFlash'", Switch.class);
    target.tvContentFlash = Utils.findRequiredViewAsType(source, R.id.tvContentFlash, "field 'tvContentFlash'", TextView.class);
    // ivBack has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvNativeAds = null;
    target.ivRemoveAds = null;
    target.swTurnOnFlash = null;
    target.tvContentFlash = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRemoveAdsView.setOnClickListener(null);
    ivRemoveAdsView = null;
  }
}
