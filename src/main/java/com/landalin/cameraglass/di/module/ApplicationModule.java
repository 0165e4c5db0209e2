package com.landalin.cameraglass.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context to the data layer.
 */
@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideAppContext() {
        return context;
    }
}
