package com.landalin.cameraglass.data;

import com.landalin.cameraglass.data.db.IDatabaseManager;
import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.prefs.IPreferenceManager;

/**
 * What the screens read and save, through the network, preference and database managers.
 */
public interface IDataManager extends INetworkManager, IPreferenceManager, IDatabaseManager {
}
