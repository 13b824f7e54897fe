/*
 * Wraps the personal-centre server endpoints: every method sends its params through the inherited
 * post helper and handles the reply asynchronously in a callback. The update methods, on success,
 * copy the sent or returned values into the shared UserInfoManager singleton, then broadcast the
 * response through fireEvent, so listeners hear about both success and failure. The region lookups
 * instead prepare each entry's sort letters and hand the reply to a callback supplied by the
 * caller. setUserArea passes the caller's callback straight to post and changes no local state.
 */
package com.renvenix.golo3.six.logic.personal;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.model.RegionEntity;
import com.renvenix.golo3.six.config.UserInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface.GoloHttpResponseCallBack;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 个人中心业务逻辑类接口 实现
 *
 */
public class PersonalLogic extends BaseLogic {

    /**
     * Event id fired by all three update methods, whether or not the server reported success.
     */
    public static final int UPDATE = 0x02;
    /**
     * Event id fired only by getUserInfo, again regardless of the result.
     */
    public static final int GET_USER_INFO = 0x03;

    public PersonalLogic(Context context) {
        super(context);
    }

    /**
     * 更新用户基本信息，成功后同步到本地用户信息
     *
     * @param params 可包含 name、uname、sex、signature、is_agree
     */
    public void updateBaseInfo(final Map<String, String> params) {
        // params is captured by the callback, so local values are taken from what was sent rather
        // than from the server reply; a key missing from the map leaves that local field
        // unchanged.
        post(InterfaceConfig.USER_SET_BASE, params, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> rsp) {
                // On failure nothing local changes, but the event below still fires so listeners
                // can react to the error.
                if (rsp.isSuc()) {
                    UserInfoManager manager = UserInfoManager.getInstance();
                    if (params.containsKey("name")) {
                        manager.setNickName(params.get("name"));
                    }
                    if (params.containsKey("uname")) {
                        manager.setUserName(params.get("uname"));
                    }
                    if (params.containsKey("sex")) {
                        // sex must be a decimal integer string such as "1"; a non-numeric value
                        // makes parseInt throw inside the callback before the event fires.
                        manager.setUserGender(Integer.parseInt(params.get("sex")));
                    }
                    if (params.containsKey("signature")) {
                        manager.setSignature(params.get("signature"));
                    }
                    if (params.containsKey("is_agree")) {
                        manager.setIsAgreeClause(params.get("is_agree"));
                    }
                }
                // Fired after the local sync, so listeners that read UserInfoManager already see
                // the new values.
                fireEvent(UPDATE, rsp);
            }
        });
    }

    /**
     * 个人中心修改扩展用户信息接口
     *
     * @param params 参数
     */
    public void updateExtUserInfo(final Map<String, String> params) {
        post(InterfaceConfig.USER_SET_EXT, params, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> rsp) {
                if (rsp.isSuc()) {
                    UserInfoManager manager = UserInfoManager.getInstance();
                    if (params.containsKey("driving_date")) {
                        manager.setDrivingAge(params.get("driving_date"));
                    }
                }
                fireEvent(UPDATE, rsp);
            }
        });
    }

    /**
     * 上传用户头像
     *
     * @param params key:pic value:头像文件路径，会从 params 中移出并作为文件上传
     */
    public void updateUserFace(Map<String, String> params) {
        // files stays null when no pic key is present, and the request is then posted without a
        // file part.
        Map<String, File> files = null;
        if (params.containsKey("pic")) {
            files = new ArrayMap<>();
            files.put("pic", new File(params.get("pic")));
            // Removing pic changes the caller's map, so the path is not also sent as an ordinary
            // form field.
            params.remove("pic");
        }
        post(InterfaceConfig.USER_SET_FACE, params, files, new GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> rsp) {
                if (rsp.isSuc()) {
                    // The new face address is read from the url field of the JSON data, so the
                    // local copy follows the server's stored location rather than the local file
                    // path.
                    UserInfoManager.getInstance().setUserFace(rsp.getData().get("url").getAsString());
                }
                fireEvent(UPDATE, rsp);
            }
        });
    }

    /**
     * 获取世界上所有国家
     *
     * @param params   params
     * @param callBack 回调
     */
    public void getAllNations(Map<String, String> params, final GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {
        // Nations, provinces and cities share the same post-processing; only the endpoint differs.
        post(InterfaceConfig.AREA_GET_COUNTRY, params, new GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> rsp) {
                if (rsp.isSuc()) {
                    List<RegionEntity> data = rsp.getData();
                    // setSortLetters is called on every entry so the caller receives lists ready
                    // for letter-grouped display.
                    if (data != null && !data.isEmpty()) {
                        for (RegionEntity re : data) {
                            re.setSortLetters();
                        }
                    } else {
                        // A successful reply with a null or empty list has its code replaced with
                        // -9996 before it is passed on.
                        rsp.setCode(-9996);
                    }
                }
                // The caller's callback runs for every reply, including failures, which arrive
                // unmodified.
                callBack.onResponse(rsp);
            }
        });
    }

    /**
     * 获取所有省份
     *
     * @param params   params
     * @param callBack 回调
     */
    public void getAllProvince(Map<String, String> params, final GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {
        // Same flow as getAllNations, against the province endpoint.
        post(InterfaceConfig.AREA_GET_PROVINCE, params, new GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> rsp) {
                if (rsp.isSuc()) {
                    List<RegionEntity> data = rsp.getData();
                    if (data != null && !data.isEmpty()) {
                        for (RegionEntity re : data) {
                            re.setSortLetters();
                        }
                    } else {
                        rsp.setCode(-9996);
                    }
                }
                callBack.onResponse(rsp);
            }
        });
    }

    /**
     * 获取所有城市
     *
     * @param params   params
     * @param callBack 回调
     */
    public void getAllCity(Map<String, String> params, final GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>> callBack) {
        // Same flow as getAllNations, against the city endpoint.
        post(InterfaceConfig.AREA_GET_CITY, params, new GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> rsp) {
                if (rsp.isSuc()) {
                    List<RegionEntity> data = rsp.getData();
                    if (data != null && !data.isEmpty()) {
                        for (RegionEntity re : data) {
                            re.setSortLetters();
                        }
                    } else {
                        rsp.setCode(-9996);
                    }
                }
                callBack.onResponse(rsp);
            }
        });
    }

    /**
     * 设置用户区域
     *
     * @param params   参数
     * @param callBack 回调
     */
    public void setUserArea(Map<String, String> params, GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        // No local state is updated here; the caller's callback receives the raw reply.
        post(InterfaceConfig.USER_SET_AREA, params, callBack);
    }

    /**
     * 获取登录用户的基本信息
     */
    public void getLoginUserInfo() {
        Map<String, String> params = new ArrayMap<>();
        // Only the language parameter is sent, fixed to "zh"; any other lookup keys must go
        // through getUserInfo directly.
        params.put("lan", "zh");
        getUserInfo(params);

    }

    /**
     * 获取用户基本信息
     *
     * @param params 参数
     */
    public void getUserInfo(Map<String, String> params) {
        post(InterfaceConfig.USER_GET_BASE_INFO, params, new GoloHttpResponseCallBack<ServerBean<UserInfo>>() {
            @Override
            public void onResponse(ServerBean<UserInfo> rsp) {
                if (rsp.isSuc()) {
                    // Only driving_age is copied into the local manager; the rest of the UserInfo
                    // reaches listeners through the event.
                    UserInfoManager.getInstance().setDrivingAge(rsp.getData().driving_age);
                }
                // Listeners receive the full response, so they can read the other fields from
                // rsp.getData() on success.
                fireEvent(GET_USER_INFO, rsp);
            }
        });
    }


}
