// Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.search.geocode;

/** The answer to a forward (address to point) lookup, which the app never starts. */
public class GeoCodeResult {
    private String address;

    public String getAddress() {
        // Nothing sets the address, so this stub always returns null, while the real result holds
        // the address found by the lookup.
        return address;
    }
}
