/*
 * Wires a MyPhotoAdapter.ViewHolder to its item layout. The constructor finds each required view
 * under the given root and stores it in the holder's fields. Taps on four of those views go to the
 * holder's single onViewClicked handler through debouncing listeners. The clickable views are also
 * kept here so that unbind can detach their listeners later. unbind reverses the construction and
 * may run only once.
 */
package com.landalin.cameraglass.ui.myphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalin.cameraglass.R;

public class MyPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyPhotoAdapter.ViewHolder target;

  private View viewLlName;

  private View viewLlShare;

  private View viewLlDelete;

  private View viewRlContent;

  public MyPhotoAdapter$ViewHolder_ViewBinding(final MyPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text only names the member in that error message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rlItemImage = Utils.findRequiredViewAsType(source, R.id.rlItemImage, "field 'rlItemImage'", RelativeLayout.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cvImage, "field 'cvImage'", CardView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    // This view both fills a field and receives clicks, so it is found once, then cast, and then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlContent only receives clicks and has no holder field, so the only reference to it is
    // viewRlContent, used by unbind.
    view = Utils.findRequiredView(source, R.id.rlContent, "method 'onViewClicked'");
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPhotoAdapter.ViewHolder target = this.target;
    // Nulling target first makes any later call fail here, before it reaches view fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvDate = null;
    target.rlItemImage = null;
    target.cvImage = null;
    target.tvSize = null;
    target.llName = null;
    target.llShare = null;
    target.llDelete = null;

    // Each anonymous listener captures the holder, so removing the listeners stops the views from
    // keeping the holder reachable.
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
  }
}
