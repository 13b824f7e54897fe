// Stand-in for the Baidu map SDK's MKOfflineMapListener (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    /** type: what changed; state: the city id it concerns. */
    void onGetOfflineMapState(int type, int state);
}
