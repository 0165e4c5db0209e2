/*
 * Puts an IDataManager into PurchaseActivity.dataManager. Each injectMembers call takes one value
 * from the Provider and passes it to the static injectDataManager, which only assigns the field.
 */
package com.landalin.cameraglass.ui.purchase;

import com.landalin.cameraglass.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  /**
   * The Provider is queried on every injectMembers call; its binding decides whether that value is
   * new or shared.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public PurchaseActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<IDataManager> dataManagerProvider) {
    return new PurchaseActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(PurchaseActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
