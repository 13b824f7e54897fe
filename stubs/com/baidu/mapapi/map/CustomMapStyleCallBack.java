// Stand-in for the Baidu map SDK's CustomMapStyleCallBack (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

public interface CustomMapStyleCallBack {
    boolean onPreLoadLastCustomMapStyle(String path);

    boolean onCustomMapStyleLoadSuccess(boolean hasUpdate, String path);

    boolean onCustomMapStyleLoadFailed(int status, String message, String path);
}
