/*
 * Sends profile, region and sign-in requests for the current user. Profile edits and user-info
 * fetches copy values into the UserInfoManager singleton only after the server reports success,
 * then pass the reply to fireEvent. All three update methods share the UPDATE code. Region lookups
 * instead give the reply to the caller's own callback, after marking empty lists and setting sort
 * letters on each entry. Sign-in sets a static flag on UserInfoManager when the reply grants a
 * nonzero integral.
 */
package com.renvenix.golo3.business.logic.personal;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.im.mine.model.RegionEntity;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 用于个人功能
 *
 */
public class PersonalLogic extends BaseLogic {
    public static final int UPDATE = 2;
    public static final int GET_USER_INFO = 3;
    public static final int IS_SIGN_IN = 4;
    public static final int SIGN_IN = 5;

    public PersonalLogic(Context context) {
        super(context);
    }


    /**
     * 用于修改个人基本信息
     *
     * @param params 请求参数 ;
     *               is_agree : 是否同意条款
     *               -----------------------
     *               uname : 用户名称
     *               -----------------------
     *               sex : 性别
     *               -----------------------
     *               signature :个人签名
     *               -----------------------
     *               name :用户昵称
     */

    public void updateBaseInfo(final Map<String, String> params) {
        // The callback reads params after the reply arrives, so changing the map before then
        // changes which fields get cached.
        post("user.set_base", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {

            @Override
            public void onResponse(ServerBean<String> t) {
                if (t.isSuc()) {
                    UserInfoManager manager = UserInfoManager.getInstance();
                    // Only keys present in the request are copied into the cache, so a partial
                    // update leaves the other cached fields as they were.
                    if (params.containsKey("name")) {
                        manager.setNickName(params.get("name"));
                    }
                    if (params.containsKey("uname")) {
                        manager.setUserName(params.get("uname"));
                    }
                    if (params.containsKey("sex")) {
                        // sex must be an integer string, because Integer.parseInt throws
                        // NumberFormatException on anything else, including null.
                        manager.setUserGender(Integer.parseInt(params.get("sex")));
                    }
                    if (params.containsKey("signature")) {
                        manager.setSignature(params.get("signature"));
                    }
                    if (params.containsKey("is_agree")) {
                        manager.setIsAgreeClause(params.get("is_agree"));
                    }
                }
                // Fired on failure too, with the cache left untouched.
                fireEvent(UPDATE, t);
            }
        });
    }

    /**
     * 用于修改个人扩展信息
     *
     * @param params 请求参数, 如 driving_date
     */

    public void updateExtUserInfo(final Map<String, String> params) {
        post("user.set_ext", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {

            @Override
            public void onResponse(ServerBean<String> t) {
                if (t.isSuc()) {
                    UserInfoManager manager = UserInfoManager.getInstance();
                    // driving_date is stored through setDrivingAge, and no other extended field
                    // reaches the cache.
                    if (params.containsKey("driving_date")) {
                        manager.setDrivingAge(params.get("driving_date"));
                    }
                }
                fireEvent(UPDATE, t);
            }
        });
    }

    /**
     * 设置个人头像
     * @param params 请求参数
     */
    public void updateUserFace(Map<String, String> params) {
        // A pic entry is a local file path. It is moved from the text parameters into a file map
        // and removed from the caller's map, so the caller sees that map change. Without pic,
        // files stays null.
        Map<String, File> files = null;
        if (params.containsKey("pic")) {
            files = new ArrayMap<>();
            files.put("pic", (new File(params.get("pic"))));
            params.remove("pic");
        }
        post("user.set_face", params, files, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

            @Override
            public void onResponse(ServerBean<JsonObject> t) {
                if (t.isSuc()) {
                    UserInfoManager manager = UserInfoManager.getInstance();
                    // The new face address is read from the url field of the reply data and
                    // cached.
                    manager.setUserFace(t.getData().get("url").getAsString());
                }
                fireEvent(UPDATE, t);
            }
        });
    }

    /**
     * 获取所有国家列表
     */

    public void getAllNations(Map<String, String> params, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {
        post("area.get_country", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> t) {
                if (t.isSuc()) {
                    List<RegionEntity> list = t.getData();
                    // A successful reply with a null or empty list is changed to code -9996 before
                    // the callback sees it.
                    if (list == null || list.isEmpty()) {
                        t.setCode(-9996);
                    } else {
                        //设置tag标识
                        for (RegionEntity region : list) {
                            // setSortLetters is called on each entry before the list is handed on.
                            region.setSortLetters();
                        }
                    }
                }
                // The caller's callback always runs, whatever the outcome, and no event is fired.
                callBack.onResponse(t);
            }
        });

    }

    /**
     * 获取所有省份列表
     */

    public void getAllProvince(Map<String, String> params, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {
        post("area.get_province", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> t) {
                if (t.isSuc()) {
                    List<RegionEntity> list = t.getData();
                    // Same handling as getAllNations: -9996 for an empty successful list,
                    // otherwise each region gets its sort letters.
                    if (list == null || list.isEmpty()) {
                        t.setCode(-9996);
                    } else {
                        //设置tag标识
                        for (RegionEntity region : list) {
                            region.setSortLetters();
                        }
                    }
                }
                callBack.onResponse(t);
            }
        });
    }

    /**
     * 获取所有城市列表
     *
     * @param callBack 回调
     */

    public void getAllCity(Map<String, String> params, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {

        post("area.get_city", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> t) {
                if (t.isSuc()) {
                    List<RegionEntity> list = t.getData();
                    // Same as the country and province lookups: an empty success becomes -9996 and
                    // the callback always runs.
                    if (list == null || list.isEmpty()) {
                        t.setCode(-9996);
                    } else {
                        //设置tag标识
                        for (RegionEntity region : list) {
                            region.setSortLetters();
                        }
                    }
                }
                callBack.onResponse(t);
            }
        });
    }

    /**
     * 设置用户地区
     */

    public void setUserArea(Map<String, String> params, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> back) {
        // The caller's callback receives the raw reply, and nothing is cached or fired here.
        post("user.set_area", params, back);
    }

    /**
     * 获取用户信息
     */

    public void getLoginUserInfo() {
        Map<String, String> params = new ArrayMap<>();
        // Always asks with lan set to zh; call getUserInfo directly for other parameters.
        params.put("lan", "zh");
        getUserInfo(params);
    }

    /**
     * 获取用户信息
     *
     * @param params 请求参数
     */
    public void getUserInfo(Map<String, String> params) {
        post("user.get_base_info", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

            @Override
            public void onResponse(ServerBean<JsonObject> t) {
                if (t.isSuc()) {
                    JsonObject data = t.getData();
                    if (data != null) {
                        UserInfoManager instance = UserInfoManager.getInstance();
                        UserInfo userInfo = instance.getUserInfoAndCheck();
                        // Only driving_age is taken from the reply. It is written into the checked
                        // UserInfo and stored back with setUser.
                        userInfo.driving_age = data.get("driving_age").getAsString();
                        instance.setUser(userInfo);
                    }
                }
                // GET_USER_INFO is fired whether or not the cache was updated.
                fireEvent(GET_USER_INFO, t);
            }
        });
    }

    /**
     * 检测是否签到
     */
    public void isSingIn() {
        get("userinfo.is_sign_in", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> t) {
                // Sends no parameters and passes the reply on unchanged under IS_SIGN_IN.
                fireEvent(IS_SIGN_IN, t);
            }
        });
    }

    /**
     * 签到
     */
    public void signIn() {
        post("userinfo.set_sign_in", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> t) {
                if (t.isSuc()) {
                    JsonObject data = t.getData();
                    // The flag is raised only when the reply grants a nonzero integral; zero or
                    // null data leave it as it was.
                    if ((data != null) && (data.get("integral").getAsFloat() != 0)) {
                        UserInfoManager.getInstance();
                        UserInfoManager.isScoreChange = true;
                    }
                }
                // SIGN_IN is fired for failures too.
                fireEvent(SIGN_IN, t);
            }
        });
    }
}
