/*
 * Supplies the IDataManager binding, which is built from three other bindings. The constructor
 * only stores the module and the providers for the network, preference and database managers. Each
 * get() asks every provider for its value and passes all three, with the module, to the static
 * provideDataManager, which throws if DataModule returns null.
 */
package com.landalin.cameraglass.di.module;

import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.data.db.IDatabaseManager;
import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.prefs.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideDataManagerFactory implements Factory<IDataManager> {
  private final DataModule module;

  // The providers are kept instead of their values, so none of the managers is built until get()
  // runs.
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  public DataModule_ProvideDataManagerFactory(DataModule module,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public IDataManager get() {
    // Java evaluates arguments left to right, so the network manager is resolved first, then the
    // preference manager, then the database manager. This order decides which binding fails first
    // if one of them throws.
    return provideDataManager(module, networkManagerProvider.get(), preferenceManagerProvider.get(), databaseManagerProvider.get());
  }

  public static DataModule_ProvideDataManagerFactory create(DataModule module,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider) {
    return new DataModule_ProvideDataManagerFactory(module, networkManagerProvider, preferenceManagerProvider, databaseManagerProvider);
  }

  public static IDataManager provideDataManager(DataModule instance, INetworkManager networkManager,
      IPreferenceManager preferenceManager, IDatabaseManager databaseManager) {
    return Preconditions.checkNotNull(instance.provideDataManager(networkManager, preferenceManager, databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
