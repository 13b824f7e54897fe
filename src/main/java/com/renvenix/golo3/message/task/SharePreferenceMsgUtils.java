/*
 * Stores message-module state in one SharedPreferences file tied to the current login, reached
 * through a lazily created shared instance. Lane-track sharing is kept as packed strings: one
 * record per room and member under room id + member id + "track", with its fields joined by "<%>",
 * plus comma-separated member lists whose entries start with the member id and a dash. The save
 * methods build these strings, and selectSharetrackWithRoomID and getLaneTrackUsers read them
 * back. The remaining members are plain key reads and writes for notification, voice and login
 * values. release must be called before getInstance can open a file under a different name.
 */
package com.renvenix.golo3.message.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.message.business.MessageParameters.Type;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.model.LaneTrackInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SharePreferenceMsgUtils {

	/**
	 * Preferences file opened by the constructor; every read and write in this class goes through
	 * it.
	 */
	SharedPreferences spInfo = null;

	/**
	 * volatile so that the unlocked null check in getInstance sees an instance fully built by
	 * another thread.
	 */
	private static volatile SharePreferenceMsgUtils instance;

	/**
	 * Opens the file named by the current login id; getInstance calls this only once that id is
	 * non-null and non-empty.
	 */
	private SharePreferenceMsgUtils() {
		spInfo = ApplicationConfig.context
				.getSharedPreferences(GoloInterface.login_id, Context.MODE_PRIVATE);
	}

	private SharePreferenceMsgUtils(String str) {
		spInfo = ApplicationConfig.context
				.getSharedPreferences(str, Context.MODE_PRIVATE);
	}

	/**
	 * Returns null while no instance exists and the login id is null or empty, so callers must
	 * handle null. Once created, the same instance is returned until release, even if the login id
	 * changes later.
	 */
	public static SharePreferenceMsgUtils getInstance() {
		if (null == instance) {
			synchronized (SharePreferenceMsgUtils.class) {
				if (null == instance
						&& GoloInterface.login_id != null
						&& !"".equals(GoloInterface.login_id)) {
					instance = new SharePreferenceMsgUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * Same as getInstance, but with an explicit file name; if an instance already exists, str is
	 * ignored and the existing file stays in use.
	 */
	public static SharePreferenceMsgUtils getInstance(String str) {
		if (null == instance) {
			synchronized (SharePreferenceMsgUtils.class) {
				if (null == instance && str != null && !"".equals(str)) {
					instance = new SharePreferenceMsgUtils(str);
				}
			}
		}
		return instance;
	}

	/**
	 * Later getInstance calls build a new instance, but references obtained earlier keep writing
	 * to their old file.
	 */
	public static void release() {
		synchronized (SharePreferenceMsgUtils.class) {
			instance = null;
		}
	}

	/**
	 * Key removed by deleteLoginInfo; no method in this class writes it.
	 */
	private static final String CONTENT = "msg_login_content";

	public SharedPreferences getSharedPreferences() {
		return spInfo;
	}

	/**
	 * 移除车队轨迹本地记录
	 * */
	public void clearLaneTrackUser(String itf, String speakerId) {
		// The record is blanked with an empty string rather than removed, and
		// selectSharetrackWithRoomID treats an empty string as no record.
		SharedPreferences.Editor localEditor = spInfo.edit();
		localEditor.putString(itf + speakerId + "track", "").apply();
	}

	/**
	 * 保存被邀车队成员轨迹share状态
	 * */
	public void saveinviteLaneTrackUser(JsonObject body, String itf) {
		// A share status of "0" blanks the member's record. Any other value, including a missing
		// field read as "null", stores id, sn, start time and status joined by "<%>".
		if ("0".equals(fieldText(body, "sharestatus"))) {
			SharedPreferences.Editor localEditor = spInfo.edit();
			localEditor.putString(itf + fieldText(body, "member") + "track", "")
					.apply();
		} else {
			SharedPreferences.Editor localEditor = spInfo.edit();
			localEditor.putString(
					itf + fieldText(body, "member") + "track",
					fieldText(body, "id") + "<%>" + fieldText(body, "sn") + "<%>"
							+ fieldText(body, "starttime") + "<%>"
							+ fieldText(body, "sharestatus")).apply();
		}

	}

	/**
	 * A primitive field gives its plain string form. A missing or JSON-null field gives "null",
	 * and an object or array gives its JSON text.
	 */
	private static String fieldText(JsonObject body, String name) {
		JsonElement element = body.get(name);
		return element != null && element.isJsonPrimitive() ? element
				.getAsString() : String.valueOf(element);
	}

	/**
	 * 保存发现车轨迹
	 */
	public void saveSharetrack(ChatMessage message) {
		// Same record layout as saveinviteLaneTrackUser, but the key is built from the message's
		// room id and speaker id.
		if ("0".equals(message.getLanetrackShareStatus())) {
			SharedPreferences.Editor localEditor = spInfo.edit();
			localEditor.putString(
					message.getRoomId()
							+ message.getSpeakerId() + "track", "")
					.apply();
		} else {
			SharedPreferences.Editor localEditor = spInfo.edit();
			localEditor.putString(
					message.getRoomId()
							+ message.getSpeakerId() + "track",
					message.getLanetrackId() + "<%>"
							+ message.getLanetrackSN() + "<%>"
							+ message.getLanetrackStarttime() + "<%>"
							+ message.getLanetrackShareStatus())
					.apply();
		}

	}

	/*
	 * 根据roomid获取车队成员轨迹共享状态
	 * */
	public LaneTrackInfo selectSharetrackWithRoomID(String roomId,
			String speakerId) {
		String str = spInfo.getString(roomId + speakerId + "track", "");
		if ("".equals(str)) {
			return null;
		} else {
			// split takes a regex, but "<%>" has no special characters, so it splits on the
			// literal text. A record such as "7<%>SN1<%>100<%>1" gives trackId 7, sn SN1,
			// starttime 100 and status 1. Trailing empty fields are dropped, so "7<%>SN1<%>100<%>"
			// yields three parts and the method returns null.
			String[] arr = str.split("<%>");
			if (arr.length == 4) {
				LaneTrackInfo localLaneTrackInfo = new LaneTrackInfo();
				localLaneTrackInfo.setTrackId(arr[0]);
				localLaneTrackInfo.setSn(arr[1]);
				localLaneTrackInfo.setStarttime(arr[2]);
				localLaneTrackInfo.setShareStatus(arr[3]);
				return localLaneTrackInfo;
			}
			return null;
		}
	}

	/**
	 * 保存所有共享车队轨迹的用户信息（用户ID-类型-时间戳）
	 * */
	public void saveAllSharedLaneTrackUserInfo(String speakerId,
			String isShared, Type type, long timestamp) {

		// Type code written into each entry: "0" for Type.single, "1" otherwise.
		String typeStr = "1";
		if ("1".equals(isShared)) {
			if (type == Type.single) {
				typeStr = "0";
			}

			String str = spInfo.getString("allsharedtrackusers", "");
			StringBuffer StringBuffer = new StringBuffer(str);

			if ("".equals(StringBuffer.toString())) {
				spInfo.edit()
						.putString(
								"allsharedtrackusers",
								StringBuffer.append(speakerId).append("-")
										.append(typeStr).append("-")
										.append(timestamp).toString())
						.commit();
			} else {
				// contains is a substring test on the whole list. The loop then keeps only entries
				// whose first field differs exactly, and the member is re-added at the end with
				// its new type and timestamp. For example, "a-0-5,b-1-6" with speaker b,
				// Type.single and timestamp 9 becomes "a-0-5,b-0-9".
				if (str.contains(speakerId)) {
					StringBuilder localStringBuilder = new StringBuilder();
					String[] arr = str.split(",");
					for (String strInfo : arr) {
						String[] arr1 = strInfo.split("-");
						if (!arr1[0].equals(speakerId)) {
							localStringBuilder.append(strInfo).append(",");
						}
					}

					localStringBuilder.append(speakerId).append("-")
							.append(typeStr).append("-").append(timestamp);

					// This branch saves with apply, which is asynchronous, while the neighbouring
					// branches use commit, which writes before returning.
					SharedPreferences.Editor Editor = spInfo.edit();
					Editor.putString("allsharedtrackusers",
							localStringBuilder.substring(0,
									localStringBuilder.length())).apply();

				} else {
					spInfo.edit()
							.putString(
									"allsharedtrackusers",
									StringBuffer.append(",").append(speakerId)
											.append("-").append(typeStr)
											.append("-").append(timestamp)
											.toString()).commit();
				}
			}
		} else {
			// Any isShared other than "1" removes the member; if the speaker id does not appear in
			// the text, nothing is written.
			String str = spInfo.getString("allsharedtrackusers", "");
			StringBuilder localStringBuilder = new StringBuilder();
			if (str.contains(speakerId)) {
				String[] arrId = str.split(",");
				for (String strId : arrId) {
					String[] arr1 = strId.split("-");
					if (!arr1[0].equals(speakerId)) {
						localStringBuilder.append(strId + ",");
					}
				}
				// Each kept entry ends with a comma, which the substring strips: removing a from
				// "a-0-5,b-1-6" leaves "b-1-6".
				if (localStringBuilder.length() > 0) {
					spInfo.edit()
							.putString(
									"allsharedtrackusers",
									localStringBuilder.substring(0,
											localStringBuilder.length() - 1))
							.apply();
				} else {
					spInfo.edit().putString("allsharedtrackusers", "").apply();
				}
			}
		}
	}

	public String getLaneTrackUsers(String str) {
		return spInfo.getString(str + "trackusers", "");
	}

	/*
	 * 根据roomId保存共享轨迹车队成员信息
	 * */
	public void saveLaneTrackUsersIDbyRoomId(String itf, String speakerId,
			String isShared, long timestamp, Type type) {
		// "0" removes the member from the room's list; any other value adds it or refreshes its
		// timestamp. Entries here are "memberId-timestamp", with no type field.
		if ("0".equals(isShared)) {
			StringBuilder localStringBuilder = new StringBuilder();
			// An empty stored list splits into one empty entry, which is kept as a lone ",", and
			// the trim below turns that back into an empty string.
			String[] arr = getLaneTrackUsers(itf).split(",");
			for (String str : arr) {
				String[] arr1 = str.split("-");
				if (!arr1[0].equals(speakerId)) {
					localStringBuilder.append(str).append(",");
				}
			}

			if (localStringBuilder.length() > 0) {
				spInfo.edit()
						.putString(
								itf + "trackusers",
								localStringBuilder.substring(0,
										localStringBuilder.length() - 1))
						.apply();
			} else {
				spInfo.edit().putString(itf + "trackusers", "").apply();
			}

		} else {
			StringBuffer StringBuffer = new StringBuffer(spInfo.getString(itf
					+ "trackusers", ""));
			// A new member is appended, with a comma only when the list already has entries: "a-5"
			// plus speaker b at time 9 gives "a-5,b-9".
			if (!StringBuffer.toString().contains(speakerId)) {
				if ("".equals(StringBuffer.toString())) {
					spInfo.edit()
							.putString(
									itf + "trackusers",
									StringBuffer.append(speakerId).append("-")
											.append(timestamp).toString())
							.apply();
				} else {
					spInfo.edit()
							.putString(
									itf + "trackusers",
									StringBuffer.append(",").append(speakerId)
											.append("-").append(timestamp)
											.toString()).apply();
				}
			} else {// 对已经存在的成员更新时间戳
				// Moves an existing member to the end with the new timestamp: "a-5,b-6" with
				// speaker a at time 9 becomes "b-6,a-9".
				StringBuilder localStringBuilder = new StringBuilder();
				String[] arr = getLaneTrackUsers(itf).split(",");
				for (String str : arr) {
					String[] arr1 = str.split("-");
					if (!arr1[0].equals(speakerId)) {
						localStringBuilder.append(str).append(",");
					}
				}
				localStringBuilder.append(speakerId).append("-")
						.append(timestamp);
				spInfo.edit()
						.putString(itf + "trackusers",
								localStringBuilder.substring(0, localStringBuilder.length()))
						.apply();
			}
		}
	}

	public String getLastCarGroupNoti(String roomId) {
		return spInfo.getString(roomId + "noti", "");
	}

	public String getSharedTrackUsersOrg() {
		return spInfo.getString("sharedtrackusers", "");
	}

	/**
	 * 保存共享轨迹车队成员信息
	 * */
	public void saveSharedTrackUsers(String speakerId, String isShared,
			Type type, int timestamp) {
		// Sharing always appends a new "id-type-timestamp" entry without checking for an existing
		// one. Unsharing clears the whole list, not a single member.
		String typeStr = "1";
		if ("1".equals(isShared)) {
			if (type == Type.single) {
				typeStr = "0";
			}
			String str = spInfo.getString("sharedtrackusers", "");
			StringBuffer StringBuffer = new StringBuffer(str);

			if ("".equals(StringBuffer.toString())) {
				spInfo.edit()
						.putString("sharedtrackusers",
								StringBuffer.append(speakerId + "-" + typeStr
										+ "-" + timestamp).toString()).commit();
			} else {
				spInfo.edit()
						.putString("sharedtrackusers",
								StringBuffer.append("," + speakerId + "-"
										+ typeStr + "-" + timestamp).toString())
						.commit();
			}
		} else {
			spInfo.edit().putString("sharedtrackusers", "").commit();
		}
	}

	public void saveSomeOneNotiMe(String someOne, boolean notiMe) {
		SharedPreferences.Editor localEditor = spInfo.edit();
		localEditor.putBoolean(someOne + "noti_me", notiMe).commit();
	}

	public boolean getSomeOneNotiMe(String someOne) {
		return spInfo.getBoolean(someOne + "noti_me", false);
	}

	public void saveLastMessageTime(Long time) {
		spInfo.edit().putLong("last_message", time).commit();
	}

	public Long getLastMessageTime() {
		// -1 means that no time has been saved yet.
		return Long.valueOf(spInfo.getLong("last_message", -1L));
	}

	public Boolean getVoiceSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_voice", true));
	}

	/**
	 * Each voice sub-setting falls back to the general little_voice flag, which itself defaults to
	 * true, until it has been stored.
	 */
	public Boolean getVoiceAlarmSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_voice_alarm",
				getVoiceSetting().booleanValue()));
	}

	public Boolean getVoiceTripSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_voice_trip",
				getVoiceSetting().booleanValue()));
	}

	public Boolean getVoiceFenceSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_voice_fence",
				getVoiceSetting().booleanValue()));
	}

	public Boolean getVoiceMySetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_voice_my",
				getVoiceSetting().booleanValue()));
	}

	public void saveNotiAlarmSetting(Boolean enabled) {
		spInfo.edit().putBoolean("little_noti_alarm", enabled.booleanValue())
				.commit();
	}

	/**
	 * Notification flags default to true when they are unset.
	 */
	public Boolean getNotiAlarmSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_noti_alarm", true));
	}

	public void saveNotiTripSetting(Boolean enabled) {
		spInfo.edit().putBoolean("little_noti_trip", enabled.booleanValue())
				.commit();
	}

	public Boolean getNotiTripSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_noti_trip", true));
	}

	public void saveNotiFenceSetting(Boolean enabled) {
		spInfo.edit().putBoolean("little_noti_fence", enabled.booleanValue())
				.commit();
	}

	public Boolean getNotiFenceSetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_noti_fence", true));
	}

	public void saveNotiMySetting(Boolean enabled) {
		spInfo.edit().putBoolean("little_noti_my", enabled.booleanValue())
				.commit();
	}

	public Boolean getNotiMySetting() {
		return Boolean.valueOf(spInfo.getBoolean("little_noti_my", true));
	}

	public void saveLittleLastAlarmMsg(String msg) {
		spInfo.edit().putString("little_help_last_alarm_msg", msg)
				.commit();
	}

	/**
	 * Removes only the login content key; all other keys are kept.
	 */
	public void deleteLoginInfo() {
		SharedPreferences.Editor localEditor = spInfo.edit();
		localEditor.remove(CONTENT);
		localEditor.commit();
	}

	public void putRemoterequestString(String key, String value) {
		spInfo.edit().putString(key, value).commit();
	}

	public String getRemoterequestString(String key) {
		return spInfo.getString(key, "");
	}

	public void setAmount(String amount) {
		spInfo.edit().putString("amount", amount).commit();
	}

	public String getAmount() {
		// Returns "0" when no amount is stored.
		return spInfo.getString("amount", "0");
	}

	public void setIsLoginIm(String isLoginIm) {
		spInfo.edit().putString("isLoginIm", isLoginIm).commit();
	}

	public String getIsLoginIm() {
		// Unlike the other string getters, this one defaults to null, so a caller can tell "never
		// set" apart from a stored value.
		return spInfo.getString("isLoginIm", null);
	}

}
