package com.gardavio.fast.utils;

import android.util.Log;

/**
 * Debug logging for the app's own tags.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
