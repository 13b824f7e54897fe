/*
 * Serializable record of one technician, with public fields filled through setters from a server
 * response. TechnicianLogic builds lists of it and copies city, car_name and is_auth into an
 * existing instance after a detail query. A display name, a face URL and an authentication flag
 * are derived from the stored fields.
 */
package com.renvenix.golo3.business.logic.technician;

import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.UserFaceUtils;

import java.io.Serializable;

public class Technician implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances compatible as long as field
     * changes stay compatible. Changing it makes old serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 2935939622511596474L;
    public String user_id;
    public String car_name;
    /**
     * An int rather than a string like the other fields. It is read only through isAuthentication.
     */
    public int is_auth;
    public String face_ver;
    public String city;
    public String reg_zone;
    public String nick_name;
    public String signature;
    public String sex;
    public String roles;
    public String moblie;
    public String status;
    public String user_name;
    /**
     * Coordinates and distance are kept as strings exactly as received, and nothing here parses
     * them.
     */
    public String lon;
    public String lat;
    public String is_friend;
    public String country;
    public String province;
    public String dis;


    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setFace_ver(String face_ver) {
        this.face_ver = face_ver;
    }

    public void setReg_zone(String reg_zone) {
        this.reg_zone = reg_zone;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * 获取用户显示名称：昵称(nick_name) > 用户id(user_id)
     */
    public String getShowName() {
        // Unlike DynamicEntity.User there is no user_name step: an empty nick_name goes straight
        // to user_id.
        if (StringUtils.isEmpty(nick_name)) {
            return user_id;
        }
        return nick_name;
    }

    /**
     * Passes this record's face_ver as the second argument, unlike DynamicEntity.User, which
     * passes a fixed literal.
     */
    public String getFaceUrl() {
        return UserFaceUtils.getFaceHDUrl(user_id, face_ver,
                "1");
    }

    /**
     * Only the value 1 counts. The default 0, and any other number, means not authenticated.
     */
    public boolean isAuthentication(){
        return is_auth==1;
    }
}
