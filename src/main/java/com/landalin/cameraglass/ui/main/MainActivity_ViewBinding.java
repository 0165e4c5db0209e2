/*
 * Connects MainActivity's layout to its fields and clicks. It looks up the surface view and sends
 * clicks on the back and capture images to onViewClicked. It keeps both views so unbind can detach
 * their listeners and clear every reference.
 */
package com.landalin.cameraglass.ui.main;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewIvBack;

  private View viewIvCapture;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binding an activity searches from its window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // Both images share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCapture, "method 'onViewClicked'");
    viewIvCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;

    // Detaching the listeners stops the views from holding the activity through these anonymous
    // classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCapture.setOnClickListener(null);
    viewIvCapture = null;
  }
}
