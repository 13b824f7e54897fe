/*
 * Holds a user's profile as public fields, each with a setter, and derives display text from them.
 * The name falls back through nick_name, user_name and user_id; the region is the most specific
 * non-empty place; the area string joins country, province and city; and age and driving age get
 * units. StringUtils.isEmpty judges emptiness throughout, and the derived strings are built on
 * every call rather than stored.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 7991386014595161804L;
    public String user_id;//主键
    //个人信息
    public String user_name;//登录名
    public String nick_name;//用户名
    public int sex;//性别
    /**
     * Age and driving age are text and are appended as given, with no number check.
     */
    public String age;//年龄
    public String driving_age;//驾龄
    public String is_bind_mobile;//是否已绑定手机
    public String mobile;//绑定手机号
    public String is_bind_email;//是否已绑定邮箱
    public String email;//邮箱
    public int is_pwd;//是否有登录密码
    public String signature;//签名
    /**
     * Boxed Long, so unlike the int fields it can be null.
     */
    public Long set_face_time;//设置头像的时间
    public int roles;//权限

    //地区
    public String nation_id;//国家ID
    public String country;//国家
    public String province;//省
    public String city;//市

    public int reg_zone;//注册地区
    public int reg_source;//注册来源
    public int is_agree_clause;//是否同意条款

    public String pub_id;
    public String face_url;//头像地址
    public boolean is_365;
    public int tech_status;//技师认证状态
    public int is_perfect_info;//是否完善个人信息

    /**
     * 当没有取到nick_name 的时候使用 user_name，再没有则使用 user_id
     *
     * @return 要显示的名称
     */
    public String getShowName() {
        if (StringUtils.isEmpty(nick_name)) {
            if (StringUtils.isEmpty(user_name)) {
                // String.valueOf turns a null user_id into the text "null", so that is the result
                // when all three are missing.
                return String.valueOf(user_id);
            } else {
                return user_name;
            }
        } else {
            return nick_name;
        }

    }

    /**
     * Returns the first non-empty of city, province and country, in that order; an empty city with
     * a province set returns the province. With all three empty it returns the fixed placeholder
     * text.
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


    public String getShowAge() {
        if (StringUtils.isEmpty(age)) {
            // Empty or null age gives "0岁"; "25" gives "25岁".
            return "0岁";
        }
        return age + "岁";
    }

    public String getShowArea() {
        // Parts are joined with no separator: country "中国", province "广东" and city "深圳" give
        // "广东深圳", while any other country name stays at the front. All parts empty gives "",
        // unlike getShowRegion's placeholder.
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(country)) {
            if (country.equals("中国")) {
                // Appending an empty string adds nothing, so this country name is left out of the
                // area.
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

    public String getShowDrivingAge() {
        // Same rule as age: empty gives "0年", otherwise the value with "年" appended.
        if (StringUtils.isEmpty(driving_age)) {
            return "0年";
        }
        return driving_age + "年";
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
