/*
 * Fetches group-related entries and turns the raw JSON array into GroupFriendsEntity objects.
 * getGroupFriends builds a parameter map from whichever of its four arguments are non-null and
 * posts it through the inherited helper. It then maps each array element field by field and
 * derives a face thumbnail URL from three of those fields. Parsed results, the empty-data case and
 * server failures all return through the same callback as a code, a message and an optional list.
 * String fields pass through getJsonString, which turns absent, null, "null" and empty values into
 * Java null.
 */
package com.renvenix.golo3.business.interfaces.im.group.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.im.group.model.GroupFriendsEntity;
import com.renvenix.golo3.business.logic.im.message.model.GroupEntity;
import com.renvenix.golo3.general.config.InterfaceConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.UserFaceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupInterface extends GoloInterface {
    public static final String DES_KEY = "0102030405060708";
    public static final String DES_ENCODE = "ENCODE";
    public static final String DES_DECODE = "DECODE";

    public GroupInterface(Context context) {
        super(context);
    }

    /**
     * 获取群相关信息
     */
    public void getGroupFriends(String offset, String length, String count, String created, final BaseInterface.HttpResponseEntityCallBack<List<GroupFriendsEntity>> callBack) {
        // Arguments left null are left out of the map entirely rather than sent as empty values,
        // so the request carries only the keys the caller supplied.
        Map<String, String> params = new ArrayMap<>();
        if (offset != null) {
            params.put("offset", offset);
        }
        if (length != null) {
            params.put("length", length);
        }
        if (count != null) {
            params.put("count", count);
        }
        if (created != null) {
            params.put("created", created);
        }
        post(InterfaceConfig.GROUP_GET_COME, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
            @Override
            public void onResponse(ServerBean<JsonArray> response) {
                if (response.isSuc()) {
                    JsonArray data = response.getData();
                    // A successful reply with a missing or empty array is reported as code -9996
                    // with a null list, not as an empty list.
                    if (data != null && data.size() > 0) {
                        List<GroupFriendsEntity> responseItemList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            // Each element must be a JSON object; Gson's getAsJsonObject throws
                            // IllegalStateException otherwise.
                            JsonObject json = data.get(i).getAsJsonObject();
                            GroupFriendsEntity entity = new GroupFriendsEntity();
                            entity.setUser_id(getJsonString(json, "user_id"));
                            // sex and created are read directly rather than through getJsonString,
                            // so every element must carry both as numbers. A missing key makes
                            // json.get return null and the call fails.
                            entity.setSex(json.get("sex").getAsInt());
                            // The server key is roles while the entity field is role.
                            entity.setRole(getJsonString(json, "roles"));
                            entity.setNick_name(getJsonString(json, "nick_name"));
                            entity.setFace_ver(getJsonString(json, "face_ver"));
                            entity.setReg_zone(getJsonString(json, "reg_zone"));
                            // This runs after user_id, face_ver and reg_zone are set because it
                            // reads them back from the entity. Moving it earlier would pass nulls.
                            entity.setFace_url(UserFaceUtils.getFaceThumbnailUrl(entity.getUser_id(), entity.getFace_ver(), entity.getReg_zone()));
                            entity.setGroup_id(getJsonString(json, "group_id"));
                            entity.setGroup_url(getJsonString(json, "avatar_thumb"));
                            entity.setGroup_name(getJsonString(json, "group_name"));
                            entity.setCar_name(getJsonString(json, "car_name"));
                            entity.setCar_url(getJsonString(json, "car_logo"));
                            entity.setContent(getJsonString(json, "content"));
                            entity.setCreate_time(json.get("created").getAsLong());
                            entity.setIn_group(getJsonString(json, "in_group"));
                            entity.setType(getJsonString(json, "type"));
                            entity.setIs_valid(getJsonString(json, "is_valid"));
                            responseItemList.add(entity);
                        }
                        // Success passes the server's own code and message along with the filled
                        // list.
                        callBack.onResponse(response.getCode(), response.getMsg(), responseItemList);
                    } else {
                        callBack.onResponse(-9996, response.getMsg(), null);
                    }
                } else {
                    // Failure forwards the server's code and message with no list.
                    callBack.onResponse(response.getCode(), response.getMsg(), null);
                }

            }
        });

    }

    /**
     * 获取群详情
     *
     * @param groupId
     * @param callBack
     */
    public void getGroupDetailNoThread(String groupId, BaseInterface.HttpResponseEntityCallBack<GroupEntity> callBack) {
    }

    /**
     * 获取群内成员详情
     *
     * @param map
     * @param callBack
     */
    public void getGroupMemberDetailNoThread(GroupEntity map, BaseInterface.HttpResponseEntityCallBack<GroupEntity> callBack) {
    }

    /**
     * Returns the value as text, or null when the key is absent, holds JSON null, or holds the
     * empty string or the literal text "null". For example {"a":"null"} gives null, while {"a":5}
     * gives "5" because getAsString converts a number primitive.
     */
    private static String getJsonString(JsonObject json, String key) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            String value = json.get(key).getAsString();
            if (!"null".equals(value) && !"".equals(value)) {
                return value;
            }
        }
        return null;
    }
}
