/*
 * Fills HomeActivity's dataManager field from a Dagger Provider. create wraps the provider, and
 * injectMembers fetches an IDataManager on each call and assigns it through injectDataManager,
 * which writes the field directly.
 */
package com.landalin.cameraglass.ui.home;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  public HomeActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<IDataManager> dataManagerProvider) {
    return new HomeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is asked on every injection, so the scoping of IDataManager decides whether
    // activities share one instance.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(HomeActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
