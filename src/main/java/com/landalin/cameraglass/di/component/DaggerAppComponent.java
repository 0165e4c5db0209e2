/*
 * Implements AppComponent by wiring the providers of ApplicationModule and DataModule into one
 * graph when the component is built. Every provider except the context one is wrapped in
 * DoubleCheck, which creates its object on the first get and reuses it for the component's life.
 * Nothing in the chain exists until getDataManager or an inject call asks for the data manager.
 * Every inject method sets that same IDataManager on its activity through the activity's members
 * injector, and the Builder requires an ApplicationModule while creating its own DataModule.
 */
package com.landalin.cameraglass.di.component;

import android.content.Context;

import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.data.db.IDatabaseManager;
import com.landalin.cameraglass.data.network.INetworkManager;
import com.landalin.cameraglass.data.network.RetrofitService;
import com.landalin.cameraglass.data.prefs.IPreferenceManager;
import com.landalin.cameraglass.di.module.ApplicationModule;
import com.landalin.cameraglass.di.module.ApplicationModule_ProvideAppContextFactory;
import com.landalin.cameraglass.di.module.DataModule;
import com.landalin.cameraglass.di.module.DataModule_ProvideApiManagerFactory;
import com.landalin.cameraglass.di.module.DataModule_ProvideDBManagerFactory;
import com.landalin.cameraglass.di.module.DataModule_ProvideDataManagerFactory;
import com.landalin.cameraglass.di.module.DataModule_ProvideRetrofitFactory;
import com.landalin.cameraglass.di.module.DataModule_ProvideRetrofitServiceFactory;
import com.landalin.cameraglass.di.module.DataModule_ProvideSharedPreferencesManagerFactory;
import com.landalin.cameraglass.ui.home.HomeActivity;
import com.landalin.cameraglass.ui.home.HomeActivity_MembersInjector;
import com.landalin.cameraglass.ui.main.MainActivity;
import com.landalin.cameraglass.ui.main.MainActivity_MembersInjector;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity_MembersInjector;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.ui.preview.PreviewActivity_MembersInjector;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity_MembersInjector;
import com.landalin.cameraglass.ui.setting.SettingActivity;
import com.landalin.cameraglass.ui.setting.SettingActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Scoped provider at the head of the network chain: Retrofit, then RetrofitService, then the
  // network manager.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<INetworkManager> provideApiManagerProvider;

  // The only provider not wrapped in DoubleCheck, so every get calls the module method again.
  private Provider<Context> provideAppContextProvider;

  private Provider<IPreferenceManager> provideSharedPreferencesManagerProvider;

  private Provider<IDatabaseManager> provideDBManagerProvider;

  private Provider<IDataManager> provideDataManagerProvider;

  private DaggerAppComponent(ApplicationModule applicationModuleParam,
      DataModule dataModuleParam) {

    // All providers are wired here, but no object is created until a provider's get is first
    // called.
    initialize(applicationModuleParam, dataModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final DataModule dataModuleParam) {
    // Order matters, because each provider is built from providers assigned on the lines above it.
    // Moving a line above its dependencies would hand a null provider to the factory.
    this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(dataModuleParam));
    this.provideRetrofitServiceProvider = DoubleCheck.provider(DataModule_ProvideRetrofitServiceFactory.create(dataModuleParam, provideRetrofitProvider));
    this.provideApiManagerProvider = DoubleCheck.provider(DataModule_ProvideApiManagerFactory.create(dataModuleParam, provideRetrofitServiceProvider));
    // ApplicationModule.provideAppContext returns the context stored in the module, so repeated
    // gets still yield one object.
    this.provideAppContextProvider = ApplicationModule_ProvideAppContextFactory.create(applicationModuleParam);
    // Both the preference and database managers draw on the context provider assigned just above.
    this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesManagerFactory.create(dataModuleParam, provideAppContextProvider));
    this.provideDBManagerProvider = DoubleCheck.provider(DataModule_ProvideDBManagerFactory.create(dataModuleParam, provideAppContextProvider));
    // Wired last because it needs the network, preference and database providers. Since all of
    // them are scoped, the one DataManager receives the single instance of each.
    this.provideDataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(dataModuleParam, provideApiManagerProvider, provideSharedPreferencesManagerProvider, provideDBManagerProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MyPhotoActivity activity) {
    injectMyPhotoActivity(activity);
  }

  @Override
  public void inject(PreviewActivity activity) {
    injectPreviewActivity(activity);
  }

  @Override
  public void inject(PurchaseActivity activity) {
    injectPurchaseActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public IDataManager getDataManager() {
    // Creates the DataManager on the first call and returns that same object afterwards.
    // MyApplication's onCreate makes the first call, so the data layer is built at startup.
    return provideDataManagerProvider.get();
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Each of the six inject helpers passes the scoped data manager, so every screen shares one
    // DataManager with MyApplication.
    HomeActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private MyPhotoActivity injectMyPhotoActivity(MyPhotoActivity instance) {
    MyPhotoActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
    PreviewActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    PurchaseActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  // Collects the modules before the component exists. Only applicationModule has a setter, and
  // each setter returns the Builder for chaining.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here with a NullPointerException, at set time rather than at build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if applicationModule was never set; MyApplication always sets
      // it before build.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The Builder has no setter for DataModule, so this branch always runs and builds a
      // DataModule with its no-argument constructor.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(applicationModule, dataModule);
    }
  }
}
