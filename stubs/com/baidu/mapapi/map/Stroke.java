// Stand-in for the Baidu map SDK's Stroke (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** Outline of a circle or polygon: width in pixels and ARGB colour. */
public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
