// Stand-in for Baidu Map's BitmapDescriptor (com.baidu.mapapi.map): the image of a marker, as a
// drawable resource the MapView draws.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
