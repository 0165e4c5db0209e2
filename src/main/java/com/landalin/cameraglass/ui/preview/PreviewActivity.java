/*
 * Shows one image full screen inside a zoomable layout, taking its path from the PATH_IMAGE extra,
 * and offers share, delete and a way to reach the purchase screen. initialize injects dataManager
 * before anything reads it, registers on EventBus, sets up the remove-ads button and then requests
 * storage permissions. The image and its path text load only when both permissions are granted,
 * and onRestart repeats that check. The bouncing remove-ads button shows only without a purchase,
 * and a small native ad also needs a network connection and the banner flag; UPDATE_PURCHASE
 * events re-evaluate both, and onDestroy releases them.
 */
package com.landalin.cameraglass.ui.preview;

import android.Manifest;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.ui.customview.scaleimageview.OnZoomLayoutListener;
import com.landalin.cameraglass.ui.customview.scaleimageview.ZoomLayout;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.utils.AdUtil.BannerUtils;
import com.landalin.cameraglass.utils.AdUtil.InterstitialUtils;
import com.landalin.cameraglass.utils.AdUtil.NativeAdsUtils;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.DialogUtil;
import com.landalin.cameraglass.utils.MessageEvent;
import com.landalin.cameraglass.utils.UpdateSDCard;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreviewActivity extends BaseActivity {
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.tvPath) TextView tvPath;
    @BindView(R.id.layoutZoom) ZoomLayout zoomLayout;
    @BindView(R.id.ivRemoveAds) ImageView ivRemoveAds;
    @BindView(R.id.layoutNativeAds) LinearLayout layoutNativeAds;
    @BindView(R.id.llLayoutPreview) LinearLayout llLayoutPreview;
    @BindView(R.id.viewDark) LinearLayout viewDark;

    /**
     * Path from the launching intent. onRestart checks that it is not empty before requesting
     * permissions again.
     */
    private String path;
    /**
     * Set when a pinch finishes, so the touch-up that ends the pinch is not treated as a tap.
     * onTouchUp clears it again.
     */
    private boolean isZoom = false;
    /**
     * Holds the endless bounce on ivRemoveAds so it can be cancelled when the button hides, when
     * the bounce is restarted, or in onDestroy.
     */
    private ViewAnimator viewAnimator;

    /**
     * Ad returned by NativeAdsUtils.addSmallNativeAd, kept so that onDestroy can release it.
     */
    private UnifiedNativeAd nativeAd;
    private AdView adViewAdmob;

    @Inject
    IDataManager dataManager;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Injection must come first, because upatePurchase and addNativeAd below both read
        // dataManager.
        MyApplication.getInstance().getAppComponent().inject(this);
        // Registration lasts until onDestroy unregisters, so UPDATE_PURCHASE events reach
        // onMessageEvent during that time.
        EventBus.getDefault().register(this);
        upatePurchase();
        path = getIntent().getStringExtra("PATH_IMAGE");
        checkPermission();


        zoomLayout.setListener(new OnZoomLayoutListener() {
            @Override
            public void onZoomLayoutScale(float v) {

            }

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onScale(float v) {

            }

            @Override
            public void onScaleFinished(float v) {
                isZoom = true;
            }

            @Override
            public void onTouchUp() {
                // A plain tap toggles the path caption between VISIBLE and GONE, while a touch-up
                // that ends a pinch only resets isZoom. Example: pinch and release, and isZoom
                // goes true then false with the caption unchanged; the next tap toggles the
                // caption.
                if (!isZoom) {
                    if (tvPath.getVisibility() == View.VISIBLE) {
                        tvPath.setVisibility(View.GONE);
                    } else {
                        tvPath.setVisibility(View.VISIBLE);
                    }
                } else {
                    isZoom = false;
                }
            }
        });
        addNativeAd();

    }

    private void addNativeAd() {
        // All three conditions must hold: no purchase, a network connection, and the banner flag
        // on in local config. Otherwise no ad is requested and nativeAd keeps its previous value.
        if (!dataManager.isPurchased() && NetworkUtils.isConnected() && dataManager.getConfigLocal().isShowBanner()) {
            nativeAd = NativeAdsUtils.addSmallNativeAd(PreviewActivity.this, findViewById(R.id.layoutNativeAds), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The bounce repeats without end, so it is cancelled here to keep it from running after
        // the activity is gone.
        if (viewAnimator != null) viewAnimator.cancel();
        BannerUtils.destroy(adViewAdmob);
        NativeAdsUtils.destroy(nativeAd);
    }

    private void checkPermission() {
        // When any permission is denied, shows a snackbar on llLayoutPreview with a button that
        // opens the app's settings.
        MultiplePermissionsListener snackbarMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(llLayoutPreview, R.string.all_permissions_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .build();

        MultiplePermissionsListener permissionListener =
                new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Loads only when no permission was denied. Otherwise imageView stays
                        // empty and tvPath is not set, until a later check passes.
                        if (multiplePermissionsReport.getDeniedPermissionResponses().size() <= 0) {
                            Glide.with(PreviewActivity.this).load(path).into(imageView);
                            tvPath.setText(getString(R.string.string_path, path));
                        }
                    }

                    // The rationale callback does nothing with the token, so the request is
                    // neither continued nor cancelled here.
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {}

                };

        PermissionRequestErrorListener permissionErrorListener = new PermissionRequestErrorListener() {
            @Override public void onError(DexterError error) {
                LogUtils.e("There was an error: " + error.toString());
            }
        };
        // Both listeners receive every report: the first loads the image and the second shows the
        // denial snackbar.
        CompositeMultiplePermissionsListener allPermissionsListener =
                new CompositeMultiplePermissionsListener(permissionListener,
                        snackbarMultiplePermissionsListener);

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(allPermissionsListener).withErrorListener(permissionErrorListener)
                .check();

    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.action) {
            // Refreshes the remove-ads button first. Then it hides the ad container once
            // purchased, or calls addNativeAd again when the container is GONE, and addNativeAd
            // rechecks purchase, network and config itself.
            case "UPDATE_PURCHASE":
                upatePurchase();
                if (dataManager.isPurchased()) {
                    layoutNativeAds.setVisibility(View.GONE);
                } else {
                    if (layoutNativeAds.getVisibility() == View.GONE) {
                        addNativeAd();
                    }
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return from another screen, not when a permission dialog closes, which
        // only pauses this one. A permission granted in settings then loads the image on return.
        if (!StringUtils.isEmpty(path)) {
            checkPermission();
        }
    }


    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.ivShare, R.id.ivRemoveAds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRemoveAds:
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivShare:
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                // The dark overlay covers the screen while sharing starts, and goes whatever the result.
                viewDark.setVisibility(View.VISIBLE);
                CommonUtil.shareImageFile(this, new File(path));
                viewDark.setVisibility(View.GONE);
                break;
            case R.id.ivDelete:
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                DialogUtil.showConfirmDialog(this,
                        getResources().getString(R.string.title_delete),
                        getResources().getString(R.string.message_delete), new DialogUtil.DialogListener() {
                            @Override
                            public void positive() {
                                // Without a purchase and with the interstitial flag on, deletion
                                // waits for the callback passed to showInterstitialAd. Otherwise
                                // it happens at once. Both paths delete the file at path, call
                                // UpdateSDCard.updateSdCard and close this screen.
                                if (!dataManager.isPurchased() && dataManager.getConfigLocal().isShowInterstitial()) {
                                    InterstitialUtils.getInstance().showInterstitialAd(() -> {
                                        FileUtils.delete(path);
                                        UpdateSDCard.updateSdCard(PreviewActivity.this);
                                        finish();
                                    });
                                } else {
                                    FileUtils.delete(path);
                                    UpdateSDCard.updateSdCard(PreviewActivity.this);
                                    finish();
                                }
                            }

                            @Override
                            public void negative() {
                            }
                        });
                break;

        }
    }

    private void upatePurchase() {
        // Visibility is set first and then read back below, so the animation branch follows the
        // purchase state just applied.
        if (dataManager.isPurchased()) {
            ivRemoveAds.setVisibility(View.GONE);
        } else {
            ivRemoveAds.setVisibility(View.VISIBLE);
        }

        if (ivRemoveAds.getVisibility() == View.VISIBLE) {
            // The previous animator is cancelled before the field is replaced, so a running bounce
            // is never left without a reference.
            if (viewAnimator != null) viewAnimator.cancel();
            // Each bounce lasts 2000 ms and restarts forever until it is cancelled.
            viewAnimator = ViewAnimator.animate(ivRemoveAds)
                    .bounce()
                    .duration(2000)
                    .repeatMode(ValueAnimator.RESTART)
                    .repeatCount(ValueAnimator.INFINITE)
                    .start();
        } else {
            if (viewAnimator != null) {
                viewAnimator.cancel();
            }
        }
    }
}
