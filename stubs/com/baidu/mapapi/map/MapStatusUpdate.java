// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** A camera change, applied to the current status for a view of a given size. */
public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus current, int viewWidth, int viewHeight);
}
