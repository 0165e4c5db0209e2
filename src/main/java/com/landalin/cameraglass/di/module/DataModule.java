/*
 * Builds the data-layer graph. One Retrofit client produces the RetrofitService interface,
 * NetworkManager wraps that service, and DataManager combines the network manager with the
 * preference and database managers. Every binding is @Singleton, so the component builds each one
 * once and shares it.
 */
package com.landalin.cameraglass.di.module;

import android.content.Context;

import com.landalin.cameraglass.data.DataManager;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.data.db.DatabaseManager;
import com.landalin.cameraglass.data.db.IDatabaseManager;
import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.network.NetworkManager;
import com.landalin.cameraglass.data.network.RetrofitService;
import com.landalin.cameraglass.data.prefs.IPreferenceManager;
import com.landalin.cameraglass.data.prefs.SharedPreferenceManager;
import com.landalin.cameraglass.utils.Decrypt;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class DataModule {
    @Singleton
    @Provides
    public Retrofit provideRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The read and connect timeouts are both 15 seconds, and a call that waits longer fails
        // with a timeout error.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS);

        // Calls are adapted to RxJava 2 types, response bodies are parsed with Gson, and the base
        // URL is produced by Decrypt.decrypt when the client is built.
        return new Retrofit.Builder()
                .baseUrl(Decrypt.decrypt("=8QpMA/e/FQzALv2swL3c4iD4v2cIYKY9eyTnItazptN/ua"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
    }

    @Singleton
    @Provides
    public RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }

    @Singleton
    @Provides
    public INetworkManager provideApiManager(RetrofitService RetrofitService) {
        return new NetworkManager(RetrofitService);
    }

    @Singleton
    @Provides
    public IPreferenceManager provideSharedPreferencesManager(Context context) {
        // The static SharedPreferencesManager is initialised with the context here, before the
        // SharedPreferenceManager wrapper is created and returned.
        SharedPreferencesManager.init(context, true);
        return new SharedPreferenceManager();
    }

    @Singleton
    @Provides
    public IDatabaseManager provideDBManager(Context context) {
        return new DatabaseManager();
    }

    @Singleton
    @Provides
    public IDataManager provideDataManager(INetworkManager networkManager, IPreferenceManager preferenceManager, IDatabaseManager databaseManager) {
        return new DataManager(networkManager, preferenceManager, databaseManager);
    }
}
