/*
 * Reports whether the device has an active network that is both connected and available, treating
 * any exception raised while checking as no network.
 */
package com.project.shangdao360.baidumap.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetUtil {

	public static boolean isNetworkAvailable(Context context) {  
        try {  
            ConnectivityManager cm = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);  
            if (cm == null) 
            	return false;
            NetworkInfo workInfo = cm.getActiveNetworkInfo();  
            // A null active network means no connection, so all three checks must pass for true.
            return workInfo != null && workInfo.isConnected() && workInfo.isAvailable();   
        } catch (Exception e) {  
            Log.e("BaiduTraceSDK_V3", "current network is not available");        
        } 
        return false;
	}
}
