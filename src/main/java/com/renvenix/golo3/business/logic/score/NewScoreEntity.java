package com.renvenix.golo3.business.logic.score;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * 积分
 */
public class NewScoreEntity implements Comparable<NewScoreEntity>, Serializable {

    private static final long serialVersionUID = -7004180511532120833L;

    /**
     * 积分id
     */
    private int id;
    /**
     * 用户 id
     */
    private int get_account;
    /**
     * 交易渠道
     */
    private int channel;
    /**
     * 积分数额
     */
    private String integral;
    /**
     * 创建时间
     */
    private long created;
    /**
     * 积分规则描述
     */
    private String desc;
    /**
     * 交易名称
     */
    private String trade_title;
    /**
     * 0：获取积分、1：消费积分
     */
    private int integral_type;
    /**
     * 规则类型(2修理单 3特约商务 4新增用户)
     */
    private String ext;

    /**
     * 积分id
     *
     * @param id id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 积分id
     *
     * @return 积分id
     */
    public int getId() {
        return id;
    }

    /**
     * 用户 id
     *
     * @return 用户id
     */
    public int getGet_account() {
        return get_account;
    }

    /**
     * 用户 id
     *
     * @param get_account 用户id
     */
    public void setGet_account(int get_account) {
        this.get_account = get_account;
    }

    /**
     * 交易渠道
     *
     * @return 交易渠道
     */
    public int getChannel() {
        return channel;
    }

    /**
     * 交易渠道
     *
     * @param channel 交易渠道
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * 积分数额
     *
     * @return 积分数额
     */
    public String getIntegral() {
        return integral;
    }

    /**
     * 积分数额
     *
     * @param integral 积分数额
     */
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * 创建时间
     *
     * @return 创建时间
     */
    public long getCreated() {
        return created;
    }

    /**
     * 创建时间
     *
     * @param created 创建时间
     */
    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * 积分规则描述
     *
     * @return 积分规则描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 积分规则描述
     *
     * @param desc 积分规则描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 交易名称
     *
     * @return 交易名称
     */
    public String getTrade_title() {
        return trade_title;
    }

    /**
     * 交易名称
     *
     * @param trade_title 交易名称
     */
    public void setTrade_title(String trade_title) {
        this.trade_title = trade_title;
    }

    /**
     * 0：获取积分、1：消费积分
     *
     * @return 0：获取积分、1：消费积分
     */
    public int getIntegral_type() {
        return integral_type;
    }

    /**
     * 0：获取积分、1：消费积分
     *
     * @param integral_type 0：获取积分、1：消费积分
     */
    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    /**
     * 规则类型(2修理单 3特约商务 4新增用户)
     *
     * @return 规则类型(2修理单 3特约商务 4新增用户)
     */
    public String getExt() {
        return ext;
    }

    /**
     * 规则类型(2修理单 3特约商务 4新增用户)
     *
     * @param ext 规则类型(2修理单 3特约商务 4新增用户)
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * 展示时间
     */
    public String showDate() {
       // created is in seconds and is turned into milliseconds for the formatter.
       return DateUtil.getString4Date(created*1000,"yyyy-MM-dd HH:mm");
    }

    /**
     * 展示积分
     */
    public String showIntegral() {
        // integral_type 0 gives "+" and any other value gives "-". integral is appended as text,
        // so "5" shows "+5" and a null integral shows "+null".
        return (integral_type==0?"+":"-") + integral;
    }

    @Override
    public int compareTo(NewScoreEntity another) {
        // Sorts newest first, the same as ReportItem.
        return Long.compare(another.created,this.created);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewScoreEntity that = (NewScoreEntity) o;
        // Equality depends only on id. ScoreLogic relies on this through contains() to drop
        // entries repeated across pages. compareTo can return 0 for entries that are not equal,
        // since two ids can share one created time.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals.
        return Objects.hash(id);
    }
}
