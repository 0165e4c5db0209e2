/*
 * Implements IPreferenceManager over the SharedPreferencesManager singleton, each method reading
 * or writing one AppConstant key. The two flags read as false when their key is missing. The
 * config and the setting are stored as whole objects under their own keys, and each has a fallback
 * when absent.
 */
package com.landalin.cameraglass.data.prefs;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.common.Setting;
import com.landalin.cameraglass.data.network.response.Config;
import com.landalin.cameraglass.utils.AppConstant;

/**
 * Keeps the app's values in SharedPreferencesManager, which DataModule initialises first.
 */
public class SharedPreferenceManager implements IPreferenceManager {

    @Override
    public boolean isPurchased() {
        // The third argument is the default, so a purchase flag that was never written reads as
        // false.
        return SharedPreferencesManager.getInstance().getValue(AppConstant.KEY_PURCHASED, Boolean.class, false);
    }

    @Override
    public void savePurchased(boolean isPurchased) {
        SharedPreferencesManager.getInstance().putValue(AppConstant.KEY_PURCHASED, isPurchased);
    }

    /**
     * The config saved in preferences, else the default one shipped in res/raw, so never null.
     */
    @Override
    public Config getConfigLocal() {
        // A config saved under KEY_CONFIG takes priority; a missing key yields null and triggers
        // the fallback below.
        Config config = SharedPreferencesManager.getInstance().getValue(AppConstant.KEY_CONFIG, Config.class, null);
        if (config == null) {
            // Each call that finds no saved config parses the raw resource again with a new Gson;
            // nothing here caches the result.
            config = new Gson().fromJson(ResourceUtils.readRaw2String(R.raw.config_default), Config.class);
        }
        return config;
    }

    @Override
    public boolean isReviewed() {
        // Like the purchase flag, a review flag that was never written reads as false.
        return SharedPreferencesManager.getInstance().getValue(AppConstant.KEY_REVIEWED, Boolean.class, false);
    }

    @Override
    public void saveReviewed(boolean isReviewed) {
        SharedPreferencesManager.getInstance().putValue(AppConstant.KEY_REVIEWED, isReviewed);
    }

    /**
     * The saved setting, or flash off when none was saved.
     */
    @Override
    public Setting getSetting() {
        Setting setting = SharedPreferencesManager.getInstance().getValue(AppConstant.KEY_SETTING, Setting.class, null);
        return setting != null ? setting : Setting.newBuilder().isTurnOnFlash(false).build();
    }

    @Override
    public void saveSetting(Setting setting) {
        // Stores the whole Setting object under KEY_SETTING, which getSetting reads back as a
        // Setting.
        SharedPreferencesManager.getInstance().putValue(AppConstant.KEY_SETTING, setting);
    }
}
