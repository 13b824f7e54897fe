/*
 * Chat message model that keeps the message body as JSON text in content and extra per-message
 * values in a second JSON text, expansion. Each single key is read or written by parsing that text
 * again on every call. The typed getters and setters are thin wrappers over putContentJsonObject,
 * putExpansionJsonObject and the private getString, getInt and getBoolean readers. Room, speaker,
 * status, flag and time are plain fields. Eight fields travel through a Parcel in a fixed order,
 * and compareTo sorts messages newest first.
 */
package com.renvenix.golo3.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.message.business.MessageParameters;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ChatMessage implements Parcelable, Comparable<ChatMessage> {
    public static final String TAG = ChatMessage.class.getSimpleName();
    /**
     * Starts as an empty JSON object, so the first put has something to parse.
     */
    private String content = "{}";

    /**
     * Stored in the status field as its name() string, for example "init".
     */
    public enum STATUS {
        init, done, failed
    }

    public enum FLAG {
        read, unread
    }
    /**
     * These are the values stored under the content key "type". getType returns -1 when that key
     * is absent, which matches none of them.
     */
    public static final int TYPE_TEXT = 0x1;
    public static final int TYPE_VOICE = 0x2;
    public static final int TYPE_PICTURE = 0x3;
    public static final int TYPE_MAP = 0x4;
    public static final int TYPE_CARD = 0x5;
    public static final int TYPE_FILE = 0x6;
    public static final int TYPE_VIDEO = 0x7;
    public static final int TYPE_NOTIFICATION = 0x8;
    public static final int TYPE_VERIFICATION = 0x9;
    public static final int TYPE_NEWS = 12;
    public static final int TYPE_HELLO = 13;
    public static final int TYPE_DIAG = 10;

    public static final int TYPE_EXTRACT_CASH = 14;
    /**
     * Sub-type values restart at 0 for each type. SUB_TYPE_DIAG_REQUEST and
     * SUB_TYPE_VERIFICATION_REQUEST are both 0, so a subtype has meaning only together with
     * getType().
     */
    public static final int SUB_TYPE_DIAG_REQUEST = 0;
    public static final int SUB_TYPE_DIAG_ACCEPT = 1;
    public static final int SUB_TYPE_DIAG_REFUSE = 2;
    public static final int SUB_TYPE_DIAG_STOP = 3;
    public static final int SUB_TYPE_DIAG_START = 4;
    public static final int SUB_TYPE_DIAG_FAIL = 5;
    public static final int TYPE_DIVIDING_LINE_HISTORY = 9999;
    public static final int TYPE_LITTLE_HELP_DIAG = 333;
    public static final int SUB_TYPE_VERIFICATION_REQUEST = 0;
    public static final int SUB_TYPE_VERIFICATION_ACCEPT = 1;
    public static final int SUB_TYPE_VERIFICATION_REFUSE = 2;
    public static final int SUB_TYPE_HELLO_POPULAR = 0;
    public static final int SUB_TYPE_HELLO_HITCH_HIKER = 1;
    public static final int SUB_TYPE_HELLO_NEAR_PEOPLE = 2;
    // 通知类型
    public static final int SUB_TYPE_NOTIFICATION_CREATE = 1;
    public static final int SUB_TYPE_NOTIFICATION_INVITE = 2;
    public static final int SUB_TYPE_NOTIFICATION_KICK = 3;
    public static final int SUB_TYPE_NOTIFICATION_RELIEVE = 4; // 解散
    public static final int SUB_TYPE_NOTIFICATION_QUIT = 5;
    public static final int SUB_TYPE_NOTIFICATION_MODIFY = 6;
    public static final int SUB_TYPE_NOTIFICATION_AGREE = 7;
    public static final int SUB_TYPE_NOTIFICATION_GROUP_UPGRADE = 8;
    public static final int SUB_TYPE_NOTIFICATION_GROUP_DEGRADE = 9;

    /**
     * Held only in memory and set through setSubTypeValue. It is separate from the content key
     * "subtype" used by getSubType and setSubType, and it is not written to the Parcel.
     */
    private Integer subType;
    private String roomId;
    private String roomType;
    private String speakerId;
    private String status;
    private String flag;
    /**
     * Boxed, so it may be null, but writeToParcel and compareTo unbox it and need it set.
     */
    private Long time;
    private Long id;
    private String messageId;
    /**
     * Playback and menu state that lives in memory only; neither is parceled.
     */
    private boolean playing;
    private boolean showMenu;
    public String groupFlag = "";
    /**
     * A separate JSON object text for values such as file paths, played state and remote
     * coordinates, kept apart from the body in content.
     */
    private String expansion = "{}";
    private String itemId;

    public ChatMessage() {
    }

    /**
     * Sets only the content "type". Room, speaker, status and time all stay null.
     */
    public ChatMessage(int type) {
        putContentJsonObject("type", type);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * value. id, messageId, subType, playing, showMenu, groupFlag and itemId are not parceled, so
     * they come back at their defaults.
     */
    private ChatMessage(Parcel in) {
        roomId = in.readString();
        roomType = in.readString();
        flag = in.readString();
        speakerId = in.readString();
        status = in.readString();
        time = in.readLong();
        content = in.readString();
        expansion = in.readString();

    }

    /**
     * Builds an outgoing text message from the logged-in user and leaves roomId null. The time is
     * the device clock plus server_time_deviation; a deviation of 500 gives now + 500 ms. key and
     * obj are written last, so a key of "text" or "type" overwrites the value just put. line and
     * obj must be non-null because putContentJsonObject calls toString on them.
     */
    public ChatMessage(String line, Object obj, String key) {
        roomType = MessageParameters.Type.single.name();
        speakerId = GoloInterface.login_id;
        status = STATUS.init.name();
        flag = FLAG.read.name();
        time = System.currentTimeMillis() + MessageParameters.server_time_deviation;
        putContentJsonObject("type", TYPE_TEXT);
        putContentJsonObject("text", line);
        putContentJsonObject(key, obj);
    }

    /**
     * Room and speaker are both userId. The timestamp is kept both as the field and as a string
     * under the content key "time". carname and carnum are skipped when null because
     * putContentJsonObject cannot take null, and text and time must be non-null for the same
     * reason.
     */
    public ChatMessage(String text, String userId, Long time, String carname, String carnum) {
        this.roomId = userId;
        this.roomType = MessageParameters.Type.single.name();
        speakerId = userId;
        status = STATUS.init.name();
        flag = FLAG.read.name();
        this.time = time;
        if (null != carname) {
            putContentJsonObject("item_remark", carname);
        }

        if (null != carnum) {
            putContentJsonObject("plate_num", carnum);
        }
        putContentJsonObject("type", TYPE_TEXT);
        putContentJsonObject("text", text);
        putContentJsonObject("time", time);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getExpansion() {
        return expansion;
    }

    public void setExpansion(String expansion) {
        this.expansion = expansion;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Content holds "type" as a string such as "1". Gson's getAsInt parses it to 1, and a missing
     * key gives -1.
     */
    public int getType() {
        return getInt(content, "type");
    }

    public void setType(int type) {
        putContentJsonObject("type", type);
    }

    public String getText() {
        return getContentString("text");
    }

    public void setText(String text) {
        putContentJsonObject("text", text);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNews(String content) {
        putContentJsonObject("news", content);
    }

    public void setGroupId(String groupId) {
        putContentJsonObject("groupid", groupId);
    }

    public String getGroupId() {
        return getContentString("groupid");
    }

    /**
     * The array is stored as its JSON text inside a string value, so getLaneShareInfo returns that
     * text.
     */
    public void setLaneShareInfo(JsonArray laneshareinfo) {

        putContentJsonObject("laneshareinfo", laneshareinfo);
    }

    public String getLaneShareInfo() {
        return getContentString("laneshareinfo");
    }

    public String getURL() {
        return getContentString("url");
    }

    public void setURL(String url) {
        putContentJsonObject("url", url);
    }

    public String getThumb() {
        return getContentString("thumb");
    }

    public void setThumb(String thumb) {
        putContentJsonObject("thumb", thumb);
    }

    public String getTarget() {
        return getContentString("target");
    }

    public void setTarget(String target) {
        putContentJsonObject("target", target);
    }

    public String getName() {
        return getContentString("name");
    }

    public void setName(String name) {
        putContentJsonObject("name", name);
    }

    public String getNickName() {
        return getContentString("nickname");
    }
    public void setSellerOrderId(String orderId) {
        putContentJsonObject("remote_order_id", orderId);
    }

    public String getSellerOrderId() {
        return getContentString("remote_order_id");
    }

    public void setLatitude(String latitude) {
        putContentJsonObject("latitude", latitude);
    }

    public String getLatitude() {
        return getContentString("latitude");
    }

    public void setLongitude(String longitude) {
        putContentJsonObject("longitude", longitude);
    }
    public String getLongitude() {
        return getContentString("longitude");
    }

    public void setNickName(String nickname) {
        putContentJsonObject("nickname", nickname);
    }

    /**
     * Expects a nested "milestone" object that has an "id"; a missing object or key throws instead
     * of returning null. Nested objects can come only from content set whole, through setContent
     * or a Parcel, because putContentJsonObject stores every value as a string.
     */
    public String getMilestoneId() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("milestone");
        return jsonObject.get("id").getAsString();
    }

    public String getMilestoneSN() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("milestone");
        return jsonObject.get("sn").getAsString();
    }

    /**
     * Parses content, sets or replaces the key and serializes the result again, so each call costs
     * a full parse. Every value is stored as its toString() text: setType(3) yields {"type":"3"}.
     * A null value throws.
     */
    public void putContentJsonObject(String name, Object value) {
        JsonObject json = JsonTools.parseObject(content);
        json.addProperty(name, value.toString());
        content = json.toString();
    }

    /**
     * Same parse, set and serialize cycle as putContentJsonObject, but applied to expansion.
     */
    public void putExpansionJsonObject(String name, Object value) {
        JsonObject json = JsonTools.parseObject(expansion);
        json.addProperty(name, value.toString());
        expansion = json.toString();
    }

    /**
     * Like getMilestoneId, each lanetrack getter throws if "lanetrack" or its inner key is
     * missing.
     */
    public String getLanetrackId() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("id").getAsString();
    }
    public String getLanetrackSN() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("sn").getAsString();
    }
    public String getLanetrackStarttime() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("starttime").getAsString();
    }

    public String getLanetrackCarName() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("carnumber").getAsString();
    }
    public String getLanetrackShareType() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("sharetype").getAsString();
    }
    public String getLanetrackShareStatus() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("lanetrack");
        return jsonObject.get("sharestatus").getAsString();
    }
    /**
     * Reads a top-level string and throws when "tracktype" is absent.
     */
    public String getTrackType() {
        JsonObject body = JsonTools.parseObject(content);
        return body.get("tracktype").getAsString();
    }
    /**
     * Reads the nested "sharetrack" object, with the same throw-on-missing rule as the lanetrack
     * getters.
     */
    public String getOverTrackId() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("sharetrack");
        return jsonObject.get("id").getAsString();
    }
    public String getOverTrackSn() {
        JsonObject body = JsonTools.parseObject(content);
        JsonObject jsonObject=body.getAsJsonObject("sharetrack");
        return jsonObject.get("sn").getAsString();
    }
    /**
     * Reads the content key "subtype" and returns -1 when it is absent; this is independent of the
     * subType field.
     */
    public int getSubType() {
        return getInt(content, "subtype");
    }

    public int getGroupChangeClass() {
        return getInt(content, "class");
    }

    public Integer getSubTypeValue() {
        return subType;
    }

    public String getSubContent() {
        return getContentString("subcontent");
    }

    public String getContentString(String key) {
        return getString(content, key);
    }

    /**
     * Returns the array only when the key holds a real JSON array. An absent key, a JSON null or
     * any other value gives null.
     */
    public JsonArray getContentJsonArray(String key) {
        JsonArray memberArray = null;
        JsonObject detail = JsonTools.parseObject(content);
        if (detail.has(key)) {
            JsonElement element = detail.get(key);
            if (element == null) {
                return null;
            }

            if (element.isJsonArray()) {
                memberArray = element.getAsJsonArray();
                return memberArray;
            } else {
                return memberArray;
            }
        }
        return null;
    }

    private String getExpansionJson(String key) {
        return getString(expansion, key);
    }

    /**
     * Reads match.publishId and throws when either level is missing.
     */
    public String getMatchId() {
        JsonObject matchJson = JsonTools.parseObject(content);
        JsonObject match = matchJson.getAsJsonObject("match");
        return match.get("publishId").getAsString();
    }

    /**
     * Reads the content key "item_id" written by SetItemId, not the itemId field set by setItemId.
     * It returns -1 when absent, and a non-numeric string throws NumberFormatException from
     * getAsInt.
     */
    public int getItemId() {
        return getInt(content, "item_id");
    }

    public String getItemRemark() {
        return getContentString("item_remark");
    }

    public void setSubContent(String subcontent) {
        putContentJsonObject("subcontent", subcontent);
    }

    public void setSubType(int subType) {

        putContentJsonObject("subtype", subType);
    }

    public void setSubTypeValue(Integer subType) {
        this.subType = subType;
    }

    public String getMIME() {
        return getContentString("mime");
    }

    public void setMIME(String mime) {
        putContentJsonObject("mime", mime);
    }

    public void setVideoSize(long size) {
        putContentJsonObject("size", String.valueOf(size));
    }

    public String getVideoSize() {
        return getContentString("size");
    }

    /**
     * Writes "time", the same key the five-argument constructor uses for its timestamp.
     * getVideoTime and getCarNoTime both read that key.
     */
    public void setVideoTime(int time) {
        putContentJsonObject("time", String.valueOf(time));
    }

    public String getVideoTime() {
        return getContentString("time");
    }

    /**
     * Paths are kept in expansion, not content.
     */
    public String getPath() {
        return getString(expansion, "path");
    }

    public void setPath(String path) {
        putExpansionJsonObject("path", path);
    }

    public String getThumbPath() {
        return getString(expansion, "thumbPath");
    }

    public void setThumbPath(String thumbPath) {
        putExpansionJsonObject("thumbPath", thumbPath);
    }

    public void setRoles(String roles) {
        putContentJsonObject("roles", roles);
    }

    public String getRoles() {
        return getContentString("roles");
    }

    public String getCarNoTime() {
        return getContentString("time");
    }

    /**
     * Kept in expansion, separate from the content "latitude" read by getLatitude.
     */
    public String getRemoteGoloLatitude() {
        return getExpansionJson("latitude");
    }
    public void setRemoteGoloLatitude(String latitude) {
        putExpansionJsonObject("latitude", latitude);
    }
    public String getRemoteGoloLongitude() {
        return getExpansionJson("longitude");
    }
    public void setRemoteGoloLongitude(String longitude) {
        putExpansionJsonObject("longitude", longitude);
    }

    public void setCarNoTime(String carNoTime) {
        putContentJsonObject("carNoTime", carNoTime);
    }

    public String getSerialNo() {
        return getContentString("serial_no");
    }

    public void setSerialNo(String serialNo) {
        putContentJsonObject("serial_no", serialNo);
    }

    public void SetItemId(String itemid) {
        putContentJsonObject("item_id", itemid);
    }

    public String getMileageID() {
        return getContentString("mileage_id");
    }

    public void setMileageID(String mileage_id) {
        putContentJsonObject("mileage_id", mileage_id);
    }

    public String getCarName() {
        return getContentString("carname");
    }

    public void setCarName(String carname) {
        putContentJsonObject("carname", carname);
    }

    /**
     * Stored as the string "true" or "false" and parsed by getBoolean; an absent key reads as
     * false.
     */
    public boolean getHasPlayed() {
        return getBoolean(expansion, "hasPlayed");
    }

    public void setHasPlayed(boolean hasPlayed) {
        putExpansionJsonObject("hasPlayed", hasPlayed);
    }

    /**
     * 是否正在播放
     *
     * @return true:正在播放 false:停止播放
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean getShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    /**
     * Returns null both for a missing key and for JSON null. Other primitives come back as text; a
     * stored 3 returns "3".
     */
    private String getString(String json, String key) {
        JsonObject detail = JsonTools.parseObject(json);
        if (detail.has(key)) {
            JsonElement element = detail.get(key);
            if (element.isJsonNull()) {
                return null;
            } else {
                return element.getAsString();
            }
        }
        return null;
    }

    public boolean hasContentKey(String key) {
        JsonObject detail = JsonTools.parseObject(content);
        if (detail != null) {
            return detail.has(key);
        }
        return false;
    }

    /**
     * The -1 result for a missing key cannot be told apart from a stored -1.
     */
    private int getInt(String json, String key) {
        JsonObject detail = JsonTools.parseObject(json);
        if (detail.has(key)) {
            JsonElement element = detail.get(key);
            if (element != null) {
                return element.getAsInt();
            }
        }
        return -1;
    }

    /**
     * An absent key and a stored false both return false.
     */
    private boolean getBoolean(String json, String key) {
        JsonObject detail = JsonTools.parseObject(json);
        if (detail.has(key)) {
            JsonElement element = detail.get(key);
            if (element != null) {
                return element.getAsBoolean();
            }
        }
        return false;
    }

    private void put(String json, String key, Object value) {
        JsonObject detail = JsonTools.parseObject(json);
        detail.addProperty(key, value.toString());
    }

    /**
     * Must write in the same order the Parcel constructor reads. writeLong unboxes time, so time
     * must be non-null here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(roomId);

        dest.writeString(roomType);

        dest.writeString(flag);

        dest.writeString(speakerId);

        dest.writeString(status);

        dest.writeLong(time);

        dest.writeString(content);

        dest.writeString(expansion);

    }

    public String getContentText() {
        return getContentString("content");
    }

    public void setContentText(String rep_content) {
        putContentJsonObject("content", rep_content);
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Both formatters pass the time field to DateUtil with a fixed pattern: year-month-day here,
     * 24-hour hour:minute in showTime.
     */
    public String showDate() {
        return DateUtil.getString4Date(time, "yyyy-MM-dd");
    }

    public String showTime() {
        return DateUtil.getString4Date(time, "HH:mm");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Maps the whole content JSON onto the given class through JsonTools.
     */
    public <T> T getContentObj(Class<T> clazz) {
        return JsonTools.parseObject(content, clazz);
    }

    /**
     * Reverses the natural order by comparing the other message's time to this one's. With this at
     * 100 and another at 200, the result is positive, so this sorts after and a sorted list runs
     * newest first. Both times must be non-null.
     */
    public int compareTo(ChatMessage another) {
        return another.time.compareTo(time);
    }
}
