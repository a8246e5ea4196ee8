/*
 * Opens a screen of the given class through IntentUtil without passing extras.
 */
package com.project.shangdao360.home.util;

import android.content.Context;

/**
 * Opens a screen with no extras.
 */
public class ActivitySkipUtil {

    public static void skipAnotherActivity(Context context, Class<?> cls) {
        IntentUtil.intent(context, cls);
    }
}
