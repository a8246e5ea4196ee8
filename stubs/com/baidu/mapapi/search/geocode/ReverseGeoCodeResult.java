// Stand-in for Baidu Search's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): a point described in words.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    private final String sematicDescription;

    ReverseGeoCodeResult(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }
}
