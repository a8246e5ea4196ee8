/*
 * Reads and writes strings and ints in the private SharedPreferences file named config, looking
 * the file up through the given context on every call.
 */
package com.project.shangdao360.home.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and session values (token, team_id, user_id, cached JSON ...), all in
 * one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right
        // afterwards already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
