// Stand-in for the Baidu map SDK's MapCustomStyleOptions (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

/** Which custom style file a map view loads. */
public class MapCustomStyleOptions {
    String styleId;
    String localPath;

    public MapCustomStyleOptions customStyleId(String id) {
        styleId = id;
        return this;
    }

    public MapCustomStyleOptions localCustomStylePath(String path) {
        localPath = path;
        return this;
    }
}
