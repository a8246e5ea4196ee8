// Stand-in for Baidu Search's GeoCodeResult (com.baidu.mapapi.search.geocode): never produced here
// (the app only reverse-geocodes).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
