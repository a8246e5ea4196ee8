/*
 * Passes a tag and message straight to android.util.Log at debug, info, warn or error level,
 * turning a null message into the text "null" with String.valueOf.
 */
package com.project.shangdao360.home.util;

import android.util.Log;

/**
 * Tagged logcat output for the push receiver.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
