// Stand-in for the Baidu map SDK's BaiduMapOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** Start options of a map view; the defaults are all the app uses. */
public class BaiduMapOptions {
}
