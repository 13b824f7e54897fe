/*
 * Holds one shared item of a car group and takes most display fields lazily from the JSON text in
 * content. getContentJsonObject parses that text once and caches it, and the user, trip_info and
 * report_info sub-objects are pulled from it and cached in turn. Each getter reads one key from
 * one of these objects and keeps the result in its own field. Publisher fields fall back to
 * UserInfoManager when the item's user_id matches the signed-in user. setContent does not clear
 * any cache, so values already read stay after content changes.
 */
package com.renvenix.golo3.interfaces.im.group.model;

import android.text.TextUtils;

import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * 分享实体
 */
public class CarGroupShareEntity implements Serializable, Comparable<CarGroupShareEntity> {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Raw JSON text that the lazy getters read from; when it is null or empty, every derived
     * getter keeps its default.
     */
    private String content;
    private int type;
    private Long create_time;
    private String car_group_id;
    private String attitudes;
    private Long id;
    private String user_id/* 用户账号 */;
    private String data_id;
    private String phone;
    private String nick_name;
    /**
     * -1 means sex has not been looked up yet; getSex replaces it with a real value or 0.
     */
    private int sex = -1;
    private String reportName;
    /**
     * -1 means role has not been looked up yet; getRole replaces it with a real value or 0.
     */
    private int role = -1;
    private String face_url;
    protected String voiceUrl;
    protected String voiceLong;

    private String group_name;
    private String location;
    private String direction;
    private String label;
    private String remind/* 具体消息 */;
    private String report_type;
    private String car_no;
    private double speed/* 行程均速 */;
    /**
     * -1 means the amount has not been read yet; on its first call getAmount turns it into the
     * trip value or 0.
     */
    private double amount = -1/* 行程金额 */;
    private String alarmRemark;
    /**
     * The JSON caches are transient, so serialization drops them and the first getter call after
     * deserialization rebuilds them from content.
     */
    private transient JsonObject tripJson;
    private transient JsonObject reportJson;

    private transient JsonObject contentJson;

    private transient JsonObject userJson;

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getContent() {
        return content;
    }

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

    /**
     * Looks in the publisher's user object first. If it has no phone_number and the author is the
     * signed-in user, the signed-in user's mobile is used. If neither applies, phone stays null
     * and the lookup runs again on the next call.
     */
    public String getPhone() {
        if (phone == null) {
            JsonObject jsonObject = getPublishUserJson();
            if (jsonObject != null && jsonObject.has("phone_number")) {
                phone = jsonObject.get("phone_number").getAsString();
            } else {
                if (UserInfoManager.getInstance().getUserId().equals(user_id)) {
                    phone = UserInfoManager.getInstance().getMobile();
                }
            }
        }
        return phone;
    }

    /**
     * Uses the same lookup order as getPhone, with face_thumb and the signed-in user's face_url.
     */
    public String getFaceUrl() {
        if (face_url == null) {
            JsonObject jsonObject = getPublishUserJson();
            if (jsonObject != null && jsonObject.has("face_thumb")) {
                face_url = jsonObject.get("face_thumb").getAsString();
            } else {
                if (UserInfoManager.getInstance().getUserId().equals(user_id)) {
                    face_url = UserInfoManager.getInstance().getUserInfo().face_url;
                }
            }
        }
        return face_url;
    }

    /**
     * Uses the same lookup order as getPhone, with the publisher's nick_name and then the
     * signed-in user's nick_name.
     */
    public String getNickName() {
        if (nick_name == null) {
            JsonObject jsonObject = getPublishUserJson();
            if (jsonObject != null && jsonObject.has("nick_name")) {
                nick_name = jsonObject.get("nick_name").getAsString();
            } else {
                UserInfoManager userInfoManager = UserInfoManager.getInstance();
                if (userInfoManager.getUserId().equals(user_id)) {
                    nick_name = userInfoManager.getUserInfo().nick_name;
                }
            }
        }
        return nick_name;
    }

    public int getSex() {
        if (sex == -1) {
            JsonObject jsonObject = getPublishUserJson();
            if (jsonObject != null && jsonObject.has("sex")) {
                sex = jsonObject.get("sex").getAsInt();
            } else {
                UserInfoManager userInfoManager = UserInfoManager.getInstance();
                if (userInfoManager.getUserId().equals(user_id)) {
                    sex = userInfoManager.getUserInfo().sex;
                }
            }
        }
        // A sex that cannot be resolved is set to 0, so after the first call the lookup never runs
        // again.
        if (sex == -1) {
            sex = 0;
        }
        return sex;
    }

    public int getRole() {
        if (role == -1) {
            JsonObject jsonObject = getPublishUserJson();
            if (jsonObject != null && jsonObject.has("roles")) {
                role = jsonObject.get("roles").getAsInt();
            } else {
                UserInfoManager userInfoManager = UserInfoManager.getInstance();
                if (userInfoManager.getUserId().equals(user_id)) {
                    role = userInfoManager.getUserInfo().roles;
                }
            }
        }
        // A role that cannot be resolved is set to 0, which ends the -1 lookup state for good.
        if (role == -1) {
            role = 0;
        }
        return role;
    }

    /**
     * The content-backed getters from here on share one pattern: a null field triggers a lookup of
     * one key, and a missing key leaves null so the next call tries again.
     */
    public String getGroup_name() {
        if (group_name == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("group_name")) {
                group_name = jsonObject.get("group_name").getAsString();
            }
        }
        return group_name;
    }

    public String getLocation() {
        if (location == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("addr")) {
                location = jsonObject.get("addr").getAsString();
            }
        }
        return location;
    }

    public String getDirection() {
        if (direction == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("direction")) {
                direction = jsonObject.get("direction").getAsString();
            }
        }
        return direction;
    }

    public String getLabel() {
        if (label == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("label")) {
                label = jsonObject.get("label").getAsString();
            }
        }
        return label;
    }

    public String getReportName() {
        if (reportName == null) {
            JsonObject jsonObject = getReportJson();
            if (jsonObject != null && jsonObject.has("title")) {
                reportName = jsonObject.get("title").getAsString();
            }
        }
        return reportName;
    }

    public String getRemind() {
        if (remind == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("alarm_msg")) {
                remind = jsonObject.get("alarm_msg").getAsString();
            }
        }
        return remind;
    }

    public String getReport_type() {
        if (report_type == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("report_type")) {
                report_type = jsonObject.get("report_type").getAsString();
            }
        }
        return report_type;
    }

    public String getCarNo() {
        if (car_no == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("car_no")) {
                car_no = jsonObject.get("car_no").getAsString();
            }
        }
        return car_no;
    }

    public String getAlarmRemark() {
        if (alarmRemark == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject != null && jsonObject.has("remark")) {
                // Carriage returns and line feeds are removed so the remark stays on one line; for
                // example "low\r\nbattery" becomes "lowbattery".
                alarmRemark = jsonObject.get("remark").getAsString().replaceAll("[\r\n]", "");
            }
        }
        return alarmRemark;
    }

    public double getSpeed() {
        // 0 also serves as the unread marker, so a real average speed of 0 makes every call repeat
        // the trip lookup.
        if (speed == 0) {
            JsonObject jsonObject = getTripJson();
            if (jsonObject != null && jsonObject.has("avg_speed")) {
                speed = jsonObject.get("avg_speed").getAsDouble();
            }
        }
        return speed;
    }

    public double getAmount() {
        // Unlike speed, a missing trip object or AM key stores 0, which ends the -1 state; after
        // the first call the value never changes.
        if (amount == -1) {
            JsonObject jsonObject = getTripJson();
            if (jsonObject != null && jsonObject.has("AM")) {
                amount = jsonObject.get("AM").getAsDouble();
            }else {
                amount = 0;
            }
        }
        return amount;
    }

    /**
     * 获得发布者对象
     */
    private JsonObject getPublishUserJson() {
        // Returns null without caching when content is empty or has no "user"; the value under
        // "user" must be a JSON object for getAsJsonObject to succeed.
        if (userJson == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject == null || !jsonObject.has("user")) {
                return userJson;
            }
            userJson = jsonObject.get("user").getAsJsonObject();
        }
        return userJson;
    }

    /**
     * Public so callers can read other trip fields; returns null when content has no trip_info.
     */
    public JsonObject getTripJson() {
        if (tripJson == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject == null || !jsonObject.has("trip_info")) {
                return tripJson;
            }
            tripJson = jsonObject.get("trip_info").getAsJsonObject();
        }
        return tripJson;
    }

    private JsonObject getReportJson() {
        if (reportJson == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject == null || !jsonObject.has("report_info")) {
                return reportJson;
            }
            reportJson = jsonObject.get("report_info").getAsJsonObject();
        }
        return reportJson;
    }

    protected JsonObject getContentJsonObject() {
        if (contentJson == null) {
            // TextUtils.isEmpty covers both null and "", so no parse is tried for them and null is
            // returned. Non-empty text must be a JSON object, or getAsJsonObject throws.
            if (!TextUtils.isEmpty(content)) {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(content);
                contentJson = jsonElement.getAsJsonObject();
            }
        }
        return contentJson;
    }

    @Override
    public int compareTo(CarGroupShareEntity entity) {
        // Sorts newest first. With this at 100 and entity at 200, the result is 1, so an ascending
        // sort places this after entity. Both create_time values must be non-null, because they
        // are unboxed.
        if (entity.getCreate_time() > getCreate_time()) {
            return 1;
        } else if (entity.getCreate_time().longValue() == getCreate_time().longValue()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Unlike getSerialNo, this does not check that the key is present, so content must be
     * non-empty and must hold tagName.
     */
    public String getLittleHelpJsonValue(String tagName) {
        JsonObject jsonObject = getContentJsonObject();
        return jsonObject.get(tagName).getAsString();
    }

    /**
     * Returns "" rather than null when content or serial_no is absent.
     */
    public String getSerialNo() {
        JsonObject jsonObject = getContentJsonObject();
        if (jsonObject != null && jsonObject.has("serial_no")) {
            return jsonObject.get("serial_no").getAsString();
        } else {
            return "";
        }
    }
}
