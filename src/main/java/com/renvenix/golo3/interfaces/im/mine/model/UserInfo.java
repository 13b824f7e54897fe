/*
 * Holds a user's account and profile data as public fields with setters, plus display helpers that
 * choose a fallback value or add a unit suffix. Each show method reads only these fields and
 * returns a string ready to display. FriendInfo extends this class, and the local user record's
 * mobile and is_bind_mobile fields are changed after phone binding.
 */
package com.renvenix.golo3.interfaces.im.mine.model;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized user records readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 7991386014595161804L;
    public int is_pwd;
    /**用户标识 */
    public String user_id;
    // 手机号
    public String mobile;
    /** 用户性别 */
    public int sex;
    /** 用户登录名 */
    public String user_name;
    /** 用户昵称 */
    public String nick_name;
    /** 是否绑定手机 */
    public String is_bind_mobile;
    /** 绑定邮箱 */
    public String email;
    /** 是否绑定邮箱 */
    public String is_bind_email;
    /** 个性签名 */
    public String signature;
    /** 设置头像时间 */
    public Long set_face_time;
    /**身份标识 */
    public int roles;
    /**注册区域id */
    public int reg_zone;
    /**用户注册来源 */
    public int reg_source;
    /**是否同意用户协议 */
    public int is_agree_clause;
    /**公共id */
    public String pub_id;
    /**用户头像 */
    public String face_url;
    /**是否365用户 */
    public boolean is_365;
    /**技师状态 */
    public int tech_status;
    /**国家 */
    public String country;
    /**省份 */
    public String province;
    /**城市 */
    public String city;
    public String nation_id;
    /**是否完善个人信息 */
    public int is_perfect_info;
    /**年龄 */
    public String age;
    /**驾龄 */
    public String driving_age;

    /**
     * Returns the first non-empty value of nick_name, then user_name, then user_id; a null user_id
     * gives the string "null".
     */
    public String getShowName() {
        if (!StringUtils.isEmpty(nick_name)) {
            return nick_name;
        } else if (!StringUtils.isEmpty(user_name)) {
            return user_name;
        }
        return String.valueOf(user_id);
    }

    /**
     * Returns the most specific non-empty place, city before province before country, and returns
     * "未设置" when all three are empty.
     */
    public String getShowRegion() {
        if (!StringUtils.isEmpty(city)) {
            return city;
        } else if (!StringUtils.isEmpty(province)) {
            return province;
        } else if (!StringUtils.isEmpty(country)) {
            return country;
        }
        return "未设置";
    }

    public String getShowAge() {
        // Adds the unit suffix directly, so "25" gives "25岁", and an empty or null age gives "0岁".
        return StringUtils.isEmpty(this.age) ? "0岁" : this.age + "岁";
    }

    /**
     * Joins country, province and city with no separator and skips empty parts. A country equal to
     * "中国" adds nothing, so only the province and city appear, and if all three are empty the
     * result is "".
     */
    public String getShowArea() {
        StringBuffer areaString = new StringBuffer();
        if (!StringUtils.isEmpty(country)) {
            if (country.equals("中国")) {
                areaString.append("");
            } else {
                areaString.append(country);
            }
        }
        if (!StringUtils.isEmpty(province)) {
            areaString.append(province);
        }
        if (!StringUtils.isEmpty(city)) {
            areaString.append(city);
        }
        return areaString.toString();
    }

    public String getShowDrivingAge() {
        // Works like getShowAge with the year suffix, so "3" gives "3年" and an empty value gives
        // "0年".
        return StringUtils.isEmpty(this.driving_age) ? "0年" : this.driving_age + "年";
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setIs_bind_mobile(String is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_bind_email(String is_bind_email) {
        this.is_bind_email = is_bind_email;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSet_face_time(Long set_face_time) {
        this.set_face_time = set_face_time;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    public void setReg_zone(int reg_zone) {
        this.reg_zone = reg_zone;
    }

    public void setReg_source(int reg_source) {
        this.reg_source = reg_source;
    }

    public void setIs_agree_clause(int is_agree_clause) {
        this.is_agree_clause = is_agree_clause;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setIs_365(boolean is_365) {
        this.is_365 = is_365;
    }

    public void setTech_status(int tech_status) {
        this.tech_status = tech_status;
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

    public void setNation_id(String nation_id) {
        this.nation_id = nation_id;
    }

    public void setIs_perfect_info(int is_perfect_info) {
        this.is_perfect_info = is_perfect_info;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDriving_age(String driving_age) {
        this.driving_age = driving_age;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_pwd(int is_pwd) {
        this.is_pwd = is_pwd;
    }
}
