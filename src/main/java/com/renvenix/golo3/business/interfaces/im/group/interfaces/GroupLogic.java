/*
 * Fetches the shared list of groups or friends from the server and turns it into entity objects.
 * getGroupFriends builds a parameter map from whichever arguments are non-null and posts it to
 * "group.get_come" through the inherited post method. The response callback maps each JSON item to
 * a GroupFriendsEntity and passes the list, code and message to the caller's callback.
 * getJsonString normalises the optional string fields during that mapping.
 */
package com.renvenix.golo3.business.interfaces.im.group.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.im.group.model.GroupFriendsEntity;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.UserFaceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupLogic extends BaseLogic {

	public static final String DES_KEY = "0102030405060708";

	public static final String DES_ENCODE = "ENCODE";
	public static final String DES_DECODE = "DECODE";

	public GroupLogic(Context mContext) {
		super(mContext);
	}

	/**
	 * 获取公用的圈子或者好友的列表
	 */
	public void getGroupFriends(String offset, String length, String count, String created,
								final BaseInterface.HttpResponseEntityCallBack<List<GroupFriendsEntity>> params) {
		// Null arguments are left out of the request entirely rather than sent as empty values, so
		// the server sees only the filters given.
		Map<String, String> urlParams = new ArrayMap<>();
		if (offset != null) {
			urlParams.put("offset", offset);
		}
		if (length != null) {
			urlParams.put("length", length);
		}
		if (count != null) {
			urlParams.put("count", count);
		}
		if (created != null) {
			urlParams.put("created", created);
		}
		post("group.get_come", urlParams, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {

			@Override
			public void onResponse(ServerBean<JsonArray> result) {
				if (result.isSuc()) {
					JsonArray data = result.getData();
					// A successful reply with a null or empty array is reported as code -9996 with
					// a null list. A failed reply keeps the server's own code, so callers can tell
					// the two cases apart.
					if (data != null && data.size() > 0) {
						List<GroupFriendsEntity> userList = new ArrayList<GroupFriendsEntity>();
						for (int i = 0; i < data.size(); i++) {
							JsonObject item = data.get(i).getAsJsonObject();
							GroupFriendsEntity data1 = new GroupFriendsEntity();
							data1.setUser_id(getJsonString(item, "user_id"));
							// Unlike the string fields, sex and created are read without a
							// presence check, so each item is expected to carry both.
							data1.setSex(item.get("sex").getAsInt());
							data1.setRole(getJsonString(item, "roles"));
							data1.setNick_name(getJsonString(item, "nick_name"));
							data1.setFace_ver(getJsonString(item, "face_ver"));
							data1.setReg_zone(getJsonString(item, "reg_zone"));
							// The thumbnail URL is derived from user_id, face_ver and reg_zone, so
							// it must be computed after those three setters have run.
							data1.setFace_url(UserFaceUtils.getFaceThumbnailUrl(data1.getUser_id(), data1.getFace_ver(), data1.getReg_zone()));
							data1.setGroup_id(getJsonString(item, "group_id"));
							data1.setGroup_url(getJsonString(item, "avatar_thumb"));
							data1.setGroup_name(getJsonString(item, "group_name"));
							data1.setCar_name(getJsonString(item, "car_name"));
							data1.setCar_url(getJsonString(item, "car_logo"));
							data1.setContent(getJsonString(item, "content"));
							data1.setCreate_time(item.get("created").getAsLong());
							data1.setIn_group(getJsonString(item, "in_group"));
							data1.setType(getJsonString(item, "type"));
							data1.setIs_valid(getJsonString(item, "is_valid"));
							userList.add(data1);
						}
						params.onResponse(result.getCode(), result.getMsg(), userList);
					} else {
						params.onResponse(-9996, result.getMsg(), null);
					}

				} else {
					params.onResponse(result.getCode(), result.getMsg(), null);

				}

			}
		});
	}


	/**
	 * Returns null when the key is absent, is JSON null, or holds the text "null" or an empty
	 * string, so callers get either a non-empty value or null.
	 */
	private static String getJsonString(JsonObject item, String key) {
		if (item.has(key) && !item.get(key).isJsonNull()) {
			String data = item.get(key).getAsString();
			if (!"null".equals(data) && !"".equals(data)) {
				return data;
			}
		}

		return null;
	}

}
