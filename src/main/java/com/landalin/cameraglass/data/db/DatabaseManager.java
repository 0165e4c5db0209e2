/*
 * Implements IDatabaseManager, which declares no methods, so it adds no behaviour.
 */
package com.landalin.cameraglass.data.db;

public class DatabaseManager implements IDatabaseManager {
}
