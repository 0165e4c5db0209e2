/*
 * Declares no methods; IDataManager extends it together with the preference and database
 * interfaces.
 */
package com.landalin.cameraglass.data.network;

public interface INetworkManager {
}
