// Stand-in for the Baidu map SDK's MKOLSearchRecord (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

/** A city of the offline-map catalogue. */
public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    /** Package size in bytes. */
    public long dataSize;
    public ArrayList<MKOLSearchRecord> childCities;
}
