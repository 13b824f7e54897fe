// Stand-in for the Baidu map SDK's BaiduMapNavigation (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
    /** Opens the web map's driving directions between the two points in a browser. */
    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        if (option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("start point or end point can not be null");
        }
        Uri uri = Uri.parse("https://api.map.baidu.com/direction?origin=" + option.startPoint.latitude + ","
                + option.startPoint.longitude + "&destination=" + option.endPoint.latitude + ","
                + option.endPoint.longitude + "&coord_type=bd09ll&mode=driving&output=html&src=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
