/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). It fills no ad: every
 * load fails with no-fill, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
