// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** Describes an overlay; BaiduMap.addOverlay builds it. */
public abstract class OverlayOptions {
    abstract Overlay build();
}
