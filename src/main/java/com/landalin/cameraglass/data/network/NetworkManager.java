/*
 * Keeps the RetrofitService it is given; INetworkManager declares no methods to implement.
 */
package com.landalin.cameraglass.data.network;

public class NetworkManager implements INetworkManager {
    private final RetrofitService retrofitService;

    public NetworkManager(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }
}
