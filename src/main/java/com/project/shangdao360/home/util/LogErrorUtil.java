package com.project.shangdao360.home.util;

import android.content.Context;
import android.util.Log;

/**
 * Handles a failed request (the onError of an HTTP callback): logs the exception and tells the
 * user that the network request failed.
 */
public class LogErrorUtil {

    public static void error(Exception e, Context context) {
        Log.e("LogErrorUtil", "request failed", e);
        ToastUtils.showToast(context, "网络连接异常，请稍后重试");
    }
}
