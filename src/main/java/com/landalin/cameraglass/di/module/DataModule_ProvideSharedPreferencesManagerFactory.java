/*
 * Supplies the IPreferenceManager binding. get() fetches a Context from its provider and hands it,
 * with the module, to the static provideSharedPreferencesManager, which calls the module method
 * and throws if that returns null.
 */
package com.landalin.cameraglass.di.module;

import android.content.Context;

import com.landalin.cameraglass.data.prefs.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideSharedPreferencesManagerFactory implements Factory<IPreferenceManager> {
  private final DataModule module;

  // Not read until get() runs.
  private final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPreferenceManager get() {
    // Each get() runs the module method again, which re-initialises SharedPreferencesManager with
    // the context and then returns a new manager.
    return provideSharedPreferencesManager(module, contextProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static IPreferenceManager provideSharedPreferencesManager(DataModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
