/*
 * Dagger component over ApplicationModule and DataModule, under the singleton scope. Each of the
 * six inject methods fills one screen's data manager field. getDataManager gives code that is not
 * injected, such as MyApplication, the same IDataManager instance.
 */
package com.landalin.cameraglass.di.component;

import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.di.module.ApplicationModule;
import com.landalin.cameraglass.di.module.DataModule;
import com.landalin.cameraglass.ui.home.HomeActivity;
import com.landalin.cameraglass.ui.main.MainActivity;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.ui.setting.SettingActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class})
public interface AppComponent {
    void inject(HomeActivity activity);

    void inject(MainActivity activity);

    void inject(MyPhotoActivity activity);

    void inject(PreviewActivity activity);

    void inject(PurchaseActivity activity);

    void inject(SettingActivity activity);

    // Returns the scoped instance, the same one the inject methods place in the activities.
    IDataManager getDataManager();
}
