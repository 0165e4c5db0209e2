/*
 * Binds PreviewActivity's fields to views in its layout. Taps on the back, delete, share and
 * remove-ads buttons go to its onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the layout must already be set or the required
 * lookups throw. unbind clears the fields, detaches the four listeners and rejects a second call.
 */
package com.landalin.cameraglass.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.customview.scaleimageview.ZoomLayout;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null target marks the bindings as already cleared.
   */
  private PreviewActivity target;

  private View viewIvRemoveAds;

  private View viewIvBack;

  private View viewIvDelete;

  private View viewIvShare;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // The decor view spans the whole window, so ids are looked up across the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
    target.zoomLayout = Utils.findRequiredViewAsType(source, R.id.layoutZoom, "field 'zoomLayout'", ZoomLayout.class);
    // ivRemoveAds both fills a field and receives clicks, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivRemoveAds, "field 'ivRemoveAds' and method 'onViewClicked'");
    target.ivRemoveAds = Utils.castView(view, R.id.ivRemoveAds, "field 'ivRemoveAds'", ImageView.class);
    viewIvRemoveAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layoutNativeAds, "field 'layoutNativeAds'", LinearLayout.class);
    target.llLayoutPreview = Utils.findRequiredViewAsType(source, R.id.llLayoutPreview, "field 'llLayoutPreview'", LinearLayout.class);
    target.viewDark = Utils.findRequiredViewAsType(source, R.id.viewDark, "field 'viewDark'", LinearLayout.class);
    // Back, delete and share have no field in the activity. Only their listeners are set, and the
    // views are kept here so unbind can detach those listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvPath = null;
    target.zoomLayout = null;
    target.ivRemoveAds = null;
    target.layoutNativeAds = null;
    target.llLayoutPreview = null;
    target.viewDark = null;

    // Each listener captures the activity, so removing the listeners stops these views from
    // keeping it reachable.
    viewIvRemoveAds.setOnClickListener(null);
    viewIvRemoveAds = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
