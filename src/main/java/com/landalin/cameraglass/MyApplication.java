/*
 * Runs at process start, before any activity. It stores itself as the static instance, initialises
 * the utility library and builds the Dagger component. It then hands the component's data manager
 * to SubscriptionManager and loads the first interstitial.
 */
package com.landalin.cameraglass;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.landalin.cameraglass.di.component.AppComponent;
import com.landalin.cameraglass.di.component.DaggerAppComponent;
import com.landalin.cameraglass.di.module.ApplicationModule;
import com.landalin.cameraglass.utils.AdUtil.InterstitialUtils;
import com.landalin.cameraglass.utils.SubscriptionManager;

/**
 * Builds the app component once and starts what every screen relies on: the utility library,
 * the store connection and the first interstitial.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private AppComponent appComponent;

    public static MyApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getInstance returns null until this runs and the screens reach the
        // component through it.
        instance = this;
        Utils.init(this);
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must follow the component build above, since it takes its data manager from that
        // component.
        SubscriptionManager.getInstance().init(this, appComponent.getDataManager());
        InterstitialUtils.getInstance().loadInterstitialAd(this);
    }
}
