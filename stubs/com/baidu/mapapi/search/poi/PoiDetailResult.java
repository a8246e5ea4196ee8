// Stand-in for Baidu Search's PoiDetailResult (com.baidu.mapapi.search.poi): never produced here
// (the app asks for no place details).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
