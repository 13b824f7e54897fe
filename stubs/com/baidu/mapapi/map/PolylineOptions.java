// Stand-in for the Baidu map SDK's PolylineOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xFF000000;
    private int width = 5;

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("points count can not less than 2");
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** In pixels. */
    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    @Override
    Overlay build() {
        if (points == null) throw new IllegalArgumentException("when you add polyline, you must set the points");
        Polyline p = new Polyline();
        p.mPoints = new ArrayList<>(points);
        p.mColor = color;
        p.mWidth = width;
        return p;
    }
}
