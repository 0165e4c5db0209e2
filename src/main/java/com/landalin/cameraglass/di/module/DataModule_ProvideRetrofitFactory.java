/*
 * Supplies the Retrofit binding, which has no dependencies. get() forwards to the static
 * provideRetrofit, which calls DataModule.provideRetrofit and turns a null result into an
 * exception.
 */
package com.landalin.cameraglass.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  public DataModule_ProvideRetrofitFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // No instance is cached here, so each get() runs the module method again.
    return provideRetrofit(module);
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module) {
    return new DataModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
