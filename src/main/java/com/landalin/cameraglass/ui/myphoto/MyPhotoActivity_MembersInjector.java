/*
 * Fills MyPhotoActivity.dataManager from a Provider: create wraps the provider, and injectMembers
 * calls get() on each injection and passes the result to injectDataManager, which writes the
 * package-visible field directly. Whether the instance is shared or new each time depends on the
 * provider.
 */
package com.landalin.cameraglass.ui.myphoto;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPhotoActivity_MembersInjector implements MembersInjector<MyPhotoActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  public MyPhotoActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MyPhotoActivity> create(Provider<IDataManager> dataManagerProvider) {
    return new MyPhotoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MyPhotoActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(MyPhotoActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
