/*
 * Holds one ranking entry as received from the server and formats its data value for display. The
 * meaning of the value depends on dataType, which GodStickLogic sets only on the user's own entry:
 * 4 is fuel use, 5 is duration in minutes, 6 is distance and 11 is speed, matching the labels from
 * getDataType.
 */
package com.renvenix.golo3.six.logic.trip;

import com.renvenix.golo3.tools.DateUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 车神榜排名
 */

public class RankInfo implements Serializable {
    private static final long serialVersionUID = 7451941216060240306L;

    private String auto_code;
    private String car_num;//	车牌
    private String car_pic;//	头像
    private String thumb;
    private String nick_name;//	昵称
    /**
     * The raw value as text. It may be null or the literal string "null", and both are shown as
     * 0.0.
     */
    private String data;//	数据
    private String is_master;//判断是否是登录用户车辆
    private int rank;//排名
    private String roles = "0";//	当前用户角色
    private String user_id;
    private String sn;

    private int praise;//点赞数
    private int is_praise;
    /**
     * Stays 0 until setDataType is called. 0 matches none of the branches in getRankTotalData,
     * which then returns null.
     */
    public int dataType;

    public String getAuto_code() {
        return auto_code;
    }

    public void setAuto_code(String auto_code) {
        this.auto_code = auto_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCar_pic() {
        return car_pic;
    }

    public void setCar_pic(String car_pic) {
        this.car_pic = car_pic;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getIs_master() {
        return is_master;
    }

    public void setIs_master(String is_master) {
        this.is_master = is_master;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    /**
     * Chooses the format by dataType. Any type other than 4, 5, 6 or 11 returns null.
     */
    public String getRankTotalData() {
        String data = null;
        if (dataType == 6) {
            if (this.data != null && !this.data.equals("null")) {
                // Distance is shown as sent plus "km", so "120.5" gives "120.5km".
                data = this.data + "km";
            } else {
                // A missing value is shown as "0.0" with no unit.
                data = String.valueOf(0.0);
            }
            return data;
        } else if (dataType == 5) {
            if (this.data != null && !this.data.equals("null")) {
                // Duration in minutes is passed to DateUtil.getHM4Minutes. The value must be an
                // integer string, or parseInt throws NumberFormatException.
                data = DateUtil.getHM4Minutes(Integer.parseInt(this.data));
            } else {
                data = String.valueOf(0.0);
            }
        } else if (dataType == 4) {
            if (this.data != null && !this.data.equals("null")) {
                // Chinese locale symbols keep the decimal point as "." whatever the device locale,
                // so "8.46" gives "8.5L/100km".
                DecimalFormat df = new java.text.DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
                data = df.format(Float.valueOf(this.data)) + "L/100km";
            } else {
                data = String.valueOf(0.0);
            }
            return data;
        } else if (dataType == 11) {
            if (this.data != null && !this.data.equals("null")) {
                DecimalFormat df = new java.text.DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
                // Same one-decimal format for speed, so "63.04" gives "63.0km/h".
                data = df.format(Float.valueOf(this.data)) + "km/h";
            } else {
                data = String.valueOf(0.0);
            }
        }

        return data;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the Chinese label for the ranking type: average fuel use for 4, average speed for
     * 11, total duration for 5, and total mileage for 6 and every other value.
     */
    public String getDataType() {
        switch (dataType) {
            case 4:
                return "平均油耗";
            case 11:
                return "平均速度";
            case 5:
                return "总时长";
            case 6:
            default:
                return "总里程";
        }

    }

    @Override
    public String toString() {
        return "RankInfo{" +
                "auto_code='" + auto_code + '\'' +
                ", car_num='" + car_num + '\'' +
                ", car_pic='" + car_pic + '\'' +
                ", thumb='" + thumb + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", data='" + data + '\'' +
                ", is_master='" + is_master + '\'' +
                ", rank=" + rank +
                ", roles='" + roles + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sn='" + sn + '\'' +
                ", praise=" + praise +
                ", is_praise=" + is_praise +
                ", dataType=" + dataType +
                '}';
    }
}
