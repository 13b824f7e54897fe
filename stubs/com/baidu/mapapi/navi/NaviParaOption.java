// Stand-in for the Baidu map SDK's NaviParaOption (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/** Start and end (BD-09) of a navigation. */
public class NaviParaOption {
    LatLng startPoint;
    LatLng endPoint;

    public NaviParaOption startPoint(LatLng point) {
        startPoint = point;
        return this;
    }

    public NaviParaOption endPoint(LatLng point) {
        endPoint = point;
        return this;
    }
}
