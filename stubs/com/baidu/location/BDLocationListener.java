// Stand-in for Baidu Location's BDLocationListener (com.baidu.location): receives the fixes a
// LocationClient delivers (on the main thread). No hot-spot messages come here.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int connectHotSpotMessage);
}
