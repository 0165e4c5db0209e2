/*
 * Shows the png, jpg and jpeg files of AppConstant.PATH_FOLDER_APP in a two-column grid and
 * deletes, renames or shares them when a MessageEvent arrives on the default EventBus. After
 * setup, checkPermission asks for storage read and write access, and only with no denial does
 * getMyPhoto scan the folder on a background thread and pass the sorted list to updatePhotos on
 * the UI thread. A rename or delete runs at once and, on success, refreshes media storage through
 * UpdateSDCard; a rename and a failed delete then rescan the folder. The purchase flag from
 * dataManager decides whether the remove-ads button bounces and whether native and interstitial
 * ads appear, and an UPDATE_PURCHASE event applies it again.
 */
package com.landalin.cameraglass.ui.myphoto;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.textfield.TextInputEditText;
import com.landalin.cameraglass.MyApplication;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.ui.base.BaseActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.utils.AdUtil.BannerUtils;
import com.landalin.cameraglass.utils.AdUtil.InterstitialUtils;
import com.landalin.cameraglass.utils.AdUtil.NativeAdsUtils;
import com.landalin.cameraglass.utils.AppConstant;
import com.landalin.cameraglass.utils.CommonUtil;
import com.landalin.cameraglass.utils.MessageEvent;
import com.landalin.cameraglass.utils.MyFileUtils;
import com.landalin.cameraglass.utils.UpdateSDCard;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPhotoActivity extends BaseActivity {
    /**
     * Set by the app component in initialize; it supplies the purchase flag and the local config
     * that gates every ad here, so it must be injected before anything reads it.
     */
    @Inject
    IDataManager dataManager;
    @BindView(R.id.rvMyGallery)
    RecyclerView rvMyGallery;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivRemoveAds)
    ImageView ivRemoveAds;
    @BindView(R.id.layoutNativeAds)
    LinearLayout layoutNativeAds;
    @BindView(R.id.llLayoutMyPhoto)
    LinearLayout llLayoutMyPhoto;
    @BindView(R.id.viewDark)
    LinearLayout viewDark;

    private UnifiedNativeAd nativeAd;
    /**
     * Kept so the endless bounce can be cancelled before a new one starts and when the screen is
     * destroyed.
     */
    private ViewAnimator viewAnimator;
    MyPhotoAdapter myPhotoAdapter;
    /**
     * The latest rename dialog; the dialog's TextWatcher reads this field to enable or disable its
     * positive button, and onDestroy dismisses it if it is still showing.
     */
    private AlertDialog alertDialog;
    /**
     * Counts DELETE_PHOTO events to pace interstitials; it goes back to 0 only inside the
     * interstitial callback.
     */
    private int countDeleteImage = 0;

    private AdView adViewAdmob;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_my_photo;
    }

    /**
     * Order matters: injection comes before upatePurchase and addNativeAd read dataManager, and
     * the adapter exists before checkPermission, because updatePhotos drops the list while
     * myPhotoAdapter is null.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        MyApplication.getInstance().getAppComponent().inject(this);

        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice while still registered.
        EventBus.getDefault().register(this);


        upatePurchase();

        addNativeAd();

        myPhotoAdapter = new MyPhotoAdapter(this, new ArrayList<>());
        rvMyGallery.setLayoutManager(new GridLayoutManager(this, 2));
        rvMyGallery.setAdapter(myPhotoAdapter);

        checkPermission();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed screen, cancelling stops the
        // endless animation, and dismissing the dialog keeps its window from outliving the
        // activity.
        super.onDestroy();
        BannerUtils.destroy(adViewAdmob);
        NativeAdsUtils.destroy(nativeAd);
        EventBus.getDefault().unregister(this);
        if (viewAnimator != null) viewAnimator.cancel();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }

    @OnClick({R.id.ivBackMyGallery, R.id.ivRemoveAds})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackMyGallery:
                finish();
                break;
            case R.id.ivRemoveAds:
                // Returns early when CommonUtil.isDoubleClick() reports true, so a quick second
                // tap does not open PurchaseActivity again.
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The null check skips this until initialize has built the adapter. Every return from
        // another screen re-checks permissions and reloads, so files changed elsewhere or
        // permissions granted in settings show up. A closing permission dialog only pauses this
        // screen, so a denial is not asked again at once.
        if (myPhotoAdapter != null)
            checkPermission();
    }

    private void addNativeAd() {
        // The ad is requested only when nothing is purchased, a network is connected and the local
        // config allows banners; the result is kept in nativeAd so onDestroy can release it.
        if (!dataManager.isPurchased() && NetworkUtils.isConnected()) {

            if (dataManager.getConfigLocal().isShowBanner()) {
                nativeAd = NativeAdsUtils.addSmallNativeAd(this, findViewById(R.id.layoutNativeAds), null);
            }
        }
    }

    private void upatePurchase() {
        // The button's visibility is set from the purchase flag and then read back to choose
        // between starting and stopping the animation.
        ivRemoveAds.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);

        if (ivRemoveAds.getVisibility() == View.VISIBLE) {
            // Cancelling first stops repeated calls, such as several UPDATE_PURCHASE events, from
            // stacking bounce animations; each run lasts 2000 ms and restarts forever.
            if (viewAnimator != null) viewAnimator.cancel();
            viewAnimator = ViewAnimator.animate(ivRemoveAds).bounce().duration(2000).repeatMode(ValueAnimator.RESTART).repeatCount(ValueAnimator.INFINITE).start();
        } else {
            if (viewAnimator != null) {
                viewAnimator.cancel();
            }
        }

    }

    /**
     * The composite hands the same report to both listeners: one loads the photos, the other shows
     * a snackbar on llLayoutMyPhoto with an open-settings button when any permission is denied.
     * Request errors are only logged.
     */
    private void checkPermission() {
        // Xử lý the permission người dùng.
        MultiplePermissionsListener snackbarMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(llLayoutMyPhoto, R.string.all_permissions_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .build();

        //Xử lý permissions người dùng
        MultiplePermissionsListener permissionListener =
                new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // An empty denied list means both permissions were granted; with read
                        // granted and write denied the size is 1, nothing loads and the grid keeps
                        // its old content.
                        if (multiplePermissionsReport.getDeniedPermissionResponses().size() <= 0) {
                            getMyPhoto();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                    }

                };

        MultiplePermissionsListener compositeListeners =
                new CompositeMultiplePermissionsListener(permissionListener, snackbarMultiplePermissionsListener);

        PermissionRequestErrorListener errorListener = error -> LogUtils.e("There was an error: " + error.toString());

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(compositeListeners)
                .withErrorListener(errorListener)
                .check();
    }

    /**
     * The folder is read off the UI thread; views and the adapter are touched only in the
     * runOnUiThread block.
     */
    private void getMyPhoto() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> listImage = new ArrayList<>();
                // listFilesInDir can return null, for example when the folder does not exist, and
                // the list then stays empty so the no-data view shows.
                List<File> listFiles = FileUtils.listFilesInDir(AppConstant.PATH_FOLDER_APP);

                if (listFiles != null) {
                    for (int i = 0; i < listFiles.size(); i++) {
                        String fileExtension = FileUtils.getFileExtension(listFiles.get(i));

                        // The extension test ignores case, so "IMG.JPG" is kept and "clip.gif" is
                        // skipped.
                        if (fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {
                            listImage.add(listFiles.get(i));
                        }
                    }
                }

                // File ordering compares path names, so reversing it lists names in descending
                // order: "b.png" comes before "a.png".
                Collections.sort(listImage, Collections.reverseOrder());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This can run after the user has left the screen, which is why
                        // updatePhotos checks the activity state first.
                        updatePhotos(listImage);
                    }
                });
            }
        }).start();
    }

    private void renamePhoto(File fileOld, String name) {
        // The new name always gets ".png", whatever the old extension was: "photo.jpg" renamed to
        // "sea" becomes "sea.png".
        boolean isSucces = FileUtils.rename(fileOld, name + ".png");
        if (isSucces) {
            renamePhotoSuccess();
        } else {
            renamePhotoFail();
        }
    }

    private void updatePhotos(List<File> listImage) {
        // The background scan can finish after the activity is destroyed or finishing, or after
        // its views are cleared; the result is then dropped.
        if (isDestroyed() || isFinishing() || llNoData == null) return;

        if (myPhotoAdapter != null) {
            // The adapter is cleared first, so an empty result leaves an empty grid with the
            // no-data view shown.
            myPhotoAdapter.clear();
            if (listImage.size() > 0) {
                llNoData.setVisibility(View.GONE);
                myPhotoAdapter.setList(listImage);
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void renamePhotoFail() {
        ToastCompat.makeText(this, getResources().getString(R.string.rename_file_fail), Toast.LENGTH_SHORT).show();
    }

    private void renamePhotoSuccess() {
        ToastCompat.makeText(this, getResources().getString(R.string.rename_file_succes), Toast.LENGTH_SHORT).show();
        UpdateSDCard.updateSdCard(this);

        getMyPhoto();
    }

    private void deletePhoto(File myFile) {
        boolean isDeleteSuccess = FileUtils.delete(myFile);
        if (isDeleteSuccess) {
            deletePhotoSuccess();
        } else {
            deletePhotoFail();
        }
    }

    private void deletePhotoFail() {
        ToastCompat.makeText(this, getResources().getString(R.string.delete_file_fail), Toast.LENGTH_SHORT).show();
        // The item was removed from the adapter before the delete, so the folder is listed again.
        getMyPhoto();
    }

    private void deletePhotoSuccess() {
        ToastCompat.makeText(this, getResources().getString(R.string.delete_file_succes), Toast.LENGTH_SHORT).show();
        UpdateSDCard.updateSdCard(this);

        // The item was removed from the adapter before the file was deleted, so this count is what
        // remains; removing the only photo gives 0 and shows the no-data view.
        if (myPhotoAdapter.getItemCount() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The field starts with the old name without its extension and the cursor at its end. The text
     * is set before the watcher is attached, so the prefill does not fire the watcher; it fires
     * only when the user types, by which time alertDialog already holds this dialog.
     */
    private void showRenameDialog(File oldFile) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rename, null);

        TextInputEditText inputText = view.findViewById(R.id.edtName);

        String oldName = FileUtils.getFileNameNoExtension(oldFile);
        inputText.setText(oldName);
        inputText.setSelection(oldName.length());

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A name that fails MyFileUtils.checkValidName shows an error and disables Rename
                // until the text is valid again.
                if (MyFileUtils.checkValidName(editable.toString())) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                } else {
                    inputText.setError(getResources().getString(R.string.text_validate));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.rename), (dialogInterface, i) -> {
            // Validation sees the raw text, but the rename uses the trimmed text; if it matches
            // the old name the dialog just closes without touching the file.
            String name = inputText.getText().toString().trim();
            if (!oldName.equals(name)) {
                renamePhoto(oldFile, name);
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });

        alertDialog = builder.create();
        alertDialog.setView(view);
        if (!isFinishing()) {
            alertDialog.show();
        }

        // The dialog's buttons exist only once it has been shown, so they are styled after show.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
    }

    /**
     * Dispatches on the action string, and each photo action casts event.object to File. With the
     * default thread mode this runs on the thread that posted the event.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.action.equals("DELETE_PHOTO")) {
            countDeleteImage++;

            // Every second deletion shows an interstitial before deleting
            if (!dataManager.isPurchased() && dataManager.getConfigLocal().isShowInterstitial()
                    && countDeleteImage % 2 == 0) {
                // The delete waits for the ad callback. With the ad gate open, the count goes 1
                // (delete at once), then 2 (ad, then delete, reset to 0). With the gate closed it
                // keeps growing and every delete runs at once.
                InterstitialUtils.getInstance().showInterstitialAd(() -> {
                    File myFile = (File) event.object;
                    myPhotoAdapter.remove(myFile);
                    deletePhoto(myFile);
                    countDeleteImage = 0;
                });
            } else {
                File myFile = (File) event.object;
                myPhotoAdapter.remove(myFile);
                deletePhoto(myFile);
            }
        } else if (event.action.equals("RENAME_PHOTO")) {
            File oldFile = (File) event.object;
            showRenameDialog(oldFile);

        } else if (event.action.equals("SHARE_PHOTO")) {
            File myFile = (File) event.object;
            // A dark overlay covers the screen while sharing starts. It is removed afterwards,
            // whether or not shareImageFile succeeded.
            viewDark.setVisibility(View.VISIBLE);
            CommonUtil.shareImageFile(this, myFile);
            viewDark.setVisibility(View.GONE);
        } else if (event.action.equals("UPDATE_PURCHASE")) {
            // The ad container is hidden once purchased; if purchase is later undone and the
            // container is hidden, addNativeAd tries again and still applies its own network and
            // config checks.
            upatePurchase();
            if (dataManager.isPurchased()) {
                layoutNativeAds.setVisibility(View.GONE);
            } else {
                if (layoutNativeAds.getVisibility() == View.GONE) addNativeAd();
            }
        }

    }

}
