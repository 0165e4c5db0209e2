/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). It fills no ad: every
 * load fails with no-fill, on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
