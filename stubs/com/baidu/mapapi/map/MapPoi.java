// Stand-in for Baidu Map's MapPoi (com.baidu.mapapi.map): a labelled place tapped on the map. The
// stand-in map shows no such places, so none is ever handed out.
package com.baidu.mapapi.map;

public class MapPoi {
}
