/*
 * Wraps Google Mobile Ads for the app in three static nested helpers. InterstitialUtils is a
 * lazily created singleton holding one interstitial. MyApplication loads the first one, and each
 * show or skip loads the next, so loadInterstitialAd must run before showInterstitialAd can show
 * anything. NativeAdsUtils requests a native ad per call and renders it as a text view in the
 * caller's container. The destroy helpers release native and banner ads and ignore null.
 */
package com.landalin.cameraglass.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The app's ads: the interstitial, native ads in a screen's container, and banner clean-up.
 */
public class AdUtil {

    public static class InterstitialUtils {
        private static InterstitialUtils instance;
        private Context context;
        private InterstitialAd interstitialAd;

        public static InterstitialUtils getInstance() {
            // Created on first use; all callers then share one interstitial and its stored
            // context.
            if (instance == null) instance = new InterstitialUtils();
            return instance;
        }

        public void loadInterstitialAd(Context context) {
            // Keeping the application context rather than the one passed lets a screen call this
            // without the singleton holding on to that screen.
            this.context = context.getApplicationContext();
            // Builds a fresh InterstitialAd on every call, replacing the one held, and starts its
            // load.
            interstitialAd = new InterstitialAd(this.context);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        /**
         * Shows a loaded interstitial and runs the listener once it closes, or runs it at once
         * when none is loaded; then loads the next.
         */
        public void showInterstitialAd(AdCloseListener listener) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The listener is set again on every show, so only the latest caller's callback
                // runs when the ad closes.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                        // Reloads after the close so the next call has an ad ready.
                        loadInterstitialAd(context);
                    }
                });
                interstitialAd.show();
            } else {
                listener.onAdClosed();
                // context is null only if loadInterstitialAd never ran; the listener still runs,
                // but nothing is loaded.
                if (context != null) loadInterstitialAd(context);
            }
        }

        public interface AdCloseListener {
            void onAdClosed();
        }
    }

    public static class NativeAdsUtils {
        public static UnifiedNativeAd addLargeNativeAd(Activity activity, ViewGroup container, AdListener listener) {
            return addNativeAd(activity, container, true, listener);
        }

        public static UnifiedNativeAd addSmallNativeAd(Activity activity, ViewGroup container, AdListener listener) {
            return addNativeAd(activity, container, false, listener);
        }

        /**
         * Requests a native ad and shows it in the container when it arrives; returns the ad
         * delivered by then, if any.
         */
        private static UnifiedNativeAd addNativeAd(Activity activity, ViewGroup container, boolean isLarge, AdListener listener) {
            // A one-element array lets the lambda, which may only capture effectively final
            // locals, store the ad.
            UnifiedNativeAd[] nativeAd = new UnifiedNativeAd[1];
            AdLoader.Builder builder = new AdLoader.Builder(activity).forUnifiedNativeAd(ad -> {
                // If the screen was destroyed before the ad arrived, the ad is released and
                // nothing is added to the container.
                if (activity.isDestroyed()) {
                    ad.destroy();
                    return;
                }
                nativeAd[0] = ad;
                // Clearing first makes a repeated call replace the old ad's view rather than stack
                // a second one.
                container.removeAllViews();
                TextView adView = new TextView(activity);
                // The large form shows the headline and body on two lines; the small form shows
                // the headline only.
                adView.setText(isLarge ? ad.getHeadline() + "\n" + ad.getBody() : ad.getHeadline());
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            });
            // The listener is optional; with null, the loader runs without one.
            if (listener != null) builder.withAdListener(listener);
            builder.build().loadAd(new AdRequest.Builder().build());
            return nativeAd[0];
        }

        public static void destroy(UnifiedNativeAd nativeAd) {
            if (nativeAd != null) nativeAd.destroy();
        }
    }

    public static class BannerUtils {
        public static void destroy(AdView adView) {
            if (adView != null) adView.destroy();
        }
    }
}
