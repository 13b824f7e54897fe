// Stand-in for the Baidu map SDK's MKOLUpdateElement (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map.offline;

/** The download state of one city's offline map. */
public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    /** 1 downloading, 2 waiting, 3 paused, 4 finished, 5..9 errors, 10 update available. */
    public int status;
    /** Per cent downloaded. */
    public int ratio;
    /** Bytes. */
    public long size;
    /** A newer package exists. */
    public boolean update;
}
