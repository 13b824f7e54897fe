/*
 * Holds the profile of another user as seen by the current user: every field and helper of
 * UserInfo, plus friend-relation, car and label data, each set and read through plain accessors
 * with no parsing or checks. Flags such as is_friend and manage are kept as strings and never
 * converted here.
 */
package com.renvenix.golo3.interfaces.im.mine;

import com.renvenix.golo3.interfaces.im.mine.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Inherits Serializable from UserInfo, so the list and map fields must hold serializable
 * implementations for an instance to be written out.
 */
public class FriendInfo extends UserInfo {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -8860620829503124926L;
    private String ecode;
    private String is_friend;
    private String total;
    private String manage;
    private String is_public_cs;
    private String car_id;
    private String rename;
    private String drive_car_name;
    /**
     * The getter returns this same list reference, so a caller's changes show up in this object.
     */
    private List<String> car_logo;
    /**
     * The getter returns this same map reference, so edits by callers are shared.
     */
    private Map<String, String> drive_lable;

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getDrive_car_name() {
        return drive_car_name;
    }

    public void setDrive_car_name(String drive_car_name) {
        this.drive_car_name = drive_car_name;
    }

    public String getIs_public_cs() {
        return is_public_cs;
    }

    public void setIs_public_cs(String is_public_cs) {
        this.is_public_cs = is_public_cs;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public List<String> getCar_logo() {
        return car_logo;
    }

    public void setCar_logo(List<String> car_logo) {
        this.car_logo = car_logo;
    }

    public Map<String, String> getDrive_lable() {
        return drive_lable;
    }

    public void setDrive_lable(Map<String, String> drive_lable) {
        this.drive_lable = drive_lable;
    }

}
