/*
 * Tests the settings screen and the camera screen together. The flash switch changes its
 * description and is stored when the settings screen is destroyed, and the remove-ads icon opens
 * the purchase screen. The camera reads the stored flash mode and defaults to off without it. A
 * capture writes one JPEG into the app folder, which is then sent to the preview screen and listed
 * in the gallery.
 */
package com.landalin.cameraglass.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.cameraglass.AppTest;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.main.MainActivity;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.utils.AppConstant;

import java.io.File;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SettingAndCameraTest extends AppTest {

    @Test
    public void theFlashSwitchShowsItsTextAndIsSavedWhenTheScreenCloses() {
        SettingActivity setting = start(SettingActivity.class);
        assertFalse(setting.swTurnOnFlash.isChecked());
        assertEquals(setting.getString(R.string.content_setting_flash_turn_off), setting.tvContentFlash.getText().toString());

        tap(setting.swTurnOnFlash);
        assertEquals(setting.getString(R.string.content_setting_flash_turn_on), setting.tvContentFlash.getText().toString());
        // The switch state is stored on destroy, so the reopened screen must show it checked and
        // with the turned-on text.
        destroy(setting);

        SettingActivity reopened = start(SettingActivity.class);
        assertTrue(reopened.swTurnOnFlash.isChecked());
        assertEquals(setting.getString(R.string.content_setting_flash_turn_on), reopened.tvContentFlash.getText().toString());
    }

    @Test
    public void removeAdsOpensThePurchaseScreen() {
        SettingActivity setting = start(SettingActivity.class);

        tap(setting.ivRemoveAds);

        startNext(PurchaseActivity.class);
    }

    @Test
    public void theCameraUsesTheSavedFlashAndCaptureSavesAJpgAndOpensItInPreview() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.swTurnOnFlash);
        // Destroying the settings screen stores flash as on before the camera screen is created.
        destroy(setting);

        MainActivity main = start(MainActivity.class);
        SurfaceView surfaceView = main.findViewById(R.id.surfaceView);
        // Robolectric's fake holder only stores the registered callbacks, so surfaceCreated is
        // invoked by hand on each to start the camera preview.
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surfaceView.getHolder());
        }
        // The camera is a private field, read by reflection; it already exists after start, as the
        // last test shows without any surface callback.
        Camera camera = ReflectionHelpers.getField(main, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        tap(main.findViewById(R.id.ivCapture));

        // Exactly one file is expected, so the folder must hold no earlier photo when this test
        // runs.
        File[] photos = new File(AppConstant.PATH_FOLDER_APP).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview screen receives the photo's absolute path under the "PATH_IMAGE" extra.
        assertEquals(photos[0].getAbsolutePath(), preview.getStringExtra("PATH_IMAGE"));
        MyPhotoActivity library = start(MyPhotoActivity.class);
        RecyclerView grid = library.findViewById(R.id.rvMyGallery);
        // The gallery fills its grid later, so the test waits for one row instead of asserting at
        // once.
        waitFor(() -> grid.getChildCount() == 1);
    }

    @Test
    public void theCameraFlashIsOffWithoutASavedSetting() {
        MainActivity main = start(MainActivity.class);

        Camera camera = ReflectionHelpers.getField(main, "camera");
        // Nothing was saved in this test, so the camera falls back to flash off.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
