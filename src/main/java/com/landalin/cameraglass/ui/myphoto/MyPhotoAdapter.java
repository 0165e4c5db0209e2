/*
 * Shows image files as grid cards in a RecyclerView, building on BaseRecyclerViewAdapter, which
 * supplies the item layout, the holder factory and binding through setData. Each holder sizes its
 * card from the screen width and fills in the thumbnail, name, size and modified time. Tapping the
 * card opens PreviewActivity with the file's absolute path. Rename and share are not handled here;
 * they are posted on the default EventBus as MessageEvent actions for a subscriber elsewhere, and
 * delete is posted the same way only after the user confirms a dialog.
 */
package com.landalin.cameraglass.ui.myphoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.base.BaseRecyclerViewAdapter;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.DialogUtil;
import com.landalin.cameraglass.utils.MessageEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPhotoAdapter extends BaseRecyclerViewAdapter<File> {

    /**
     * Passed to the delete confirm dialog, which is given this Activity rather than the base
     * adapter's context.
     */
    private Activity activity;
    /**
     * One formatter shared by all holders. It renders each file's lastModified milliseconds as
     * year-month-day with 24-hour time, in the default locale and time zone.
     */
    private SimpleDateFormat sdfHeader = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MyPhotoAdapter(Activity activity, List list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_photo;
    }

    @Override
    protected BaseRecyclerViewAdapter<File>.BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * ****************************************************************************************************************************************************
     * viewHolder
     */
    class ViewHolder extends BaseRecyclerViewAdapter<File>.BaseViewHolder {
        @BindView(R.id.ivPhoto) ImageView ivPhoto;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.rlItemImage) RelativeLayout rlItemImage;
        @BindView(R.id.cvImage) CardView cvImage;
        @BindView(R.id.tvSize) TextView tvSize;
        @BindView(R.id.llName) LinearLayout llName;
        @BindView(R.id.llShare) LinearLayout llShare;
        @BindView(R.id.llDelete) LinearLayout llDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Two columns with three 8sdp gaps (left, middle and right). Example: on a 1080 px
            // screen with 8sdp = 20 px, width = (1080 - 60) / 2 = 510 px.
            int width = (int) ((ScreenUtils.getScreenWidth() - context.getResources().getDimension(R.dimen._8sdp) * 3) / 2f);
            rlItemImage.getLayoutParams().width = width;
            // The card is a square inset by 5sdp on each side of the item. Example: with 5sdp = 12
            // px and width 510, each side is 510 - 24 = 486 px.
            cvImage.getLayoutParams().width = (int) (width - context.getResources().getDimension(R.dimen._5sdp) * 2);
            cvImage.getLayoutParams().height = (int) (width - context.getResources().getDimension(R.dimen._5sdp) * 2);
        }

        @OnClick({R.id.rlContent, R.id.llName, R.id.llShare, R.id.llDelete})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rlContent:
                    // Each branch also checks CommonUtil.isDoubleClick, on top of the listener's
                    // own debouncing, and drops the tap when it returns true.
                    if (CommonUtil.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, PreviewActivity.class);
                    // getLayoutPosition is read at click time, so the path comes from the row as
                    // it is currently laid out.
                    intent.putExtra("PATH_IMAGE", getItem(getLayoutPosition()).getAbsolutePath());
                    context.startActivity(intent);
                    break;
                case R.id.llName:
                    if (CommonUtil.isDoubleClick()) {
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent("RENAME_PHOTO", getItem(getLayoutPosition())));
                    break;
                case R.id.llShare:
                    if (CommonUtil.isDoubleClick()) {
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent("SHARE_PHOTO", getItem(getLayoutPosition())));
                    break;
                case R.id.llDelete:
                    if (CommonUtil.isDoubleClick()) {
                        return;
                    }
                    DialogUtil.showConfirmDialog(activity, context.getString(R.string.title_delete), context.getString(R.string.message_delete), new DialogUtil.DialogListener() {
                        @Override
                        public void positive() {
                            // The position is read again when the user confirms, so the posted
                            // file is whatever item this holder shows at that moment.
                            EventBus.getDefault().post(new MessageEvent("DELETE_PHOTO", getItem(getLayoutPosition())));
                        }

                        @Override
                        public void negative() {

                        }
                    });

                    break;
            }
        }

        @Override
        public void setData(File file) {
            // Glide loads the thumbnail asynchronously, while the text fields below are set at
            // once.
            Glide.with(context).load(file).into(ivPhoto);
            tvSize.setText(FileUtils.getSize(file));
            tvName.setText(file.getName());
            // format receives the long timestamp, which DateFormat.format(Object) accepts as a
            // Number of milliseconds.
            tvDate.setText("" + sdfHeader.format(file.lastModified()));
        }
    }
}
