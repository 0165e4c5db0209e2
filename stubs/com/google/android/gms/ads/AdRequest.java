/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). It fills no ad: every
 * load fails with no-fill, on the main thread.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
