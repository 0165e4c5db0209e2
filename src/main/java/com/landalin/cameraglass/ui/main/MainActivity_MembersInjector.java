/*
 * Sets MainActivity's injected dataManager field. injectMembers takes a fresh value from its
 * provider. The static injectDataManager, which DaggerAppComponent calls directly, assigns a value
 * the caller already has.
 */
package com.landalin.cameraglass.ui.main;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  public MainActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IDataManager> dataManagerProvider) {
    return new MainActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(MainActivity instance, IDataManager dataManager) {
    // Writes the field directly, so that field must stay non-private and this class must stay in
    // MainActivity's package.
    instance.dataManager = dataManager;
  }
}
