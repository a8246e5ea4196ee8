// Stand-in for Umeng's DeviceConfig (com.umeng.socialize.utils): holds the application Context,
// which the app's Application class must set at start-up (DeviceConfig.context = this).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
