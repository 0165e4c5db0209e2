package com.landalin.cameraglass.data.network.response;

/**
 * Remote-tunable switches: the trial length, which ads show and the store page to rate.
 */
public class Config {
    private int trialDay;
    private boolean showNative;
    private boolean showBanner;
    private boolean showInterstitial;
    private String likeApp;

    public int getTrialDay() {
        return trialDay;
    }

    public boolean isShowNative() {
        return showNative;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public boolean isShowInterstitial() {
        return showInterstitial;
    }

    public String getLikeApp() {
        return likeApp;
    }
}
