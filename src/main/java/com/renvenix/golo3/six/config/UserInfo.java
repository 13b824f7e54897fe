/*
 * Serializable user profile whose public fields mirror a server record, with plain setters and
 * three helpers that choose display text. getShowName and getShowRegion each return the first
 * non-empty value in a fixed order, while getShowArea joins country, province and city into one
 * string.
 */
package com.renvenix.golo3.six.config;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private static final long serialVersionUID = 114311615414690627L;
    public String user_id;
    public int sex;// 性别
    /**
     * Age and driving age are strings and start as "0" rather than null.
     */
    public String age = "0"; // 年龄
    public String auth_code;//验证码
    public String user_name; // 用户名
    public String nick_name; // 昵称
    public String is_bind_mobile; // 是否绑定手机号码
    public String mobile; // 手机号码
    public int is_pwd; // 是否设置密码
    public String email; // 邮箱
    public String is_bind_email; // 是否绑定邮箱
    public String is_authentication;//是否认证
    public String signature; // 签名
    /**
     * A boxed Long, so it stays null until set.
     */
    public Long set_face_time; // 修改头像时间
    public int roles; // 权限
    public int reg_zone; // 区域
    public int reg_source; // 注册来源
    public int is_agree_clause; // 是否同意条款
    public String pub_id; // 微信号
    public String face_url; // 头像地址
    public String driving_age = "0"; // 车龄
    public boolean is_365 = false; // 是否绑定门店365天
    public int tech_status; // 维修状态
    public String country; // 国家
    public String province; // 省
    public String city; // 市
    public int is_perfect_info; // 是否完善资料
    public String nation_id; // 国家ID
    /**
     * Order is nick name, then user name, then user id; String.valueOf turns a null id into the
     * text null rather than throwing.
     */
    public String getShowName() {
        if (StringUtils.isEmpty(nick_name)) {
            if (StringUtils.isEmpty(user_name)) {
                return String.valueOf(user_id);
            } else
                return user_name;
        } else {
            return nick_name;
        }
    }

    /**
     * Picks the most specific non-empty place: city, else province, else country, else the fixed
     * placeholder literal. With city empty and both province and country set, the province is
     * returned.
     */
    public String getShowRegion() {
        if (StringUtils.isEmpty(city)) {
            if (StringUtils.isEmpty(province)) {
                if (StringUtils.isEmpty(country)) {
                    return "未设置";
                } else {
                    return country;
                }
            } else {
                return province;
            }
        } else {
            return city;
        }
    }

    /**
     * Concatenates with no separators; a country equal to the checked literal adds nothing, so
     * with province A and city B the result is AB, while any other non-empty country is put first.
     */
    public String getShowArea() {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(country)) {
            // country is known non-empty here, so equals runs on a non-null string.
            if (country.equals("中国")) {
                sb.append("");
            } else {
                sb.append(country);
            }
        }
        if (!StringUtils.isEmpty(province)) {
            sb.append(province);
        }
        if (!StringUtils.isEmpty(city)) {
            sb.append(city);
        }
        return sb.toString();
    }

    /**
     * Setters assign directly with no validation.
     */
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

    /**
     * The only plain getter; the other fields are read directly.
     */
    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }
}
