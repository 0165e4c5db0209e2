/*
 * Fills PreviewActivity's dataManager field. Each injectMembers call takes one IDataManager from
 * the provider and assigns it straight to the package-visible field. The static injectDataManager
 * performs the same assignment with an instance the caller passes in.
 */
package com.landalin.cameraglass.ui.preview;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  public PreviewActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<IDataManager> dataManagerProvider) {
    return new PreviewActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(PreviewActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
