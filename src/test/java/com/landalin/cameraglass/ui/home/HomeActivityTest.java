/*
 * Drives the home screen through AppTest. Each tile starts its screen, and a quick second tap is
 * ignored. Back opens an exit dialog that first asks for a rating, and the store's reported
 * version decides whether an update dialog appears. Started intents are read from the
 * application's shadow, and dialogs from ShadowDialog.
 */
package com.landalin.cameraglass.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.AppUpdater;
import com.landalin.cameraglass.AppTest;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.ui.main.MainActivity;
import com.landalin.cameraglass.ui.myphoto.MyPhotoActivity;
import com.landalin.cameraglass.ui.purchase.PurchaseActivity;
import com.landalin.cameraglass.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTest {

    @Test
    public void startsThroughTheAppAndEachTileOpensItsScreen() {
        HomeActivity home = start(HomeActivity.class);

        // The data manager is set during setup, and in a fresh test the remove-ads tile is shown.
        assertNotNull(home.dataManager);
        assertEquals(View.VISIBLE, home.llRemoveAds.getVisibility());
        tap(home.findViewById(R.id.llCamera));
        // Each startNext takes the intent just started before the next tap, so a tile that starts
        // nothing, or the wrong screen, fails here.
        startNext(MainActivity.class);
        tap(home.findViewById(R.id.llLibrary));
        startNext(MyPhotoActivity.class);
        tap(home.findViewById(R.id.llSetting));
        startNext(SettingActivity.class);
        tap(home.llRemoveAds);
        startNext(PurchaseActivity.class);
    }

    @Test
    public void aQuickSecondTapStartsTheScreenOnce() {
        HomeActivity home = start(HomeActivity.class);

        // tap moves the clock a second first, but the bare performClick right after does not, so
        // it falls inside the double-click interval and must start nothing.
        tap(home.findViewById(R.id.llSetting));
        home.findViewById(R.id.llSetting).performClick();
        idle();

        startNext(SettingActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lowRatingSendsFeedbackMailAndTheRatingIsNotAskedAgain() {
        HomeActivity home = start(HomeActivity.class);

        // The first back press, before any rating, shows the rating recommendation rather than the
        // exit message.
        AlertDialog dialog = pressBack(home);
        assertEquals(home.getString(R.string.recommend_rate_app), message(dialog));
        ViewGroup smileRating = dialog.findViewById(R.id.smileRating);
        // Child 1 of the rating row is a low choice: it opens a mail chooser and still marks the
        // app reviewed.
        tap(smileRating.getChildAt(1));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser carries the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(home.dataManager.isReviewed());

        dialog.dismiss();
        // Once reviewed, the dialog has no rating row and shows the plain exit message.
        AlertDialog again = pressBack(home);
        assertNull(again.findViewById(R.id.smileRating));
        assertEquals(home.getString(R.string.message_exit_app), message(again));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void highRatingOpensTheStorePageOfTheConfiguredApp() {
        HomeActivity home = start(HomeActivity.class);

        AlertDialog dialog = pressBack(home);
        ViewGroup smileRating = dialog.findViewById(R.id.smileRating);
        TextView best = (TextView) smileRating.getChildAt(4);
        // The fifth choice must end inside the row's right padding, and its label must fit on one
        // line within its own padding.
        assertTrue(best.getRight() <= smileRating.getWidth() - smileRating.getPaddingRight()
                && best.getPaint().measureText(best.getText().toString()) <= best.getWidth() - best.getTotalPaddingLeft() - best.getTotalPaddingRight());
        tap(best);

        Intent store = shadowOf(app).getNextStartedActivity();
        // The store page opened is the app's own; the dialog closes and the app counts as
        // reviewed.
        assertEquals("market://details?id=com.landalin.cameraglass", store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(home.dataManager.isReviewed());
    }

    @Test
    public void exitClosesTheAppAndCancelStays() {
        HomeActivity home = start(HomeActivity.class);

        AlertDialog dialog = pressBack(home);
        // Negative is Cancel and positive is Exit; a second pressBack is needed because Cancel
        // closed the first dialog.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        tap(pressBack(home).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialog() {
        // setStoreVersion sets the version the store reports: 1.1 is newer than the installed app,
        // and the next test's 1.0 equals it.
        AppUpdater.setStoreVersion("1.1");
        start(HomeActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens the app's store page.
        assertEquals("market://details?id=com.landalin.cameraglass", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theInstalledVersionShowsNoUpdateDialog() {
        AppUpdater.setStoreVersion("1.0");
        start(HomeActivity.class);

        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Calls onBackPressed directly, then runs queued main-thread work so the dialog exists before
     * it is read; the test fails if the latest dialog is not showing.
     */
    private static AlertDialog pressBack(HomeActivity home) {
        home.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the view in which an AlertDialog shows its setMessage text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
