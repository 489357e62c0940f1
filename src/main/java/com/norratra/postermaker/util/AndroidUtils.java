package com.norratra.postermaker.util;

import android.content.Context;

public class AndroidUtils {
    public static String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
