/*
 * Supplies the RetrofitService binding. Each get() obtains a Retrofit from its provider and passes
 * it, with the module, to the static provideRetrofitService. That method calls
 * DataModule.provideRetrofitService and throws on a null result.
 */
package com.landalin.cameraglass.di.module;

import com.landalin.cameraglass.data.network.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final DataModule module;

  // The Retrofit is fetched on each get(), so the service is created from whatever instance this
  // provider returns at that moment.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideRetrofitServiceFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static DataModule_ProvideRetrofitServiceFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  public static RetrofitService provideRetrofitService(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
