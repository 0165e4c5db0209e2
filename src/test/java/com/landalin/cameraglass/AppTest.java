package com.landalin.cameraglass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.FileUtils;
import com.github.javiersantos.appupdater.AppUpdater;
import com.karumi.dexter.Dexter;
import com.landalin.cameraglass.utils.AppConstant;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts screens as the app does (the manifest's MyApplication first) with the storage and
 * camera permissions granted, as a user tapping Allow would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int testsStarted;
    protected MyApplication app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUpHost() {
        // The host gives each test a new storage folder, while the app's folder is fixed once.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstant.PATH_FOLDER_APP).getParentFile().toPath());
        FileUtils.deleteAllInDir(AppConstant.PATH_FOLDER_APP);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host's clock restarts each test, while the app's last tap time stays: move past it.
        ShadowSystemClock.advanceBy(Duration.ofDays(++testsStarted));
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.destroy();
        }
        BillingClient.setApprovedPurchase(null);
        AppUpdater.setStoreVersion(null);
        // Dexter keeps a request it started across tests.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app, activityClass));
    }

    /**
     * Starts the screen the app asked for last, checking it is of the given class.
     */
    protected <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activityClass.getName())) {
            throw new AssertionError("expected " + activityClass.getSimpleName() + " to start, got " + intent);
        }
        return start(activityClass, intent);
    }

    protected void destroy(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /**
     * The screen shows again after another covered it: a dialog-like screen only pauses it, a
     * whole screen (another of the app's, the system settings) stops it too.
     */
    protected void returnTo(Activity activity, boolean wasStopped) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() != activity) continue;
            controller.pause();
            if (wasStopped) controller.stop().restart();
            controller.resume();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap as the user makes it, a moment after the last one.
     */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /**
     * Lets work on other threads (file listing, image loading) post its results and run them.
     */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
