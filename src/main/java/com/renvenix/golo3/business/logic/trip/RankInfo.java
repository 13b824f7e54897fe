/*
 * Serializable leaderboard row. dataType selects both the label returned by getDataType and the
 * unit formatting applied by getRankTotalData. Equality and hashing depend only on sn and user_id.
 * Two rows with the same pair are therefore equal even if their rank, data or like state differ.
 */
package com.renvenix.golo3.business.logic.trip;

import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class RankInfo implements Serializable {
    private String auto_code;
    private String car_num; // 车牌号
    private String car_pic; // 车头像
    private String thumb;
    private String nick_name; // 用户名称
    private String data; // 数据
    private String is_master; // 是否车主
    private int rank; // 排名
    /**
     * Defaults to "0" until set.
     */
    private String roles = "0";
    private String user_id;
    private String sn;
    public int dataType;
    /**
     * Fixed serialization identifier, so serialized forms stay matched while it is unchanged.
     */
    private static final long serialVersionUID = 7451941216060240306L;
    /**
     * Like count and like flag default to "0", meaning no likes and not liked.
     */
    public String like_count = "0";
    public String is_like = "0";// 用户是否对该排名点赞, 0未点赞，1已点赞

    public boolean isLike() {
        // Only the exact string "1" counts as liked. null or any other value gives false.
        return "1".equals(is_like);
    }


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

    public String getRankTotalData() {
        // This "0.0" is what callers get when a known type has missing data, unless a branch
        // replaces it.
        String strData = String.valueOf(0.0);

        // Type 6: "12.5" becomes "12.5km". The literal string "null" is treated like a missing
        // value.
        if (dataType == 6) {
            if (data != null && !data.equals("null")) {
                strData = data + "km";
            } else {
                strData = String.valueOf(0.0);
            }
        } else if (dataType == 5) {
            if (data != null && !data.equals("null")) {
                // Type 5 reads data as whole minutes. A non-integer value throws
                // NumberFormatException.
                strData = DateUtil.getHM4Minutes(Integer.parseInt(data));
            }

        } else if (dataType == 4) {
            if (data != null && !data.equals("null")) {
                // Type 4 rounds to one decimal and appends the fuel-use unit.
                strData = StringUtils.formatOneDecimal(data) + "L/100km";
            } else {
                strData = String.valueOf(0.0);
            }

        } else if (dataType == 11) {
            // Type 11 rounds to one decimal and appends km/h. Missing data keeps "0.0".
            if (data != null && !data.equals("null")) {
                strData = StringUtils.formatOneDecimal(data) + "km/h";
            }
        } else {
            // Any other type returns null, including 12, even though getDataType gives 12 its own
            // label.
            strData = null;
        }
        return strData;

    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        // Types 4, 5, 11 and 12 have their own labels. Every other type, including 6, falls back
        // to the total-mileage label.
        switch (dataType) {
            case 4:
                return "平均油耗";
            case 5:
                return "总时长";
            case 11:
                return "平均速度";
            case 12:
                return "驾驶行为";
            default:
                return "总里程";
        }
    }

    @Override
    public String toString() {
        return "RankInfo{" + "auto_code='" + auto_code + '\'' + ", car_num='" + car_num + '\'' + ", car_pic='" + car_pic + '\'' + ", thumb='" + thumb + '\'' + ", nick_name='" + nick_name + '\'' + ", data='" + data + '\'' + ", is_master='" + is_master + '\'' + ", rank=" + rank + ", roles='" + roles + '\'' + ", user_id='" + user_id + '\'' + ", sn='" + sn + '\'' + ", dataType=" + dataType + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RankInfo rankInfo = (RankInfo) o;
        // Rank, data and the other fields are ignored, so a re-fetched row for the same sn and
        // user_id equals the old one.
        return Objects.equals(sn, rankInfo.sn) && Objects.equals(user_id, rankInfo.user_id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the equals/hashCode contract.
        return Objects.hash(user_id, sn);
    }
}
