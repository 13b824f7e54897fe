// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The camera: centre point, zoom level (3..21) and rotation in degrees. */
public final class MapStatus {
    public static final float MIN_ZOOM = 3f, MAX_ZOOM = 21f;

    public final LatLng target;
    public final float zoom;
    public final float rotate;

    MapStatus(LatLng target, float zoom, float rotate) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        this.rotate = rotate;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float rotate = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate);
        }
    }
}
