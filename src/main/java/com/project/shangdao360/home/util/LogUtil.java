/*
 * Thin wrappers over android.util.Log at error and debug level; the one-argument forms use the
 * shared shangdao360 tag and the two-argument form takes the caller's tag.
 */
package com.project.shangdao360.home.util;

import android.util.Log;

/**
 * Logcat output under one tag. A null message (e.getMessage() often is) is logged as "null"
 * instead of making Log throw.
 */
public class LogUtil {
    private static final String TAG = "shangdao360";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
