/*
 * Supplies the IDatabaseManager binding. It takes a Context from its provider on each get() and
 * passes it, with the module, to DataModule.provideDBManager. A null result raises an exception
 * instead of being returned.
 */
package com.landalin.cameraglass.di.module;

import android.content.Context;

import com.landalin.cameraglass.data.db.IDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideDBManagerFactory implements Factory<IDatabaseManager> {
  private final DataModule module;

  // Queried on every get(), so each call fetches a Context and asks the module again.
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDBManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDatabaseManager get() {
    return provideDBManager(module, contextProvider.get());
  }

  public static DataModule_ProvideDBManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDBManagerFactory(module, contextProvider);
  }

  public static IDatabaseManager provideDBManager(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDBManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
