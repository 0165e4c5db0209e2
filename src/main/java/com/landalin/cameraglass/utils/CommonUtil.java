package com.landalin.cameraglass.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.landalin.cameraglass.R;

import java.io.File;

public class CommonUtil {
    private static long lastClickTime;

    /**
     * True when called again within AppConstant.DOUBLE_CLICK_INTERVAL of the last call.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDoubleClick = now - lastClickTime < AppConstant.DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return isDoubleClick;
    }

    /**
     * Opens the package's page in the store app, or on the store's web site when no store app can.
     */
    public static void likeApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void sendMail(Context context, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Starts a share chooser with the file's content URI; does nothing when the file is missing or
     * nothing could be started.
     */
    public static void shareImageFile(Activity activity, File file) {
        if (file == null || !file.exists()) return;
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_photo)));
        } catch (IllegalArgumentException | ActivityNotFoundException ignored) {
        }
    }
}
