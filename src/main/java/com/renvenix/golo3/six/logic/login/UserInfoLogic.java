/*
 * Posts the complete-profile request, sending an optional avatar as a file part. On success it
 * copies the returned nick name and face URL into UserInfoManager, marks the profile as complete
 * and the password as set, and saves the req parameter as the shown account. The reply is then
 * fired to listeners as PREFECT_INFO.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

public class UserInfoLogic extends BaseLogic {

    /**
     * 完善信息
     */
    public static final int PREFECT_INFO = 1;

    public UserInfoLogic(Context context) {
        super(context);
    }

    /**
     * 完善用户信息，可附带头像
     * 
     * @param params 请求参数，"pic" 为头像文件路径
     */
    public void prefectInfo(final Map<String, String> params) {
        Map<String, File> fileParams = null;
        if (params.containsKey("pic")) {// 添加头像
        	fileParams = new ArrayMap<String, File>();
            fileParams.put("pic", new File(params.get("pic")));
            // Removing pic changes the caller's map, so later reads of params see only the text
            // fields.
            params.remove("pic");
        }
        post(InterfaceConfig.PREFECT_INFO, params, fileParams,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        if (bean.isSuc()) {
                            JsonObject data = bean.getData();
                            UserInfoManager uim = UserInfoManager.getInstance();
                            // nick_name must be present in successful data: a missing key gives
                            // null here, getAsString throws, and the rest of this block and the
                            // event are skipped.
                            uim.setNickName(data.get("nick_name").getAsString());

                            // face is optional; an absent or empty value leaves the current
                            // face_url and shown avatar unchanged.
                            JsonElement face = data.get("face");
                            if (face != null) {
                                String faceString = face.getAsString();
                                if (!StringUtils.isEmpty(faceString)) {
                                    uim.setUserFace(faceString);
                                }
                            }
                            // Stores is_perfect_info as "0", then is_pwd as "1"; each call
                            // re-saves the whole login info.
                            uim.setPrefect();
                            uim.setIsPwd();
                            // req comes from the text parameters that remain after pic was
                            // removed.
                            uim.setShowAccount(params.get("req"));
                        }
                        fireEvent(PREFECT_INFO, bean);
                    }
                });
    }
}
