package com.landalin.cameraglass.data.network;

/**
 * The backend's API, created by Retrofit in DataModule.
 */
public interface RetrofitService {
}
