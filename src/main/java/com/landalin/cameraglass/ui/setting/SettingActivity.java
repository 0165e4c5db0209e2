/*
 * Settings screen with a flash switch, a remove-ads button that opens PurchaseActivity, and a
 * native ad card that is shown only to users who have not purchased. initialize registers on the
 * EventBus and injects dataManager before reading the Config and the saved Setting. The switch
 * starts from Setting.isTurnOnFlash, and its label follows every change. An UPDATE_PURCHASE
 * message reruns updatePurchase, which hides or shows the ad card and the bouncing remove-ads
 * icon. onDestroy saves the switch state as a new Setting.
 */
package com.landalin.cameraglass.ui.setting;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.data.common.Setting;
import com.landalin.cameraglass.data.network.response.Config;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.utils.AdUtil.NativeAdsUtils;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {
    @Inject
    IDataManager dataManager;
    @BindView(R.id.ivRemoveAds)
    ImageView ivRemoveAds;
    @BindView(R.id.cvNativeAds)
    CardView cvNativeAds;
    @BindView(R.id.swTurnOnFlash)
    Switch swTurnOnFlash;
    @BindView(R.id.tvContentFlash)
    TextView tvContentFlash;
    private Config config;
    private Setting setting;
    /**
     * Kept so onDestroy can release it.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Bounce animation on ivRemoveAds; it is canceled before a new one starts and again in
     * onDestroy.
     */
    private ViewAnimator viewAnimator;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        MyApplication.getInstance().getAppComponent().inject(this);
        // Every read of dataManager here sits inside this check, but the switch listener below is
        // attached either way.
        if (dataManager != null) {
            config = dataManager.getConfigLocal();
            setting = dataManager.getSetting();
            // The ad is requested before updatePurchase decides whether the card is visible.
            addNativeAds();
            setting = dataManager.getSetting();
            updatePurchase();
            if (setting.isTurnOnFlash)
                tvContentFlash.setText(getResources().getString(R.string.content_setting_flash_turn_on));
            else
                tvContentFlash.setText(getResources().getString(R.string.content_setting_flash_turn_off));
            // The checked state is set before the listener is attached, so the listener does not
            // fire for the first value; the label comes from the branch above instead.
            swTurnOnFlash.setChecked(setting.isTurnOnFlash);
        }
        // Only the label follows the switch as it changes; the value is saved once, in onDestroy.
        swTurnOnFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    tvContentFlash.setText(getResources().getString(R.string.content_setting_flash_turn_on));
                else
                    tvContentFlash.setText(getResources().getString(R.string.content_setting_flash_turn_off));
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivRemoveAds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivRemoveAds:
                // Taps that CommonUtil.isDoubleClick reports as repeated are dropped, so
                // PurchaseActivity is not started twice.
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
        }
    }

    private void addNativeAds() {
        // Requests a large native ad into cvNativeAds only when the user has not purchased, the
        // device is online and Config.isShowNative is true; otherwise nativeAd keeps its previous
        // value.
        if (!dataManager.isPurchased() && NetworkUtils.isConnected()) {
            if (dataManager.getConfigLocal().isShowNative())
                nativeAd = NativeAdsUtils.addLargeNativeAd(this, cvNativeAds, null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Builds a fresh Setting from the switch alone; any other field is left to the builder.
        Setting setting = Setting.newBuilder()
                .isTurnOnFlash(swTurnOnFlash.isChecked())
                .build();
        dataManager.saveSetting(setting);
        super.onDestroy();
        // Releases the native ad, if one was loaded, and stops the bounce.
        NativeAdsUtils.destroy(nativeAd);
        if (viewAnimator != null) viewAnimator.cancel();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.action.equals("UPDATE_PURCHASE"))
            updatePurchase();
    }

    /**
     * A purchase hides both the icon and the ad card. Without one, the icon is shown, and an ad is
     * requested again if the card is GONE.
     */
    private void updatePurchase() {
        LogUtils.e("updatePurchase");
        ivRemoveAds.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);
        if (dataManager.isPurchased())
            cvNativeAds.setVisibility(View.GONE);
        else {
            // Only a GONE card triggers a new request, so a card that is already showing is not
            // reloaded.
            if (cvNativeAds.getVisibility() == View.GONE)
                addNativeAds();
        }
        // Reads the visibility just set on the icon: if it is visible, an endless 2000 ms bounce
        // restarts; if it is hidden, any running bounce is canceled.
        if (ivRemoveAds.getVisibility() == View.VISIBLE) {
            if (viewAnimator != null) viewAnimator.cancel();
            viewAnimator = ViewAnimator.animate(ivRemoveAds)
                    .bounce()
                    .duration(2000)
                    .repeatMode(ValueAnimator.RESTART)
                    .repeatCount(ValueAnimator.INFINITE)
                    .start();
        } else if (viewAnimator != null)
            viewAnimator.cancel();
    }
}
