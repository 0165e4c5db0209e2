package com.landalin.cameraglass.utils;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AppConstant {
    /**
     * The app's own photo folder on external storage, ending in a separator.
     */
    public static final String PATH_FOLDER_APP = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "CameraGlass" + File.separator;

    /**
     * The backend's base URL: a server on this machine.
     */
    public static final String BASE_URL = "http://localhost/";

    /**
     * A second tap within this many milliseconds counts as a double click.
     */
    public static final long DOUBLE_CLICK_INTERVAL = 600;

    public static final String KEY_PURCHASED = "KEY_PURCHASED";
    public static final String KEY_CONFIG = "KEY_CONFIG";
    public static final String KEY_REVIEWED = "KEY_REVIEWED";
    public static final String KEY_SETTING = "KEY_SETTING";

    /**
     * The subscriptions sold in the store: one month, three months, six months and one year.
     */
    public static final List<String> SKU_LIST = Arrays.asList(
            "com.landalin.cameraglass.sub.month",
            "com.landalin.cameraglass.sub.month3",
            "com.landalin.cameraglass.sub.month6",
            "com.landalin.cameraglass.sub.year");
}
