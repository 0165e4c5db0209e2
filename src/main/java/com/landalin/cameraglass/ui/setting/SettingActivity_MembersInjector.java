/*
 * Assigns an IDataManager to SettingActivity.dataManager. Each injectMembers call reads one value
 * from the Provider and passes it to the static injectDataManager, which only sets the field.
 */
package com.landalin.cameraglass.ui.setting;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * The Provider is queried on every injectMembers call; the binding behind it decides whether the
   * instances are shared.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public SettingActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<IDataManager> dataManagerProvider) {
    return new SettingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SettingActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
