/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). It fills no ad: every
 * load fails with no-fill, on the main thread.
 */
package com.google.android.gms.ads;

/**
 * A banner. The app only releases one, and none is ever loaded here.
 */
public class AdView {
    public void destroy() {
    }
}
