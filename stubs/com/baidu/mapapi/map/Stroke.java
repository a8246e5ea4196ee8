// Stand-in for Baidu Map's Stroke (com.baidu.mapapi.map): an outline width (px) and colour.
package com.baidu.mapapi.map;

public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
