/*
 * The home screen sends the user to the settings, camera, photo library and purchase screens,
 * shows a large native ad to non-purchasers, and on back offers an exit dialog that can carry a
 * smiley rating. initialize registers for EventBus messages, injects dataManager, and then sets
 * the Remove Ads entry, starts the update check and adds the ad. When an UPDATE_PURCHASE message
 * arrives, onMessageEvent updates that entry and the ad card. onDestroy releases the ad, stops
 * event delivery and closes any exit dialog that is still showing.
 */
package com.landalin.cameraglass.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.ui.main.MainActivity;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.ui.setting.SettingActivity;
import com.landalin.cameraglass.utils.AdUtil.InterstitialUtils;
import com.landalin.cameraglass.utils.AdUtil.NativeAdsUtils;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.DialogUtil;
import com.landalin.cameraglass.utils.MessageEvent;
import com.hsalf.smilerating.SmileRating;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the injected data manager, the bound views, and the ad and dialog that onDestroy must
 * release.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Set during initialize and read for the purchase flag, the review flag and the local config
     * flags.
     */
    @Inject
    IDataManager dataManager;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.llRemoveAds)
    LinearLayout llRemoveAds;
    @BindView(R.id.viewDark)
    LinearLayout viewDark;
    @BindView(R.id.layoutNativeAds)
    LinearLayout layoutNativeAds;
    @BindView(R.id.cvNativeAds)
    CardView cvNativeAds;

    private ViewAnimator viewAnimator;
    /**
     * Stays null unless addNativeAd has loaded an ad, and is passed to NativeAdsUtils.destroy in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Holds the latest exit dialog; a high rating dismisses it, and onDestroy closes it if it is
     * still showing.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent gets purchase updates
        // while the screen lives.
        EventBus.getDefault().register(this);
        // Injection has to come before upatePurchase and addNativeAd, because both read
        // dataManager.
        MyApplication.getInstance().getAppComponent().inject(this);
        upatePurchase();
        checkUpdate();
        addNativeAd();
    }

    @Override
    public void onBackPressed() {
        // Non-purchasers see an interstitial first, and the exit dialog is opened from its
        // callback.
        if (!dataManager.isPurchased()) {
            InterstitialUtils.getInstance().showInterstitialAd(() -> createExitDialog());
        } else {
            createExitDialog();
        }
    }

    @OnClick({R.id.llSetting, R.id.llCamera, R.id.llLibrary, R.id.llRemoveAds})
    public void onViewClick(View view) {
        // Each branch drops a quick repeat tap before it launches a screen.
        switch (view.getId()) {
            case R.id.llSetting:
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.llCamera:
                if (CommonUtil.isDoubleClick()) return;
                // Dims the screen while the camera screen starts, and onResume hides the overlay
                // again on return.
                if (!isFinishing()) viewDark.setVisibility(View.VISIBLE);
                if (!isFinishing()) viewDark.setVisibility(View.VISIBLE);

                ActivityUtils.startActivity(MainActivity.class);
                break;
            case R.id.llLibrary:
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(MyPhotoActivity.class);
                break;
            case R.id.llRemoveAds:
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
        }
    }

    private void checkUpdate() {
        // Checks the Google Play listing and shows a dialog that can't be cancelled: Update opens
        // the store page for the hard-coded package id, Later only closes the dialog, and null is
        // passed as the do-not-show-again label.
        new AppUpdater(this).setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .setTitleOnUpdateAvailable("Update available!")
                .setContentOnUpdateAvailable("Please update new version!")
                .setTitleOnUpdateNotAvailable("Update not available")
                .setContentOnUpdateNotAvailable("No update available. Check for updates again later!")
                .setButtonUpdate("Update")
                .setButtonUpdateClickListener((dialog, which) -> {
                    CommonUtil.likeApp(this, "com.landalin.cameraglass");
                })
                .setButtonDismiss("Later")
                .setButtonDismissClickListener((dialog, which) -> {
                })
                .setButtonDoNotShowAgain(null)
                .setIcon(R.drawable.logo_app)
                .setCancelable(false).start();
    }

    private void addNativeAd() {
        // An ad loads only when all three hold: not purchased, network connected, and native ads
        // enabled in the local config; otherwise nativeAd keeps its previous value.
        if (!dataManager.isPurchased() && NetworkUtils.isConnected() && dataManager.getConfigLocal().isShowNative()) {
            nativeAd = NativeAdsUtils.addLargeNativeAd(this, cvNativeAds, null);
        }
    }


    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only the UPDATE_PURCHASE action is handled, and all other actions are ignored.
        if (event.action.equals("UPDATE_PURCHASE")) {
            upatePurchase();
            // A purchase hides the ad card; without a purchase, a new ad is requested only if the
            // card is currently hidden.
            if (dataManager.isPurchased()) {
                cvNativeAds.setVisibility(View.GONE);
            } else {
                if (cvNativeAds.getVisibility() == View.GONE) {
                    addNativeAd();
                }
            }
        }
    }

    private void upatePurchase() {
        // The Remove Ads entry is visible only to non-purchasers.
        llRemoveAds.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);
    }


    private void createExitDialog() {
        // Stops early if the activity is finishing, because a dialog needs a live window.
        if (isFinishing()) return;
        alertDialog = DialogUtil.showExitDialog(this,
                dataManager.isReviewed(),
                getResources().getString(R.string.title_exit_app),
                getResources().getString(R.string.recommend_rate_app),
                getResources().getString(R.string.message_exit_app),
                getResources().getString(R.string.exit),
                getResources().getString(R.string.cancel));

        // The rating view is attached only until the user has reviewed, and after that the dialog
        // shows only what DialogUtil built.
        if (!dataManager.isReviewed())
            alertDialog.setView(createContentView(true));
        // Checked again just before show, since showing on the window of a finishing activity can
        // fail.
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * Builds the rating content, and its listener runs each time a smiley is picked, reselection
     * included.
     */
    private View createContentView(boolean isBackPress) {
        View view = LayoutInflater.from(this).inflate(R.layout.content_exit_dialog, null);
        SmileRating smileRating = view.findViewById(R.id.smileRating);
        smileRating.setOnSmileySelectionListener((smiley, reselected) -> {
            // Low ratings ask for feedback by mail, high ratings open the store page
            switch (smiley) {
                // Ratings 0 to 2 open a mail chooser for feedback and mark the app reviewed, and
                // the dialog stays open.
                case 0:
                case 1:
                case 2:
                    CommonUtil.sendMail(this, "Feedback Camera Glass", getResources().getString(R.string.choose_email));
                    dataManager.saveReviewed(true);
                    break;
                case 3:
                case 4:
                    // Ratings 3 and 4 open the store link from the local config only when one is
                    // set, and mark the app reviewed only then; the dialog is dismissed either
                    // way.
                    if (dataManager.getConfigLocal() != null && !TextUtils.isEmpty(dataManager.getConfigLocal().getLikeApp())) {
                        CommonUtil.likeApp(this, dataManager.getConfigLocal().getLikeApp());
                        dataManager.saveReviewed(true);
                    }
                    alertDialog.dismiss();
                    break;
            }
        });

        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the dim overlay that was set when the camera screen was launched.
        if (!isFinishing()) viewDark.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd may still be null here if no ad was loaded.
        NativeAdsUtils.destroy(nativeAd);
        EventBus.getDefault().unregister(this);
        // Dismissing a showing dialog keeps its window from outliving the activity.
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }
}
