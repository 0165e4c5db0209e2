package com.landalin.cameraglass.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class UpdateSDCard {
    /**
     * Asks the media scanner to scan the app's photo folder, so galleries see its changes.
     */
    public static void updateSdCard(Context context) {
        MediaScannerConnection.scanFile(context, new String[]{AppConstant.PATH_FOLDER_APP}, null, null);
    }
}
