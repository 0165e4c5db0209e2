/*
 * Stand-in for the AppUpdater library, which no registry here serves. The store is a server that
 * can't be had here: its latest version is the installed one unless a test sets another with
 * setStoreVersion. When the store's version is newer, start() shows the update dialog built from
 * what was set; otherwise it shows nothing.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private static String storeVersion;
    private final Context context;
    private String title;
    private String content;
    private String buttonUpdate;
    private String buttonDismiss;
    private DialogInterface.OnClickListener updateClickListener;
    private DialogInterface.OnClickListener dismissClickListener;
    private int icon;
    private boolean cancelable = true;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * The version the store reports; null means the installed one. For tests only.
     */
    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.title = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    /**
     * Shown by the library only on request when no update exists, which the app never makes.
     */
    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        updateClickListener = listener;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        dismissClickListener = listener;
        return this;
    }

    /**
     * null hides the button, as the app asks.
     */
    public AppUpdater setButtonDoNotShowAgain(String text) {
        return this;
    }

    public AppUpdater setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void start() {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (storeVersion == null || compare(storeVersion, installed) <= 0) return;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setIcon(icon)
                .setPositiveButton(buttonUpdate, updateClickListener)
                .setNegativeButton(buttonDismiss, dismissClickListener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Compares dotted versions part by part as numbers, e.g. 1.10 is newer than 1.9.
     */
    private static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = part(a, i);
            int y = part(b, i);
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
