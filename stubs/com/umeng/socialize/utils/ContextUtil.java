// Stand-in for Umeng's ContextUtil (com.umeng.socialize.utils): the app's package name, from
// DeviceConfig.context.
package com.umeng.socialize.utils;

public class ContextUtil {
    public static String getPackageName() {
        return DeviceConfig.context.getPackageName();
    }
}
