/*
 * Holds one car-group share item, whose raw JSON text in content is the source for most of its
 * display fields. getContentJsonObject parses that text once and caches it; the user, trip and
 * report sub-objects are pulled from it and cached in turn, and most getters fill their own field
 * from one of them on first use. Getters for the publisher's identity fall back to the logged-in
 * user's profile when the item was posted by that user. The parsed objects are transient, so after
 * deserialization they are rebuilt from content on demand, while fields already filled travel with
 * the object. compareTo orders items newest first.
 */
package com.renvenix.golo3.business.interfaces.im.group.model;

import android.text.TextUtils;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class CarGroupShareEntity implements Serializable, Comparable<CarGroupShareEntity> {

	private static final long serialVersionUID = 1L;

	private String attitudes;// 表态数据
	/**
	 * Cached "user" sub-object of the content JSON; like the other cached JSON objects it is
	 * transient and rebuilt on demand.
	 */
	private transient JsonObject userJson;
	private String car_group_id;
	private String nick_name;
	private String face_url;
	private String phone;
	private String location;
	private String direction;
	private double speed;
	private String label;
	private String reportName;
	private transient JsonObject tripJson;
	private transient JsonObject reportJson;
	private Long create_time;

	protected String voiceUrl;
	protected String voiceLong;

	/**
	 * -1 marks sex and role as not yet resolved; getSex and getRole replace it with a real value
	 * or 0.
	 */
	private int sex = -1;
	private String alarmRemark;
	private int role = -1;
	private String data_id;
	private String group_name;
	private int type;
	private Long id;
	private String user_id;
	private transient JsonObject contentJson;
	private String content;
	private String remind;
	/**
	 * -1 marks amount as not yet read; getAmount replaces it with the trip value or 0.0.
	 */
	private double amount = -1;
	private String report_type;
	private String car_no;
	

	public String getData_id() {
		return data_id;
	}

	public void setData_id(String data_id) {
		this.data_id = data_id;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Replacing content does not clear the cached parsed JSON or any fields already derived from
	 * it.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public Long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public String getCar_group_id() {
		return car_group_id;
	}

	public void setCar_group_id(String car_group_id) {
		this.car_group_id = car_group_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getAttitudes() {
		return attitudes;
	}

	public void setAttitudes(String attitudes) {
		this.attitudes = attitudes;
	}

	public String getPhone() {
		// Prefers phone_number from the content's user object; otherwise, if the item belongs to
		// the logged-in user, uses that user's mobile. With no user info available it returns ""
		// without caching, so the lookup runs again next time.
		if (phone == null) {
			JsonObject userJson = getPublishUserJson();
			if (userJson != null && userJson.has("phone_number")) {
				this.phone = userJson.get("phone_number").getAsString();
			} else {
				UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
				if (userInfo == null) {
					return "";
				}
				if (userInfo.user_id.equals(this.user_id)) {
					this.phone = userInfo.mobile;
				}
			}
		}
		return phone;
	}

	/**
	 * Same resolution order as getPhone, using face_thumb or the logged-in user's face_url.
	 */
	public String getFaceUrl() {
		if (this.face_url == null) {
			JsonObject userJson = getPublishUserJson();
			if (userJson != null && userJson.has("face_thumb")) {
				face_url = userJson.get("face_thumb").getAsString();
			} else {
				UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
				if (userInfo == null) {
					return "";
				}
				if (userInfo.user_id.equals(this.user_id)) {
					face_url = userInfo.face_url;
				}
			}
		}
		return face_url;
	}

	/**
	 * Same resolution order as getPhone, using nick_name from either source.
	 */
	public String getNickName() {
		if (nick_name == null) {
			JsonObject userJson = getPublishUserJson();
			if (userJson != null && userJson.has("nick_name")) {
				nick_name = userJson.get("nick_name").getAsString();
			} else {
				UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
				if (userInfo == null) {
					return "";
				}
				if (userInfo.user_id.equals(this.user_id)) {
					nick_name = userInfo.nick_name;
				}
			}
		}
		return nick_name;
	}

	public int getSex() {
		// Resolved like getPhone from sex. If neither source supplies a value, -1 becomes 0 and is
		// cached, so the lookup does not repeat. Example: an item from another user with no user
		// object yields 0.
		if (sex == -1) {
			JsonObject userJson = getPublishUserJson();
			if (userJson != null && userJson.has("sex")) {
				sex = userJson.get("sex").getAsInt();
			} else {
				UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
				if (userInfo == null) {
					return 0;
				}
				if (userInfo.user_id.equals(this.user_id)) {
					sex = userInfo.sex;
				}
			}
		}
		if (sex == -1) {
			sex = 0;
		}
		return sex;
	}

	public int getRole() {
		// Same as getSex, reading roles from the user object or the logged-in profile.
		if (role == -1) {
			JsonObject userJson = getPublishUserJson();
			if (userJson != null && userJson.has("roles")) {
				role = userJson.get("roles").getAsInt();
			} else {
				UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
				if (userInfo == null) {
					return 0;
				}
				if (userInfo.user_id.equals(this.user_id)) {
					role = userInfo.roles;
				}
			}
		}
		if (role == -1) {
			role = 0;
		}
		return role;
	}

	public String getGroup_name() {
		if (group_name == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("group_name")) {
				this.group_name = contentJson.get("group_name").getAsString();
			}
		}
		return group_name;
	}

	public String getLocation() {
		if (this.location == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("addr")) {
				this.location = contentJson.get("addr").getAsString();
			}
		}
		return location;
	}

	public String getDirection() {
		if (direction == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("direction")) {
				this.direction = contentJson.get("direction").getAsString();
			}
		}
		return direction;
	}

	public String getLabel() {
		if (label == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("label")) {
				this.label = contentJson.get("label").getAsString();
			}
		}
		return label;
	}

	public String getReportName() {
		if (reportName == null) {
			JsonObject reportJson = getReportJson();
			if (reportJson != null && reportJson.has("title")) {
				this.reportName = reportJson.get("title").getAsString();
			}
		}
		return reportName;
	}

	public String getRemind() {
		if (remind == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("alarm_msg")) {
				this.remind = contentJson.get("alarm_msg").getAsString();
			}
		}
		return remind;
	}

	public String getReport_type() {
		if(this.report_type == null){
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("report_type")) {
				this.report_type = contentJson.get("report_type").getAsString();
			}
		}
		return this.report_type;
	}
	
	public String getCarNo(){
		if(this.car_no == null){
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("car_no")) {
				this.car_no = contentJson.get("car_no").getAsString();
			}
		}
		return this.car_no;
	}
	
	public String getAlarmRemark() {
		if (alarmRemark == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("remark")) {
				// Carriage returns and line feeds are stripped, so the cached remark contains no
				// line breaks.
				this.alarmRemark = contentJson.get("remark").getAsString().replaceAll("[\r\n]", "");
			}
		}
		return alarmRemark;
	}

	public double getSpeed() {
		// 0.0 doubles as the unread marker, so a trip whose avg_speed is really 0 is looked up
		// again on every call.
		if (speed == 0.0) {
			JsonObject tripJson = getTripJson();
			if (tripJson != null && tripJson.has("avg_speed")) {
				this.speed = tripJson.get("avg_speed").getAsDouble();
			}
		}
		return speed;
	}

	public double getAmount() {
		// A missing trip or AM key caches 0.0, so after the first call the lookup never repeats.
		if (this.amount == -1) {
			JsonObject tripJson = getTripJson();
			if (tripJson != null && tripJson.has("AM")) {
				this.amount = tripJson.get("AM").getAsDouble();
			} else {
				this.amount = 0.0;
			}
		}
		return amount;
	}

	/**
	 * Looks up "user" only while the cache is null; if the key is absent it stays null and is
	 * sought again on the next call.
	 */
	private JsonObject getPublishUserJson() {
		if (this.userJson == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("user")) {
				this.userJson = contentJson.get("user").getAsJsonObject();
			}
		}
		return userJson;
	}

	public JsonObject getTripJson() {
		if (tripJson == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("trip_info")) {
				this.tripJson = contentJson.get("trip_info").getAsJsonObject();
			}
		}
		return tripJson;
	}

	private JsonObject getReportJson() {
		if (reportJson == null) {
			JsonObject contentJson = getContentJsonObject();
			if (contentJson != null && contentJson.has("report_info")) {
				this.reportJson = contentJson.get("report_info").getAsJsonObject();
			}
		}
		return reportJson;
	}

	protected JsonObject getContentJsonObject() {
		// Parses only while the cache is empty and content is non-empty. An empty or null content
		// leaves the result null, which the getters here check for, apart from
		// getLittleHelpJsonValue.
		if (contentJson == null && !TextUtils.isEmpty(this.content)) {
			this.contentJson = JsonTools.parseObject(this.content);
		}
		return contentJson;
	}

	@Override
	public int compareTo(CarGroupShareEntity another) {

		// The comparison is reversed so that sorting puts the newest first: with this at 100 and
		// another at 200 it returns 1, placing this after another. Both create_time values must be
		// set.
		if (another.getCreate_time() > this.getCreate_time()) {
			return 1;
		} else if (another.getCreate_time().longValue() == this.getCreate_time().longValue()) {
			return 0;
		} else {
			return -1;
		}
	}

	public String getLittleHelpJsonValue(String key) {

		// Reads the key directly, so content must parse and contain it.
		return getContentJsonObject().get(key).getAsString();
	}
	
	public String getSerialNo(){
		// Returns "" rather than null when content or serial_no is missing, and does not cache the
		// value.
		String serialNo = "";
		JsonObject jsonObject = getContentJsonObject();
		if(jsonObject != null && jsonObject.has("serial_no")) {
			serialNo = jsonObject.get("serial_no").getAsString();
		}
		return serialNo;
	}

}
