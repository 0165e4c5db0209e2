/*
 * Lists subscription products for PurchaseActivity and tracks one selected index, currentPosition,
 * which every row shares. Tapping a row moves the selection and redraws all rows so only the
 * tapped one is marked selected. getCurrentSkuDetail returns the product at that index for the buy
 * button.
 */
package com.landalin.cameraglass.ui.purchase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.base.BaseRecyclerViewAdapter;
import com.landalin.cameraglass.utils.AutoResizeTextView;

import java.util.List;

public class PurchaseAdapter extends BaseRecyclerViewAdapter<SkuDetails> {
    /**
     * Only the constructor and row taps write this index.
     */
    private int currentPosition = 0;


    public PurchaseAdapter(Context context, List<SkuDetails> list) {
        super(context, list);
        // Preselects the second-to-last product: four items give index 2, two give 0, and zero or
        // one item give 0.
        if (getItemCount() <= 1)
            currentPosition = 0;
        else currentPosition = getItemCount() - 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_purchase;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }


    public SkuDetails getCurrentSkuDetail() {
        // Returns null for an empty list instead of reading index 0.
        if (getItemCount() == 0) return null;
        return getItem(currentPosition);
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tvPrice)
        AutoResizeTextView tvPrice;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llItemPurchase)
        LinearLayout llItemPurchase;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the position as last laid out; notifyDataSetChanged
                    // then rebinds every row, which clears the mark on the old selection.
                    currentPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(SkuDetails data) {
            tvPrice.setText(data.getPrice());
            tvTime.setText(getTime(data.getSubscriptionPeriod()));
            // Marks the container as selected only in the row at currentPosition, so the layout
            // can style that row differently.
            llItemPurchase.setSelected(getLayoutPosition() == currentPosition);
        }
    }

    /**
     * Maps an ISO 8601 period such as P3M to its label; any other value, P1W for example, returns
     * an empty string.
     */
    private String getTime(String period) {
        String time = "";
        switch (period) {
            case "P1M":
                time = context.getResources().getString(R.string.monthly);
                break;
            case "P3M":
                time = context.getResources().getString(R.string.month3);
                break;
            case "P6M":
                time = context.getResources().getString(R.string.month6);
                break;
            case "P1Y":
                time = context.getResources().getString(R.string.yearly);
                break;
        }

        return time;
    }


}
