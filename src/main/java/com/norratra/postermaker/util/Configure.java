package com.norratra.postermaker.util;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files, and the storage bucket that fonts are downloaded from.
 */
public class Configure {
    public static final String FIREBASE_STORAGE_URL = "gs://norratra-postermaker.appspot.com";

    public static File GetTextDir(Context context) {
        return getDir(new File(context.getFilesDir(), "text"));
    }

    public static File GetFontDir(Context context) {
        return getDir(new File(context.getFilesDir(), "font"));
    }

    public static File GetCacheDir(Context context) {
        return getDir(context.getCacheDir());
    }

    private static File getDir(File dir) {
        // Callers write into these folders straight away, so a missing one is made here.
        dir.mkdirs();
        return dir;
    }
}
