// Stand-in for Baidu Search's PoiInfo (com.baidu.mapapi.search.core): a place a search found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
