// Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** Which touch gestures the map view answers. */
public class UiSettings {
    boolean zoomGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
