/*
 * Builds the app's two alert dialogs from the caller's strings: an exit dialog that is returned
 * for the caller to show, and a Yes/No confirmation that is shown at once and reports the choice
 * to a DialogListener.
 */
package com.landalin.cameraglass.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.landalin.cameraglass.R;

public class DialogUtil {
    /**
     * The exit dialog, not yet shown: the recommendation to rate until reviewed, then the plain
     * message. Exit finishes the activity, Cancel dismisses.
     */
    public static AlertDialog showExitDialog(Activity activity, boolean isReviewed, String title, String recommend,
                                             String message, String exit, String cancel) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(isReviewed ? message : recommend)
                .setPositiveButton(exit, (dialog, which) -> activity.finish())
                .setNegativeButton(cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * The listener must not be null, since each button calls into it; closing the dialog with back
     * or an outside touch calls neither of its methods.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> listener.positive())
                .setNegativeButton(R.string.no, (dialog, which) -> listener.negative())
                .show();
    }

    /**
     * Receives the confirm dialog's answer: positive for Yes, negative for No.
     */
    public interface DialogListener {
        void positive();

        void negative();
    }
}
