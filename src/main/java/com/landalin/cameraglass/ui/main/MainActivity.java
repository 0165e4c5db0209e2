/*
 * Runs the camera screen's life cycle around one android.hardware.Camera. The camera opens once
 * CAMERA permission is granted and again on each resume after that, and it is released on pause.
 * The preview starts only when both the camera and the surface exist; isSurfaceCreated and the
 * camera field let whichever arrives second call startPreview. The capture button passes the JPEG
 * bytes to savePhoto, which writes them and opens PreviewActivity with the file's path.
 */
package com.landalin.cameraglass.ui.main;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.utils.AppConstant;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.UpdateSDCard;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Camera screen: the back camera's preview with the saved flash mode, and a capture button that
 * saves the photo in the app folder and opens it in the preview.
 */
public class MainActivity extends BaseActivity implements SurfaceHolder.Callback {
    @Inject
    IDataManager dataManager;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    private Camera camera;
    private boolean isPermissionGranted = false;
    private boolean isSurfaceCreated = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Injection runs first because openCamera reads the flash setting from dataManager, and
        // the permission grant may call openCamera right away.
        MyApplication.getInstance().getAppComponent().inject(this);
        surfaceView.getHolder().addCallback(this);
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        isPermissionGranted = true;
                        // Opening here covers the first grant, since onResume may already have run
                        // while isPermissionGranted was still false.
                        openCamera();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request so the system prompt still appears, with no
                        // rationale shown first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> LogUtils.e("There was an error: " + error.toString()))
                .check();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera released in onPause; before permission is granted nothing is opened.
        if (isPermissionGranted) openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps, and setting it to null lets
        // openCamera open it again on resume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        // Prevents a second open when both the grant callback and onResume call this.
        if (camera != null) return;
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The saved flag selects FLASH_MODE_ON or FLASH_MODE_OFF; with no saved setting,
        // getSetting returns flash off.
        parameters.setFlashMode(dataManager.getSetting().isTurnOnFlash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        // If the surface is not ready yet, surfaceCreated starts the preview once it is.
        if (isSurfaceCreated) startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // A failure to attach the surface is only logged, and the preview stays off.
            LogUtils.e(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceCreated = true;
        // Starts the preview only if the camera was already opened; otherwise openCamera starts it
        // later.
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a camera opened while no surface exists waits for surfaceCreated instead
        // of starting the preview.
        isSurfaceCreated = false;
    }

    @OnClick({R.id.ivBack, R.id.ivCapture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivCapture:
                // Nothing is captured without an open camera, or when CommonUtil.isDoubleClick
                // returns true.
                if (camera == null || CommonUtil.isDoubleClick()) return;
                // Only the third callback, the JPEG one, is given, so data holds JPEG bytes.
                camera.takePicture(null, null, (data, camera) -> savePhoto(data));
                break;
        }
    }

    /**
     * Writes the picture as a new .jpg named from the time, then opens it in the preview.
     */
    private void savePhoto(byte[] data) {
        // Locale.US keeps the year-to-second pattern in ASCII digits whatever the device language.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(AppConstant.PATH_FOLDER_APP, name);
        // PreviewActivity opens only when the write succeeds; after a failed write nothing further
        // happens.
        if (FileIOUtils.writeFileFromBytesByStream(file, data)) {
            UpdateSDCard.updateSdCard(this);
            Intent intent = new Intent(this, PreviewActivity.class);
            // PATH_IMAGE is the extra key that carries the saved file's absolute path to the
            // preview screen.
            intent.putExtra("PATH_IMAGE", file.getAbsolutePath());
            startActivity(intent);
        }
    }
}
