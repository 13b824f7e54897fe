/*
 * Mutable holder for a group's profile: identity, counts, descriptive text, avatars, time stamps,
 * membership flags and card details, plus lists of members, images, activities and messages. Every
 * field starts as null and changes only through its setter, with no constructor logic or
 * validation. Counts are kept as strings. getGroup_level is the one accessor that does more than
 * return a field: it cuts the value at the first "(" and writes the shortened text back. List
 * getters return the stored lists themselves, so edits made through them change this object.
 */
package com.renvenix.golo3.business.interfaces.im.group.model;

import com.renvenix.golo3.business.interfaces.im.mine.model.UserFace;
import com.renvenix.golo3.business.interfaces.im.mine.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfo {
    /** 群id **/
    private String group_id;
    private String group_name;
    /**
     * member_number and activity_num are kept as received text. Callers must parse them and handle
     * null before doing arithmetic.
     */
    private String member_number;
    private String activity_num;
    private String group_classify;
    private String group_des;
    /**
     * avatar_drive and avatar_thumb are two independent avatar values, each with its own
     * accessors. Setting one does not touch the other.
     */
    private String avatar_drive;
    private String avatar_thumb;
    /**
     * create_time and update_time are stored as strings, with no format enforced here.
     */
    private String create_time;
    private String group_place;
    private String update_time;
    private String qr_code;
    private String type;
    /**
     * This field is capitalised, unlike its neighbours. Its accessors are getRoles and setRoles,
     * and setRoles can assign without this. because the parameter name differs in case.
     */
    private String Roles;
    /**
     * is_member and is_apply are flags held as strings, not booleans. No allowed values are
     * checked here.
     */
    private String is_member;
    private String is_apply;
    /**
     * member_image holds UserInfo entries, while des_image and car_share hold UserFace entries.
     */
    private ArrayList<UserInfo> member_image;
    private ArrayList<UserFace> des_image;
    private ArrayList<UserFace> car_share;

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoles() {
        return Roles;
    }

    public void setRoles(String roles) {
        Roles = roles;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if never set.
     */
    public ArrayList<UserInfo> getMember_image() {
        return member_image;
    }

    public void setMember_image(ArrayList<UserInfo> member_image) {
        this.member_image = member_image;
    }

    public ArrayList<UserFace> getDes_image() {
        return des_image;
    }

    public void setDes_image(ArrayList<UserFace> des_image) {
        this.des_image = des_image;
    }


    public ArrayList<UserFace> getCar_share() {
        return car_share;
    }

    public void setCar_share(ArrayList<UserFace> car_share) {
        this.car_share = car_share;
    }

    /**
     * Only getGroup_level reads this field in a non-trivial way. Any text from "(" onward is
     * dropped when the getter runs.
     */
    private String group_level; //群默认头衔
    private String user_id;



    public String getGroup_level() {
        // Null, or a value without "(", is returned as stored. Otherwise the text before the first
        // "(" is kept, so "Lv3(active)" becomes "Lv3", and a value starting with "(" becomes the
        // empty string.
        if (group_level == null||!group_level.contains("(")){
            return group_level;
        }
        // The shortened value is written back into the field, so a getter call changes the object.
        // Later calls find no "(" and return the same text.
        group_level=group_level.substring(0,group_level.indexOf("("));
        return group_level;
    }

    public void setGroup_level(String group_level) {
        this.group_level = group_level;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * group_tag is declared among the accessors but is an ordinary field with a plain getter and
     * setter.
     */
    private String group_tag;
    public String getGroup_place() {
        return group_place;
    }

    public void setGroup_place(String group_place) {
        this.group_place = group_place;
    }

    public String getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getQr_code() {
        return qr_code;
    }
    /**群名片昵称***/
    private String nick_name;
    /**
     * Gender is kept as a string here, not as a number.
     */
    private String sex;
    /**
     * The field and both accessors use this spelling, so callers must use it too.
     */
    private String signatrue;
    private String user_face;
    /**
     * Each activity is a HashMap of string keys to string values. This class fixes no keys, and
     * the setter requires the concrete ArrayList and HashMap types.
     */
    private ArrayList<HashMap<String,String>> activities;
    /**
     * Declared with List and Map interfaces, so any implementations may be set, unlike activities.
     */
    private List<Map<String,String>> messages;
    /**
     * message_num is a count kept as text and is not tied to the size of messages.
     */
    private String message_num;

    /**
     * honor is stored and returned unchanged.
     */
    private String honor;

    private String tag_mileage; //里程
    private String tag_speed;//速度
    private String time_tag;//时间
    private String time_range_tag;//时间区间

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    /**
     * car_number is stored as given, without any format check.
     */
    private String car_number;

    public String getGroup_des() {
        return group_des;
    }

    public void setGroup_des(String group_des) {
        this.group_des = group_des;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }




    /**
     * Returns the stored face value unchanged, or null if never set.
     */
    public String getUser_face() {
        return user_face;
    }
    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }
    public String getAvatar_drive() {
        return avatar_drive;
    }

    public void setAvatar_drive(String avatar_drive) {
        this.avatar_drive = avatar_drive;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * Returns the stored activity list itself, so adding to it changes this object.
     */
    public ArrayList<HashMap<String, String>> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<HashMap<String, String>> activities) {
        this.activities = activities;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public String getGroup_classify() {
        return group_classify;
    }

    public void setGroup_classify(String group_classify) {
        this.group_classify = group_classify;
    }

    /**
     * Returns the stored message list itself, or null if never set.
     */
    public List<Map<String, String>> getMessages() {
        return messages;
    }

    public void setMessages(List<Map<String, String>> messages) {
        this.messages = messages;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getHonor() {
        return honor;
    }

    /**
     * The tag fields are read and written independently, and no code here relates mileage, speed
     * or time values to each other.
     */
    public String getTag_mileage() {
        return tag_mileage;
    }

    public void setTag_mileage(String tag_mileage) {
        this.tag_mileage = tag_mileage;
    }

    public String getTag_speed() {
        return tag_speed;
    }

    public void setTag_speed(String tag_speed) {
        this.tag_speed = tag_speed;
    }

    public String getTime_tag() {
        return time_tag;
    }

    public void setTime_tag(String time_tag) {
        this.time_tag = time_tag;
    }

    public String getTime_range_tag() {
        return time_range_tag;
    }

    public void setTime_range_tag(String time_range_tag) {
        this.time_range_tag = time_range_tag;
    }
}
