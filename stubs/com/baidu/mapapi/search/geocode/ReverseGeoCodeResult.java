// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** The address found for a point; address is null when none was found. */
public class ReverseGeoCodeResult {
    private final LatLng location;
    private final String address;

    ReverseGeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    /**
     * Null stands for any failure here; the SDK's result also has an error field that tells
     * failures apart.
     */
    public String getAddress() {
        return address;
    }
}
