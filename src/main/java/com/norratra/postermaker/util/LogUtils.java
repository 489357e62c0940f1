package com.norratra.postermaker.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "PosterMaker";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
