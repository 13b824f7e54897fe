// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus s, int w, int h) {
                return new MapStatus(s.target, zoom, s.rotate);
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus s, int w, int h) {
                return new MapStatus(s.target, s.zoom + amount, s.rotate);
            }
        };
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus s, int w, int h) {
                return new MapStatus(target, zoom, s.rotate);
            }
        };
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus s, int w, int h) {
                return new MapStatus(status.target != null ? status.target : s.target,
                        Float.isNaN(status.zoom) ? s.zoom : status.zoom, Float.isNaN(status.rotate) ? s.rotate : status.rotate);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit the whole view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 0, 0);
    }

    /** As newLatLngBounds, fitting the bounds into width x height pixels instead of the view. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus s, int w, int h) {
                int fitW = width > 0 ? width : w, fitH = height > 0 ? height : h;
                double dx = Projection.worldX(bounds.northeast.longitude, 1) - Projection.worldX(bounds.southwest.longitude, 1);
                double dy = Projection.worldY(bounds.southwest.latitude, 1) - Projection.worldY(bounds.northeast.latitude, 1);
                double fit = Math.min(dx > 0 ? fitW / dx : Double.MAX_VALUE, dy > 0 ? fitH / dy : Double.MAX_VALUE);
                float zoom = fit == Double.MAX_VALUE || fitW <= 0 || fitH <= 0 ? s.zoom
                        : (float) (Math.log(fit / Projection.tileSize()) / Math.log(2));
                return new MapStatus(bounds.getCenter(), zoom, s.rotate);
            }
        };
    }
}
