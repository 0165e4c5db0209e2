/*
 * Connects MyPhotoActivity's annotated fields and its click handler to the views of the inflated
 * layout. The constructor looks up each id under source, which is the window's decor view by
 * default, and fails with an exception naming the field or method when a view is missing or has
 * the wrong type. The remove-ads and back views get debouncing listeners that both call
 * onViewClick, and only the remove-ads view is also stored in a field. unbind clears every field
 * and listener and can run only once.
 */
package com.landalin.cameraglass.ui.myphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class MyPhotoActivity_ViewBinding implements Unbinder {
  private MyPhotoActivity target;

  private View ivRemoveAdsView;

  private View ivBackMyGalleryView;

  public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
    // The decor view holds the whole window, so every id set by setContentView can be found under
    // it; this needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyPhotoActivity_ViewBinding(final MyPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyGallery = Utils.findRequiredViewAsType(source, R.id.rvMyGallery, "field 'rvMyGallery'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveAds, "field 'ivRemoveAds' and method 'onViewClick'");
    target.ivRemoveAds = Utils.castView(view, R.id.ivRemoveAds, "field 'ivRemoveAds'", ImageView.class);
    ivRemoveAdsView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which works alongside the double-click check in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layoutNativeAds, "field 'layoutNativeAds'", LinearLayout.class);
    target.llLayoutMyPhoto = Utils.findRequiredViewAsType(source, R.id.llLayoutMyPhoto, "field 'llLayoutMyPhoto'", LinearLayout.class);
    target.viewDark = Utils.findRequiredViewAsType(source, R.id.viewDark, "field 'viewDark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackMyGallery, "method 'onViewClick'");
    ivBackMyGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyPhotoActivity target = this.target;
    // The target is cleared as the first step, so a second unbind fails here and not later on the
    // listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyGallery = null;
    target.llNoData = null;
    target.ivRemoveAds = null;
    target.layoutNativeAds = null;
    target.llLayoutMyPhoto = null;
    target.viewDark = null;

    // Removing the listeners drops their references to the activity, so views that stay alive do
    // not keep it in memory.
    ivRemoveAdsView.setOnClickListener(null);
    ivRemoveAdsView = null;
    ivBackMyGalleryView.setOnClickListener(null);
    ivBackMyGalleryView = null;
  }
}
