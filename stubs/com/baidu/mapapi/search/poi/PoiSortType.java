// Stand-in for Baidu Search's PoiSortType (com.baidu.mapapi.search.poi): result order.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
