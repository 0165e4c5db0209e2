/*
 * Shows the subscription products from SubscriptionManager in a two-column grid and starts a
 * purchase for the product the adapter has selected. initialize registers on the EventBus and
 * injects dataManager before it reads the local Config, so injection must come before any
 * dataManager use; onDestroy unregisters. The Config trial-day count picks the button text and the
 * info text. EventBus messages either close the screen after a purchase update or load a fresh
 * product list into the adapter.
 */
package com.landalin.cameraglass.ui.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.data.network.response.Config;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.MessageEvent;
import com.landalin.cameraglass.utils.SubscriptionManager;

import java.util.ArrayList;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseActivity extends BaseActivity {
    @Inject
    IDataManager dataManager;
    @BindView(R.id.rclItemPurchase)
    RecyclerView rclItemPurchase;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.inforSub)
    TextView inforSub;
    private PurchaseAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and it is replaced on each UPDATE_SKU_LIST
     * message.
     */
    private ArrayList<SkuDetails> skuDetailsList;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        MyApplication.getInstance().getAppComponent().inject(this);
        // If Config is null, both texts keep whatever the layout gives them.
        Config config = dataManager.getConfigLocal();
        if (config != null) {
            int tryDay = config.getTrialDay();
            // A positive trial length such as 7 is formatted into both strings; zero or a negative
            // value falls back to the plain subscribe texts.
            if (tryDay > 0) {
                tvBuy.setText(StringUtils.getString(R.string.start_with_trial, tryDay));
                inforSub.setText(StringUtils.getString(R.string.infor_subcription, tryDay));
            } else {
                tvBuy.setText(getResources().getString(R.string.subscribe));
                inforSub.setText(getResources().getString(R.string.infor_subcription_no_tried));

            }
        }
        // If this list has no items, getCurrentSkuDetail returns null until an UPDATE_SKU_LIST
        // message supplies a new list.
        skuDetailsList = SubscriptionManager.getInstance().getSkuDetailsList();
        adapter = new PurchaseAdapter(this, skuDetailsList);
        rclItemPurchase.setLayoutManager(new GridLayoutManager(this, 2));
        rclItemPurchase.setAdapter(adapter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any action other than the two below is ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.action.equals("UPDATE_PURCHASE")) {
            finish();
        } else if (event.action.equals("UPDATE_SKU_LIST")) {
            // Fetches the list again and replaces the adapter's data with it.
            skuDetailsList = SubscriptionManager.getInstance().getSkuDetailsList();
            adapter.setList(skuDetailsList);
        }
    }

    @OnClick({R.id.ivClose, R.id.tvBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.tvBuy:
                // Taps that CommonUtil.isDoubleClick reports as repeated are dropped before any
                // billing call.
                if (CommonUtil.isDoubleClick()) return;
                // With no product to buy, it asks SubscriptionManager for the list again when
                // online and otherwise only shows a toast; the grid is refilled only when an
                // UPDATE_SKU_LIST message arrives.
                if (adapter.getCurrentSkuDetail() == null) {
                    if (NetworkUtils.isConnected())
                        SubscriptionManager.getInstance().getSkuDetailsList();
                    else
                        ToastCompat.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes this activity and the selected product to SubscriptionManager to
                    // begin the subscription.
                    SubscriptionManager.getInstance().subcription(this, adapter.getCurrentSkuDetail());
                }
                break;
        }
    }
}
