/*
 * Gathers static helpers that start screens and external apps. They open a map for a point, an
 * image viewer for a list of messages, the login or profile pages, and a home tab chosen by a tag
 * string. Other helpers start another installed app by package name or hand a route to MapUri for
 * navigation. The consultation helpers turn raw string lists into model objects and then call the
 * general helpers.
 */
package com.renvenix.golo3.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.logic.consultation.VehicleUserInfo;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.message.MessageTool;
import com.renvenix.golo3.general.message.view.ShowImageDetailActivity;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.message.model.MessageObj;
import com.velneria.activity.map.LocationMapActivity;
import com.velneria.activity.message.FriendDetailActivity;
import com.velneria.activity.mine.PersonalInfoActivity;
import com.velneria.utils.MapUri;
import com.velneria.utils.MapUriDescriptionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: GoloIntentManager
 * @Description: intent管理,提供一些封好的方法
 */
public class GoloIntentManager {

    /**
     * @param @param
     *            context
     * @param @param
     *            location
     * @return void
     * @throws @Title:
     *             跳转到地址显示
     */
    public static void startLocation(Context context, LcLatlng location) {
        // Passes only the latitude and longitude on; the map screen receives nothing else from
        // LcLatlng.
        LocationMapActivity.skipByLocation(context, location.getLatitude(), location.getLongitude());
    }

    /**
     * @param @param
     *            context
     * @param @param
     *            obj
     * @return void
     * @throws @Title:
     *             查看大图
     */
    public static void startImageView(Context context, ArrayList<MessageObj> obj, int position) {
        // The explicit class set below decides the target; the "BUNDLE" extra carries the image
        // list and "IMAGEPOSITION" the index shown first.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("BUNDLE", obj);
        intent.putExtra("IMAGEPOSITION", position);
        intent.setClass(context, ShowImageDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到登录页 返回是否跳转
     *
     * @param @param
     *            context
     * @return void
     * @throws @Title:
     *             跳转到登录页
     */
    public static boolean startLoginActivity(Context context) {
        // Returns true only when it has redirected to login, so callers return on true.
        if (!UserInfoManager.getInstance().checkIsLogin()) {
            IntentUtils.startIntent(context, UriConstants.INSTANCE.getAppLogin());
            return true;
        }
        return false;
    }

    /**
     * @param @param
     *            context
     * @param @return 设定文件
     * @return boolean 返回类型
     * @throws @Title:
     *             判断是否登录了
     */
    public static boolean isLogin(Context context) {
        // 是否登陆了
        if (!UserInfoManager.getInstance().checkIsLogin()) {
            // The result follows checkIsLogin alone; the context is not read.
            return false;
        }
        return true;
    }

    public static void startUserInfo4Consultation(VehicleUserInfo vehUserInfo, Context context) {
        // A null user shows a failure toast and opens nothing.
        if (vehUserInfo == null) {
            Utils.showToast(context, "查看用户信息失败");
            return;
        }
        // Delegates with the user's id, display name from showName() and face URL.
        startUserInfo4Consultation(vehUserInfo.user_id, vehUserInfo.showName(), vehUserInfo.face_url, context);
    }

    /**
     * 
     * @Title: startUserInfo4Consultation
     * @Description: 看到私信里面看用户信息
     */
    public static void startUserInfo4Consultation(String user_id, String user_name, String user_icon, Context context) {
        // An empty id stops here with the same failure toast.
        if (StringUtils.isEmpty(user_id)) {
            Utils.showToast(context, "查看用户信息失败");
            return;
        }

        // 判断是否登录
        if (GoloIntentManager.startLoginActivity(context)) {
            // Not logged in: the login screen has already been opened, so nothing else starts.
            return;
        }

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null) {
            // With no current user info, returns without any message.
            return;
        }
        // Your own id opens your profile page. Any other id first closes an open
        // FriendDetailActivity and then opens the stranger detail page.
        if (user_id.equals(userInfo.user_id)) {// 点击自己的个人信息
            context.startActivity(new Intent(context, PersonalInfoActivity.class));
        } else {
            // 关闭详情页
            ActivityStackUtils.finishActivity(FriendDetailActivity.class);
            MessageTool.StartStrangerFriendDetail(context, user_id, user_name, user_icon);
        }

    }

    /**
     * 
     * @Title: showImage4Consultation
     * @Description: 显示列表图
     */
    public static void showImage4Consultation(Context context, List<List<String>> img_url, int position) {
        // Each inner list needs at least two entries: index 0 is the thumbnail and index 1 the
        // original. For example, ["t.jpg","o.jpg"] gives thumb t.jpg and uri o.jpg. A shorter list
        // throws IndexOutOfBoundsException.
        ArrayList<MessageObj> imgList = new ArrayList<MessageObj>(img_url.size());
        for (List<String> imgUrl : img_url) {
            MessageObj chatContent = new MessageObj();
            // 下标1为原图，下标0为缩略图
            chatContent.setUri(imgUrl.get(1));
            chatContent.setThumb(imgUrl.get(0));
            imgList.add(chatContent);
        }
        GoloIntentManager.startImageView(context, imgList, position);
    }

    /**
     * 
     * @Title: startLocation4Consultation
     * @Description: 代码块说明   地图定位
     */
    public static void startLocation4Consultation(Context context, List<String> location) {
        // Index 0 is latitude and index 1 is longitude, for example ["22.5","114.0"]. Non-numeric
        // text throws NumberFormatException.
        LcLatlng locatiPoint = new LcLatlng();
        locatiPoint.setLatitude(Double.parseDouble(location.get(0)));
        locatiPoint.setLongitude(Double.parseDouble(location.get(1)));
        GoloIntentManager.startLocation(context, locatiPoint);
    }

    public static boolean startApplication4PackageName(Context context, String packageName) {

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return false;
            }
            // An installed package with no launch intent also returns false, and nothing starts.
            Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (resolveIntent == null) {
                return false;
            }
            context.startActivity(resolveIntent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Reaching here means the app's launch activity was started.
        return true;
    }

    /**
     * 
     * @Title: startMain4Car
     * @Description: 跳转首页的车联网
     */
    public static void startMain4Car(Context context) {
        // Each startMain4 helper differs only in the tag string that selects the home tab.
        startMain(context, "UseCarHandler");
    }

    public static void startMain4MaintenanceCar(Context context) {
        startMain(context, "MaintenanceCarHandler");
    }

    /**
     * 
     * @Title: startMain4Trip
     * @Description: 跳转行程
     */
    public static void startMain4Trip(Context context) {
        startMain(context, "TripHandler");
    }

    /**
     * 
     * @Title: startMain4Msg
     * @Description: 跳转消息
     */
    public static void startMain4Msg(Context context) {
        startMain(context, "MsgHandler");
    }

    public static void startMain4Mine(Context context) {
        startMain(context, "MineHandler");
    }

    /**
     * 跳转首页并指定显示的页签
     */
    private static void startMain(Context context, String tag) {
        // The tag travels in a Bundle under "tag" to the home URI, started with
        // FLAG_ACTIVITY_NEW_TASK.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IntentUtils.startIntent(context, null, UriConstants.INSTANCE.getAppHome(),
                Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
    }

    public static void navi(Context context, String startPointType, double startLatitude, double startLongitude,
                            String endPointType, double endLatitude, double endLongitude, MapUri.NaviCallBack naviCallBack) {

        // Walking mode, with coordinate types chosen by the caller.
        navi(context, MapUri.MODE_WALKING,
                startPointType, new LcLatlng(startLatitude, startLongitude),
                endPointType, new LcLatlng(endLatitude, endLongitude), naviCallBack);
    }

    public static void navi(Context context, double startLatitude, double startLongitude,
                            double endLatitude, double endLongitude, MapUri.NaviCallBack naviCallBack) {

        // Walking mode, with both points marked as BD09 coordinates.
        navi(context, MapUri.MODE_WALKING,
                LcLatlng.MAP_POINT_BD09, new LcLatlng(startLatitude, startLongitude),
                LcLatlng.MAP_POINT_BD09, new LcLatlng(endLatitude, endLongitude), naviCallBack);
    }

    public static void navi(Context context, String mode,
                            String startPointType, LcLatlng startPoint,
                            String endPointType, LcLatlng endPoint, MapUri.NaviCallBack naviCallBack) {
        MapUriDescriptionInfo mapUriDescriptionInfo = new MapUriDescriptionInfo();
        // Type and description are set directly on the passed points, so the caller's LcLatlng
        // objects are changed.
        startPoint.setType(startPointType);
        endPoint.setType(endPointType);
        startPoint.setDescription("起点");
        endPoint.setDescription("终点");
        mapUriDescriptionInfo.setsPoint(startPoint);
        mapUriDescriptionInfo.setePoint(endPoint);//定义终点
        mapUriDescriptionInfo.setCityName("");
        mapUriDescriptionInfo.setsAddress("起点");
        mapUriDescriptionInfo.seteAddress("终点");
        // The rest of the request is fixed: empty city name, the labels "起点"/"终点", line type "0",
        // and the app name as the source.
        mapUriDescriptionInfo.setLineType("0");
        mapUriDescriptionInfo.setMode(mode);
        mapUriDescriptionInfo.setSrc(context.getString(R.string.app_name));//第三方调用应用
        // The MapUri instance is created with a second argument of 0, and naviCallBack is passed
        // to startMapUri along with the request.
        new MapUri(context, 0).startMapUri(mapUriDescriptionInfo, naviCallBack);
    }

    /**
     * 判断应用是否安装
     *
     * @param packageName
     * @return
     */
    public static boolean isInstall(Context context, String packageName) {
        try {
            // True when the package manager finds the package; NameNotFoundException falls through
            // to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


}
