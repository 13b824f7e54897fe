// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/** Screen pixels to points and back, in the Web Mercator projection of the current camera. */
public class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /** Width of the world at zoom 0, in pixels. */
    static double tileSize() {
        return 256 * Resources.getSystem().getDisplayMetrics().density;
    }

    private double scale() {
        return tileSize() * Math.pow(2, status.zoom);
    }

    static double worldX(double lng, double scale) {
        return (lng + 180) / 360 * scale;
    }

    static double worldY(double lat, double scale) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    PointF toScreen(LatLng p) {
        double s = scale();
        return new PointF((float) (worldX(p.longitude, s) - worldX(status.target.longitude, s) + width / 2.0),
                (float) (worldY(p.latitude, s) - worldY(status.target.latitude, s) + height / 2.0));
    }

    double metersPerPixel(double lat) {
        return Math.cos(Math.toRadians(lat)) * 2 * Math.PI * 6378137 / scale();
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        double x = worldX(status.target.longitude, s) + point.x - width / 2.0;
        double y = worldY(status.target.latitude, s) + point.y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / s))));
        return new LatLng(lat, x / s * 360 - 180);
    }
}
