/*
 * Supplies the INetworkManager binding. get() takes a RetrofitService from its provider and passes
 * it, with the module, to the static provideApiManager. That method calls
 * DataModule.provideApiManager and throws if the result is null.
 */
package com.landalin.cameraglass.di.module;

import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.network.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideApiManagerFactory implements Factory<INetworkManager> {
  private final DataModule module;

  // The service is resolved on each get() rather than at construction, so creating this factory
  // builds nothing.
  private final Provider<RetrofitService> retrofitServiceProvider;

  public DataModule_ProvideApiManagerFactory(DataModule module,
      Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public INetworkManager get() {
    return provideApiManager(module, retrofitServiceProvider.get());
  }

  public static DataModule_ProvideApiManagerFactory create(DataModule module,
      Provider<RetrofitService> retrofitServiceProvider) {
    return new DataModule_ProvideApiManagerFactory(module, retrofitServiceProvider);
  }

  public static INetworkManager provideApiManager(DataModule instance,
      RetrofitService RetrofitService) {
    // checkNotNull throws with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideApiManager(RetrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
