/*
 * Declares no methods; IDataManager extends it together with the network and preference
 * interfaces.
 */
package com.landalin.cameraglass.data.db;

public interface IDatabaseManager {
}
