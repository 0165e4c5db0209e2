/*
 * Implements IDataManager by forwarding each of its seven methods to the preference manager.
 * INetworkManager and IDatabaseManager declare no methods, so these seven make up the whole
 * interface. The three managers arrive through the constructor and are final, so one DataManager
 * keeps the same three for its life.
 */
package com.landalin.cameraglass.data;

import com.landalin.cameraglass.data.common.Setting;
import com.landalin.cameraglass.data.db.IDatabaseManager;
import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.network.response.Config;
import com.landalin.cameraglass.data.prefs.IPreferenceManager;

/**
 * Single entry point of the data layer. Every value the screens use is kept in preferences.
 */
public class DataManager implements IDataManager {
    private final INetworkManager networkManager;
    private final IPreferenceManager preferenceManager;
    private final IDatabaseManager databaseManager;

    /**
     * Takes the three managers as given, with no null checks. A null preference manager would only
     * fail on the first forwarded call.
     */
    public DataManager(INetworkManager networkManager, IPreferenceManager preferenceManager, IDatabaseManager databaseManager) {
        this.networkManager = networkManager;
        this.preferenceManager = preferenceManager;
        this.databaseManager = databaseManager;
    }

    @Override
    public boolean isPurchased() {
        // The result, including the false default for a missing key, comes entirely from the
        // preference manager.
        return preferenceManager.isPurchased();
    }

    @Override
    public void savePurchased(boolean isPurchased) {
        preferenceManager.savePurchased(isPurchased);
    }

    @Override
    public Config getConfigLocal() {
        return preferenceManager.getConfigLocal();
    }

    @Override
    public boolean isReviewed() {
        return preferenceManager.isReviewed();
    }

    @Override
    public void saveReviewed(boolean isReviewed) {
        preferenceManager.saveReviewed(isReviewed);
    }

    @Override
    public Setting getSetting() {
        return preferenceManager.getSetting();
    }

    @Override
    public void saveSetting(Setting setting) {
        preferenceManager.saveSetting(setting);
    }
}
