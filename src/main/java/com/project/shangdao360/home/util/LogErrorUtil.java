/*
 * Logs a failed request with its stack trace under the LogErrorUtil tag and shows the
 * internet_error string in a centred toast through ToastUtils.
 */
package com.project.shangdao360.home.util;

import android.content.Context;
import android.util.Log;

import com.project.shangdao360.R;

/**
 * Handles a failed request (the onError of an HTTP callback): logs the exception and tells the
 * user the network failed, with the app's internet_error text.
 */
public class LogErrorUtil {

    public static void error(Exception e, Context context) {
        Log.e("LogErrorUtil", "request failed", e);
        ToastUtils.showCenterToast(context, context.getResources().getString(R.string.internet_error));
    }
}
