/*
 * Launches turn-by-turn directions in an installed third-party map app from a
 * MapUriDescriptionInfo route. startMapUri validates the route and lists the installed Baidu and
 * Gaode packages through queryAppInfo. It then either asks the user to pick one in a dialog or
 * goes straight to judgeMapType, and reports failures through NaviCallBack codes. judgeMapType
 * routes to useBaiduMap, useGaodeMap or useGoogleMap, which convert both endpoints through
 * transPointAndJumpMap. Once both converted points are stored, JumpToOtherMap builds a scheme or
 * web URL and starts an activity. URL pieces, the Intent and the route are held in instance fields
 * that each launch overwrites.
 */
package com.velneria.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.logic.map.utils.LcLatlonTransUtils;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.StringUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 第三方地图调用
 */
public class MapUri {
    /**
     * Used for package queries, inflating the dialog and starting activities; startMapUri casts it
     * to Activity when a chooser is needed.
     */
    private Context mcontext;
    public static String MAP_BAIDU = "baidu";
    public static String MAP_GAODE = "gaode";
    public static String MAP_GOOGLE = "google";
    public static String MODE_DRIVING = "driving";    // 驾车路线
    public static String MODE_TRANSIT = "transit";    // 公交路线
    public static String MODE_WALKING = "walking";    // 步行路线

    /**
     * Reused for every URL; each jump method empties it with setLength(0) before appending
     * baseUrl, sPointDes, ePointDes and otherDes in that order.
     */
    private StringBuilder resultBuilder;// 最终地址拼装
    private Intent intent;
    private String baseUrl = null;
    private String sPointDes = null; // 起点
    private String ePointDes = null; // 终点
    private String otherDes = null;
    /**
     * Converted start and end points; both stay null until their conversion callbacks arrive, and
     * the jump fires only when both are set.
     */
    private LcLatlng startlatlng = null;
    private LcLatlng endlatlng = null;
    /**
     * Static, so the map type passed to the newest constructor call is the value every instance
     * sees.
     */
    private static int curGoloMapType = -1;
    private MapUriDescriptionInfo mMapUriDesInfo = null;
    /**
     * Installed map packages found by queryAppInfo; its size decides between the chooser dialog, a
     * direct launch and NAVI_NOT_FOUND_APP, and dialog positions index into it.
     */
    private List<PackageInfo> mlistAppInfo = null;
    private BrowseApplicationInfoAdapter madapter;

    public MapUri(Context context, int mapType) {
        mcontext = context;
        curGoloMapType = mapType;
        resultBuilder = new StringBuilder();
    }

    /**
     * 通过读取方式判断是否安装软件
     *
     * @param packagename <p>应用程序包名
     */
    public boolean isInstallByRead(String packagename, Context context) {
        // Asks PackageManager for the package; a NameNotFoundException means it is not installed
        // and yields false, while any resolved package yields true.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 返回本机安装的地图类型
     *
     * @return
     */
    public String getIntalledMapType() {
        // Checks in a fixed priority of Baidu, then Gaode, then Google, so when several are
        // installed the first match wins; returns null when none is present.
        String result = null;
        if (isInstallByRead("com.baidu.BaiduMap", mcontext))
            result = MAP_BAIDU;
        else if (isInstallByRead("com.autonavi.minimap", mcontext))
            result = MAP_GAODE;
        else if (isInstallByRead("com.google.android.apps.maps", mcontext))
            result = MAP_GOOGLE;
        return result;
    }

    /**
     * 启动逻辑
     */
    public void startMapUri(MapUriDescriptionInfo mapUriDesInfo, NaviCallBack callBack) {
        // Both points and both non-empty addresses are required; a missing one reports
        // NAVI_ADDRESS_ERROR and stops before any state is touched.
        if (mapUriDesInfo == null || mapUriDesInfo.getsPoint() == null || mapUriDesInfo.getePoint() == null
                || StringUtils.isEmpty(mapUriDesInfo.getsAddress()) || StringUtils.isEmpty(mapUriDesInfo.geteAddress())) {
            callBack.naviCall(NaviCallBack.NAVI_ADDRESS_ERROR);
            return;
        }
        this.mMapUriDesInfo = mapUriDesInfo;
        // Cleared so that the conversion callbacks of this launch, not those of a previous one,
        // decide when both endpoints are ready.
        startlatlng = null;
        endlatlng = null;
        queryAppInfo();
        if (mlistAppInfo.size() > 1) {  // 当有两个或以上的地图软件时  弹出选择地图对话框
            // Skips the dialog when the Activity is finishing, since a dialog cannot attach to a
            // window that is going away; the cast requires mcontext to be an Activity here.
            if (!((Activity) mcontext).isFinishing()) {
                showDialog();
            }
        } else if (mlistAppInfo.size() == 1) {//只有一个地图软件
            // With one package found, getIntalledMapType picks its type; for example, with only
            // com.autonavi.minimap installed this gives MAP_GAODE, and judgeMapType then calls
            // useGaodeMap.
            String mapType = getIntalledMapType();
            judgeMapType(mapType);
        } else {
            callBack.naviCall(NaviCallBack.NAVI_NOT_FOUND_APP);
        }
    }

    /**
     * 判断地图类型分别实现跳转
     *
     * @param mapType
     */
    public void judgeMapType(String mapType) {
        LcLatlng sPoint = mMapUriDesInfo.getsPoint();
        LcLatlng ePoint = mMapUriDesInfo.getePoint();
        // With both points present the coordinate path runs through conversion; otherwise the jump
        // uses address names, with the JumpToOtherMap codes 0 for Baidu, 2 for Gaode and 1 for
        // Google.
        if (mapType.equals(MAP_BAIDU)) {
            if (sPoint != null && ePoint != null) {
                useBaiduMap();
            } else {
                JumpToOtherMap(0, true);
            }
        } else if (mapType.equals(MAP_GAODE)) {
            if (sPoint != null && ePoint != null) {
                useGaodeMap();
            } else {
                JumpToOtherMap(2, true);
            }
        } else if (mapType.equals(MAP_GOOGLE)) {
            if (sPoint != null && ePoint != null) {
                useGoogleMap();
            } else {
                JumpToOtherMap(1, true);
            }
        }

    }

    /**
     * 弹出选择地图对话框
     */
    public void showDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(mcontext).create();
        View content = LayoutInflater.from(mcontext).inflate(R.layout.map_uri_layout, null);
        TextView tvTitle = (TextView) content.findViewById(R.id.title_name);
        ListView lv = (ListView) content.findViewById(R.id.info_list);
        tvTitle.setText("\u9009\u62e9\u5730\u56fe");
        lv.setFadingEdgeLength(0);
        madapter = new BrowseApplicationInfoAdapter(mcontext, mlistAppInfo);
        lv.setAdapter(madapter);
        // show() comes before setContentView because AlertDialog builds its own layout when first
        // shown, which would replace content set earlier.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(content);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            String packageName = mlistAppInfo.get(position).packageName;
            GoloLog.v("jumpToMapDirection", "showDialog:" + packageName);
            String mapType = null;
            // Maps the tapped package back to a map type; an unrecognized package leaves mapType
            // null, so nothing launches but the dialog still closes.
            switch (packageName) {
                case "com.baidu.BaiduMap":
                    mapType = MAP_BAIDU;
                    break;
                case "com.autonavi.minimap":
                    mapType = MAP_GAODE;
                    break;
                case "com.google.android.apps.maps":
                    mapType = MAP_GOOGLE;
                    break;
            }
            if (!StringUtils.isEmpty(mapType))
                judgeMapType(mapType);
            dlg.dismiss();
        });
    }

    /**
     * 查询已安装的地图应用列表
     */
    public void queryAppInfo() {
        PackageManager pm = mcontext.getPackageManager();
        // 创建一个类别为CATEGORY_LAUNCHER的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 所有已安装的应用包信息
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        // The list is created once and cleared on later calls, so repeated startMapUri calls do
        // not accumulate entries.
        if (mlistAppInfo == null) {
            mlistAppInfo = new ArrayList<PackageInfo>();
        } else {
            mlistAppInfo.clear();
        }

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // Only Baidu and Gaode packages are collected; Google Maps is not added to this list,
            // though getIntalledMapType still checks for it.
            if (p.packageName.equals("com.baidu.BaiduMap") || p.packageName.equals("com.autonavi.minimap")) {
                mlistAppInfo.add(p);
            }

        }
    }

    public String getPointType(LcLatlng point) {
        // Null and empty types both return null, so callers can test for a usable type with a
        // single isEmpty check.
        if (point == null)
            return null;
        if (StringUtils.isEmpty(point.getType()))
            return null;
        return point.getType();
    }

    /**
     * 调用百度地图逻辑
     */
    public void useBaiduMap() {
        String sPointType = getPointType(mMapUriDesInfo.getsPoint());
        String ePointType = getPointType(mMapUriDesInfo.getePoint());
        // If either point has no type, nothing is converted and no map opens.
        if (StringUtils.isEmpty(sPointType) || StringUtils.isEmpty(ePointType)) {
            return;
        }
        // Both endpoints are converted with flag 0; latlonTransType 0 and 1 tell the callback
        // which field to fill.
        transPointAndJumpMap(0, 0, 0, mMapUriDesInfo.getsPoint());
        transPointAndJumpMap(0, 0, 1, mMapUriDesInfo.getePoint());
    }

    /**
     * 调用高德地图逻辑   BD09坐标需要另行转换
     */
    public void useGaodeMap() {
        String sPointType = getPointType(mMapUriDesInfo.getsPoint());
        String ePointType = getPointType(mMapUriDesInfo.getePoint());
        if (StringUtils.isEmpty(sPointType) || StringUtils.isEmpty(ePointType)) {
            return;
        }
        // BD09 points use conversion flag 2 and all other types use flag 0; map type 2 is carried
        // through so that the final jump opens Gaode.
        if (sPointType.equals(LcLatlng.MAP_POINT_BD09))
            transPointAndJumpMap(2, 2, 0, mMapUriDesInfo.getsPoint());
        else
            transPointAndJumpMap(2, 0, 0, mMapUriDesInfo.getsPoint());

        if (ePointType.equals(LcLatlng.MAP_POINT_BD09))
            transPointAndJumpMap(2, 2, 1, mMapUriDesInfo.getePoint());
        else
            transPointAndJumpMap(2, 0, 1, mMapUriDesInfo.getePoint());
    }

    /**
     * 调用谷歌地图逻辑   BD09坐标需要另行转换
     */
    public void useGoogleMap() {
        String sPointType = getPointType(mMapUriDesInfo.getsPoint());
        String ePointType = getPointType(mMapUriDesInfo.getePoint());
        if (StringUtils.isEmpty(sPointType) || StringUtils.isEmpty(ePointType)) {
            return;
        }
        // Makes the same BD09 choice as useGaodeMap, but map type 1 makes the completed conversion
        // open Google Maps.
        if (sPointType.equals(LcLatlng.MAP_POINT_BD09))
            transPointAndJumpMap(1, 2, 0, mMapUriDesInfo.getsPoint());
        else
            transPointAndJumpMap(1, 0, 0, mMapUriDesInfo.getsPoint());

        if (ePointType.equals(LcLatlng.MAP_POINT_BD09))
            transPointAndJumpMap(1, 2, 1, mMapUriDesInfo.getePoint());
        else
            transPointAndJumpMap(1, 0, 1, mMapUriDesInfo.getePoint());
    }

    /**
     * 转化经纬度  起终点都转换完成后跳转到对应地图
     *
     * @param mapType         地图类型
     * @param pointFlag       坐标标识
     * @param latlonTransType 0：起点,1：终点
     * @param latlng          待转的经纬度信息
     */
    public void transPointAndJumpMap(int mapType, int pointFlag, int latlonTransType, LcLatlng latlng) {
        // Converted points replace the route's own points, so the jump methods read converted
        // coordinates; a null result leaves that endpoint unset and blocks the jump.
        LcLatlonTransUtils.transLatlng(pointFlag, latlonTransType, latlng.getLatitude(), latlng.getLongitude(), (transType, newLcLatlng) -> {
            if (transType == 0) {
                if (newLcLatlng != null) {
                    startlatlng = newLcLatlng;
                    mMapUriDesInfo.setsPoint(newLcLatlng);
                }
            } else if (transType == 1) {
                if (newLcLatlng != null) {
                    endlatlng = newLcLatlng;
                    mMapUriDesInfo.setePoint(newLcLatlng);
                }
            }
            // Fires only when both endpoints are set; the first of the two callbacks finds the
            // other still null and returns without jumping.
            if (startlatlng != null && endlatlng != null)
                JumpToOtherMap(mapType, false);
        });
    }

    /**
     * 跳转至不同地图逻辑
     *
     * @param type      0：百度地图,1：谷歌,2：高德
     * @param isAddress 是否按地址跳转 否则使用经纬度
     */

    public void JumpToOtherMap(int type, boolean isAddress) {
        // Unknown codes fall through to default and open nothing.
        switch (type) {
            case 0:
                jumpToBaiduMapUriDirection(isAddress);
                break;
            case 1:
                jumpToGoogleMapUriDirection(isAddress);
                break;
            case 2:
                jumpToGaoDeMapUriDirection(isAddress);
                break;
            default:
                break;
        }
    }

    /**
     * 百度地图调起
     *
     * @param isAddress
     */
    public void jumpToBaiduMapUriDirection(boolean isAddress) {
        try {
            baseUrl = "baidumap://map/direction?";
            if (isAddress) {
                sPointDes = "origin=" + Uri.encode(mMapUriDesInfo.getsAddress());
                ePointDes = "&destination=" + Uri.encode(mMapUriDesInfo.geteAddress());
            } else {
                // Coordinate mode sends latlng:lat,lng plus an encoded name; for example, a start
                // at 22.5,114.0 named A gives origin=latlng:22.5,114.0|name:A.
                sPointDes = "origin=latlng:" + mMapUriDesInfo.getsPoint().latitude + "," + mMapUriDesInfo.getsPoint().longitude + "|name:" + Uri.encode(mMapUriDesInfo.getsAddress());
                ePointDes = "&destination=latlng:" + mMapUriDesInfo.getePoint().latitude + "," + mMapUriDesInfo.getePoint().longitude + "|name:" + Uri.encode(mMapUriDesInfo.geteAddress());
            }
            otherDes = "&mode=" + mMapUriDesInfo.getMode();
            if (resultBuilder != null)
                resultBuilder.setLength(0);
            resultBuilder.append(baseUrl).append(sPointDes).append(ePointDes).append(otherDes);
            // Intent.getIntent parses the URL string into an Intent; a malformed URL throws
            // URISyntaxException, which is caught and only printed.
            if (resultBuilder != null)
                intent = Intent.getIntent(resultBuilder.toString());
            if (intent != null) {
                mcontext.startActivity(intent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德地图调起
     *
     * @param isAddress
     */
    public void jumpToGaoDeMapUriDirection(boolean isAddress) {
        String mode = "2";
        if (isAddress) {
            // Address mode uses keywordNavi with only the destination name; the start address is
            // not sent and ePointDes stays empty.
            baseUrl = "androidamap://keywordNavi?sourceApplication=" + mMapUriDesInfo.getSrc();
            sPointDes = "&keyword=" + Uri.encode(mMapUriDesInfo.geteAddress());
            ePointDes = "";
            otherDes = "&style=2";
        } else {
            Log.e("ytp", mMapUriDesInfo.getePoint().latitude + ","
                    + mMapUriDesInfo.getePoint().longitude);
            baseUrl = "androidamap://route?sourceApplication=" + mMapUriDesInfo.getSrc();
            sPointDes = "&slat=" + mMapUriDesInfo.getsPoint().latitude + "&slon="
                    + mMapUriDesInfo.getsPoint().longitude + "&sname=" + Uri.encode(mMapUriDesInfo.getsAddress());
            ePointDes = "&dlat=" + mMapUriDesInfo.getePoint().latitude + "&dlon="
                    + mMapUriDesInfo.getePoint().longitude + "&dname=" + Uri.encode(mMapUriDesInfo.geteAddress());
            // Maps the shared mode names to Gaode's t parameter: walking gives 4, driving 2 and
            // transit 1, while an empty or other mode keeps the default 2; for example, walking
            // yields &dev=0&m=2&t=4.
            if (!StringUtils.isEmpty(mMapUriDesInfo.getMode())) {
                if (mMapUriDesInfo.getMode().equals(MapUri.MODE_WALKING))
                    mode = "4";
                else if (mMapUriDesInfo.getMode().equals(MapUri.MODE_DRIVING))
                    mode = "2";
                else if (mMapUriDesInfo.getMode().equals(MapUri.MODE_TRANSIT))
                    mode = "1";
            }
            otherDes = "&dev=0&m=2&t=" + mode;
        }
        if (resultBuilder != null)
            resultBuilder.setLength(0);
        resultBuilder.append(baseUrl).append(sPointDes).append(ePointDes).append(otherDes);
        Uri uri = Uri.parse(resultBuilder.toString());
        GoloLog.v("jumpToGaoDeMapUriDirection", "jumpToGaoDeMapUriDirection:" + resultBuilder.toString());
        // Only ActivityNotFoundException is caught, and it is logged when no activity can handle
        // the URI.
        try {
            if (resultBuilder != null)
                intent = new Intent(Intent.ACTION_VIEW, uri);
            if (mcontext != null && intent != null) {
                mcontext.startActivity(intent);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            GoloLog.e("ActivityNotFoundException: No Activity found to handle Intent");
        }

    }

    /**
     * 谷歌地图调起
     *
     */
    public void jumpToGoogleMapUriDirection(boolean isAddress) {
        baseUrl = "http://ditu.google.cn/maps?f=d&source=s_d";
        if (isAddress) {
            // Address mode sends a single encoded space (%20) as saddr and daddr and puts the
            // addresses in sname and dname.
            sPointDes = "&saddr=%20&sname=" + Uri.encode(mMapUriDesInfo.getsAddress());
            ePointDes = "&daddr=%20&dname=" + Uri.encode(mMapUriDesInfo.geteAddress());
        } else {
            // Latitude and longitude are joined by an encoded space, and the name comes from the
            // point's description rather than the address; for example, 22.5,114.0 gives
            // &saddr=22.5%20114.0.
            sPointDes = "&saddr=" + mMapUriDesInfo.getsPoint().latitude + "%20" + mMapUriDesInfo.getsPoint().longitude + "&sname=" + Uri.encode(mMapUriDesInfo.getsPoint().getDescription());
            ePointDes = "&daddr=" + mMapUriDesInfo.getePoint().latitude + "%20" + mMapUriDesInfo.getePoint().longitude + "&dname=" + Uri.encode(mMapUriDesInfo.getePoint().getDescription());
        }
        otherDes = "&hl=en";
        if (resultBuilder != null)
            resultBuilder.setLength(0);
        resultBuilder.append(baseUrl).append(sPointDes).append(ePointDes).append(otherDes);
        Uri uri = Uri.parse(resultBuilder.toString());
        GoloLog.v("jumpToGoogleMapUriDirection", "jumpToGoogleMapUriDirection:" + resultBuilder.toString());
        if (uri != null) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (intent != null) {
            intent.addFlags(0);
            GoloLog.v("jumpToGoogleMapUriDirection", "jumpToGoogleMapUriDirection1111:");
            GoloLog.v("jumpToGoogleMapUriDirection", "jumpToGoogleMapUriDirection2222:");
            // Pins the intent to the Google Maps activity, so the web URL opens in that app rather
            // than through a browser chooser.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            mcontext.startActivity(intent);
        }
    }

    /**
     * 通过网页启动百度地图导航
     */
    private void startBaiduMap4Web() {
        // Opens Baidu's web navigation through the Baidu SDK using the route's start and end
        // coordinates; the null check covers a route that startMapUri never set.
        if (mMapUriDesInfo != null) {
            BaiduMapNavigation.openWebBaiduMapNavi(new NaviParaOption()
                    .startPoint(new LatLng(mMapUriDesInfo.getsPoint().getLatitude(),
                            mMapUriDesInfo.getsPoint().getLongitude()))
                    .endPoint(new LatLng(mMapUriDesInfo.getePoint().getLatitude(),
                            mMapUriDesInfo.getePoint().getLongitude())), mcontext);
        }
    }

    /**
     * 结果回调接口,显示不同结果时的UI变化
     *
     */
    public interface NaviCallBack {
        /**
         * 无可用APP安装
         */
        int NAVI_NOT_FOUND_APP = 1;
        /**
         * 起终点地址缺失或地点名称为空
         */
        int NAVI_ADDRESS_ERROR = 2;

        /**
         * 当无可用APP安装或起终点地址缺失或地点名称为空时会调用不同的返回值
         * 调用方可根据不同的类型处理界面及逻辑
         *
         * @param type
         */
        void naviCall(int type);
    }
}
