// Stand-in for Baidu Search's PoiIndoorResult (com.baidu.mapapi.search.poi): never produced here
// (the app makes no indoor search).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
