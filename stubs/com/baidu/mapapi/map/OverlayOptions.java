// Stand-in for Baidu Map's OverlayOptions (com.baidu.mapapi.map): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
