/*
 * Exercises the photo library and preview screens against real files written into the app's
 * folder. It covers listing and sorting, the empty state, opening a preview and its tap and pinch
 * gestures, renaming, deleting, sharing, and the storage permission path. Listing finishes on
 * other threads, so tests wait for the cards with waitFor rather than checking at once. Every
 * photo holds four bytes, which fixes the size shown on its card; the helpers at the end open the
 * library, delete a card and feed touch events.
 */
package com.landalin.cameraglass.ui.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.karumi.dexter.DexterActivity;
import com.landalin.cameraglass.AppTest;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.preview.PreviewActivity;
import com.landalin.cameraglass.utils.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTest {
    /**
     * The two storage permissions, which the permission test denies, answers and grants together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void listsThePhotosNamesDescendingWithoutOtherFiles() throws Exception {
        photo("a.png");
        photo("b.jpg");
        photo("c.jpeg");
        photo("notes.txt");

        // Three cards are expected, because notes.txt is left out.
        MyPhotoActivity library = openLibrary(3);

        // Names sort in descending order (c, b, a) whatever the extension.
        assertEquals("c.jpeg", library.myPhotoAdapter.getItem(0).getName());
        assertEquals("b.jpg", library.myPhotoAdapter.getItem(1).getName());
        assertEquals("a.png", library.myPhotoAdapter.getItem(2).getName());
        assertEquals(View.GONE, library.llNoData.getVisibility());
        View card = library.rvMyGallery.getChildAt(0);
        assertEquals("c.jpeg", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        // The date is checked only by its shape, yyyy-MM-dd HH:mm:ss, since the file's modified
        // time changes each run.
        assertTrue(((TextView) card.findViewById(R.id.tvDate)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The four bytes written by photo show as 4.000B.
        assertEquals("4.000B", ((TextView) card.findViewById(R.id.tvSize)).getText().toString());
    }

    @Test
    public void anEmptyFolderShowsTheNoDataView() throws Exception {
        MyPhotoActivity library = start(MyPhotoActivity.class);

        // With no photos, there is no card count to wait for, so the test waits for the no-data
        // view instead.
        waitFor(() -> library.llNoData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPhotoOpensInPreviewWhereATapTogglesThePathAndAPinchZooms() throws Exception {
        File photo = photo("a.png");
        MyPhotoActivity library = openLibrary(1);
        // rlContent is the part of a card that opens the preview.
        tap(library.rvMyGallery.getChildAt(0).findViewById(R.id.rlContent));
        PreviewActivity preview = startNext(PreviewActivity.class);

        TextView path = preview.findViewById(R.id.tvPath);
        assertEquals("Path: " + photo.getAbsolutePath(), path.getText().toString());
        waitFor(() -> ((ImageView) preview.findViewById(R.id.imageView)).getDrawable() != null);
        View zoom = preview.findViewById(R.id.layoutZoom);
        // A down and up at one point make a single tap, which hides the path; a second tap shows
        // it again.
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        touch(zoom, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(View.GONE, path.getVisibility());
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        touch(zoom, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(View.VISIBLE, path.getVisibility());

        // The fingers spread from about 141 px to 424 px apart, three times the distance, which
        // scales the image past 1.5; unlike a tap, the pinch leaves the path visible.
        pinch(zoom);
        assertTrue(preview.findViewById(R.id.imageView).getScaleX() > 1.5f);
        assertEquals(View.VISIBLE, path.getVisibility());
    }

    @Test
    public void renameRefusesAnEmptyNameAndRenamesAGoodOneToPng() throws Exception {
        File photo = photo("a.jpg");
        MyPhotoActivity library = openLibrary(1);
        // Tapping the name opens the rename dialog, filled with the name without its extension.
        tap(library.rvMyGallery.getChildAt(0).findViewById(R.id.llName));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputEditText name = dialog.findViewById(R.id.edtName);
        Button rename = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("a", name.getText().toString());

        // An empty name shows the validation error and disables Rename; a valid name enables it
        // again.
        name.setText("");
        assertEquals(library.getString(R.string.text_validate), name.getError().toString());
        assertFalse(rename.isEnabled());
        name.setText("holiday");
        assertTrue(rename.isEnabled());
        tap(rename);

        assertFalse(photo.exists());
        // The new name takes .png whatever the old extension was: a.jpg becomes holiday.png.
        assertTrue(new File(AppConstant.PATH_FOLDER_APP, "holiday.png").exists());
        assertEquals(library.getString(R.string.rename_file_succes), ShadowToast.getTextOfLatestToast());
        // The list reloads on other threads, so the renamed card is awaited.
        waitFor(() -> library.myPhotoAdapter.getItemCount() == 1
                && library.myPhotoAdapter.getItem(0).getName().equals("holiday.png"));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsCardEachTime() throws Exception {
        File first = photo("a.png");
        File second = photo("b.png");
        MyPhotoActivity library = openLibrary(2);

        // Cards are in descending order, so the first delete removes b.png and the second removes
        // a.png.
        deleteFirstCard(library);
        assertFalse(second.exists());
        // The adapter's count falls at once, but the card leaves the view later, hence the wait
        // below.
        assertEquals(1, library.myPhotoAdapter.getItemCount());
        assertEquals(library.getString(R.string.delete_file_succes), ShadowToast.getTextOfLatestToast());

        // The second delete of an unpaid user passes through the interstitial first.
        waitFor(() -> library.rvMyGallery.getChildCount() == 1);
        deleteFirstCard(library);
        assertFalse(first.exists());
        // With the last photo gone, the no-data view shows.
        assertEquals(View.VISIBLE, library.llNoData.getVisibility());
    }

    @Test
    public void deleteInPreviewRemovesTheFileAndClosesIt() throws Exception {
        File photo = photo("a.png");
        // Started directly with the photo's path under PATH_IMAGE, without going through the
        // library.
        PreviewActivity preview = start(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("PATH_IMAGE", photo.getAbsolutePath()));

        tap(preview.findViewById(R.id.ivDelete));
        // Confirming deletes the file and finishes the preview.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(photo.exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareStartsAChooserWithThePhotosContentUri() throws Exception {
        photo("a.png");
        MyPhotoActivity library = openLibrary(1);

        // llShare is the card's share button.
        tap(library.rvMyGallery.getChildAt(0).findViewById(R.id.llShare));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI under the package's .provider authority, not as a
        // file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.landalin.cameraglass.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/CameraGlass/a.png"));
        // The dimming view stays hidden after sharing.
        assertEquals(View.GONE, library.viewDark.getVisibility());
    }

    @Test
    public void aDeniedStoragePermissionIsAskedOnceAndAGrantInSettingsLoadsOnReturn() throws Exception {
        File photo = photo("a.png");
        // Denied before start, so the library asks for the permission.
        shadowOf(app).denyPermissions(STORAGE);
        MyPhotoActivity library = start(MyPhotoActivity.class);
        denyOnceThenGrantInSettings(library);
        waitFor(() -> library.rvMyGallery.getChildCount() == 1);

        // Denied again so that the preview asks as well; it shows the path only after the grant.
        shadowOf(app).denyPermissions(STORAGE);
        PreviewActivity preview = start(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("PATH_IMAGE", photo.getAbsolutePath()));
        denyOnceThenGrantInSettings(preview);
        assertEquals("Path: " + photo.getAbsolutePath(), ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
    }

    private void denyOnceThenGrantInSettings(Activity screen) {
        // The permission request appears as a DexterActivity; answering it with both permissions
        // denied plays the user tapping Deny.
        DexterActivity permissionDialog = startNext(DexterActivity.class);
        permissionDialog.onRequestPermissionsResult(42, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        destroy(permissionDialog);
        // Cleared so the check below sees only the intents started by returning to the screen.
        shadowOf(app).clearNextStartedActivities();
        // Returning from the dialog-like permission screen only resumes the screen, and it must
        // not ask again.
        returnTo(screen, false);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(STORAGE);
        // Granting in the system settings also stops the screen; on its return, the screen loads
        // with the permission.
        returnTo(screen, true);
    }

    private File photo(String name) throws IOException {
        File file = new File(AppConstant.PATH_FOLDER_APP, name);
        // setUpHost only empties the app's folder, which may not exist yet in the new storage
        // folder, so it is created here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file;
    }

    private MyPhotoActivity openLibrary(int photos) throws InterruptedException {
        MyPhotoActivity library = start(MyPhotoActivity.class);
        // Waits until the given number of cards is laid out, within the 200 rounds that waitFor
        // allows.
        waitFor(() -> library.rvMyGallery.getChildCount() == photos);
        return library;
    }

    private void deleteFirstCard(MyPhotoActivity library) {
        // Tapping delete must show a confirm dialog; confirming it deletes the file.
        tap(library.rvMyGallery.getChildAt(0).findViewById(R.id.llDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, so each call is a separate step at the current
        // instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Two fingers moving apart from 100 px to 300 px.
     */
    private static void pinch(View view) {
        // Every step shares this down time and the steps are 20 ms apart, so together they form
        // one gesture.
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        float[][] steps = {{100, 200}, {80, 220}, {60, 240}, {40, 260}, {20, 280}, {0, 300}};
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        for (int i = 0; i < steps.length; i++) {
            // The first step puts the second finger down: ACTION_POINTER_DOWN with pointer index 1
            // shifted into the action's index bits.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            // Two pointers with ids 0 and 1; the trailing arguments are metaState 0, buttonState
            // 0, a precision of 1 by 1, and 0 for device, edge flags, source and flags.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, 2, pointers,
                    coords(steps[i][0], steps[i][1]), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Lifts the second finger at 200 ms, then a single-pointer up ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, pointers, coords(0, 300), 0, 0, 1, 1, 0, 0, 0, 0));
        touch(view, MotionEvent.ACTION_UP, 0, 0);
    }

    /**
     * Each finger sits on the diagonal, at (first, first) and (second, second): {100, 200} puts
     * them about 141 px apart, and {0, 300} about 424 px.
     */
    private static MotionEvent.PointerCoords[] coords(float first, float second) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        a.x = first;
        a.y = first;
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        b.x = second;
        b.y = second;
        return new MotionEvent.PointerCoords[]{a, b};
    }
}
