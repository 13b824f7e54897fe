// Stand-in for the Baidu map SDK's MKOfflineMap (com.baidu.mapapi), not served by any registry.
// There is no offline-map server or catalogue here: no city is listed, none can be downloaded,
// and nothing is stored, so every download request is refused.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOfflineMap {
    private MKOfflineMapListener mListener;

    public boolean init(MKOfflineMapListener listener) {
        // The listener is kept but never called in this stub, while the real class reports
        // download progress and state changes through it.
        mListener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return new ArrayList<>();
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return new ArrayList<>();
    }

    /** Null: no city's map is stored. */
    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return null;
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return null;
    }

    public boolean start(int cityId) {
        return false;
    }

    public boolean pause(int cityId) {
        return false;
    }

    public boolean update(int cityId) {
        return false;
    }

    public boolean remove(int cityId) {
        return false;
    }

    public void destroy() {
        mListener = null;
    }
}
