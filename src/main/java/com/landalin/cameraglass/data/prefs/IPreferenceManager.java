package com.landalin.cameraglass.data.prefs;

import com.landalin.cameraglass.data.common.Setting;
import com.landalin.cameraglass.data.network.response.Config;

/**
 * Purchase state, the local config, the review flag and the camera setting.
 */
public interface IPreferenceManager {
    boolean isPurchased();

    void savePurchased(boolean isPurchased);

    Config getConfigLocal();

    boolean isReviewed();

    void saveReviewed(boolean isReviewed);

    Setting getSetting();

    void saveSetting(Setting setting);
}
