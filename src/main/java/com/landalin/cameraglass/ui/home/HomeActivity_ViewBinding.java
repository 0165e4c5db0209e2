/*
 * Connects HomeActivity's ButterKnife-annotated fields and click handler to views found under a
 * root view. The constructor looks up each required view by id and fails if one is missing or has
 * the wrong type. It keeps the four clickable views so that unbind can detach their listeners, and
 * all four route to onViewClick. unbind may run only once; it nulls the target's view fields and
 * this object's references.
 */
package com.landalin.cameraglass.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View llRemoveAdsView;

  private View llCameraView;

  private View llLibraryView;

  private View llSettingView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    // llRemoveAds is both a bound field and a click target, so it is looked up once and used for
    // both.
    View view = Utils.findRequiredView(source, R.id.llRemoveAds, "field 'llRemoveAds' and method 'onViewClick'");
    target.llRemoveAds = Utils.castView(view, R.id.llRemoveAds, "field 'llRemoveAds'", LinearLayout.class);
    llRemoveAdsView = view;
    // Debouncing listeners hold back rapid repeat clicks, in addition to the
    // CommonUtil.isDoubleClick check in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.viewDark = Utils.findRequiredViewAsType(source, R.id.viewDark, "field 'viewDark'", LinearLayout.class);
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layoutNativeAds, "field 'layoutNativeAds'", LinearLayout.class);
    target.cvNativeAds = Utils.findRequiredViewAsType(source, R.id.cvNativeAds, "field 'cvNativeAds'", CardView.class);
    // Camera, library and setting have a click handler but no field, so only the local reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'onViewClick'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLibrary, "method 'onViewClick'");
    llLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.llRemoveAds = null;
    target.viewDark = null;
    target.layoutNativeAds = null;
    target.cvNativeAds = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    llRemoveAdsView.setOnClickListener(null);
    llRemoveAdsView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llLibraryView.setOnClickListener(null);
    llLibraryView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
