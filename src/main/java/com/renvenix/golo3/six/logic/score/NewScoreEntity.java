/*
 * One points-history record from the server: the amount as text, a creation time in seconds, a
 * description, a trade title and a type (1 consumption, 2 top-up). showDate and showIntegral
 * format values for display. compareTo orders records newest first, which ScoreLogic relies on
 * when it sorts merged pages.
 */
package com.renvenix.golo3.six.logic.score;

import com.renvenix.golo3.tools.DateUtil;

public class NewScoreEntity implements Comparable<NewScoreEntity> {
    private int id;
    private int get_account;
    private int channel;
    private String integral;
    /**
     * Seconds, not milliseconds; showDate multiplies by 1000 before formatting.
     */
    private long created;
    private String desc;
    private String trade_title;
    /**
     * 1：消费;2:充值
     */
    private int integral_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGet_account() {
        return get_account;
    }

    public void setGet_account(int get_account) {
        this.get_account = get_account;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTrade_title() {
        return trade_title;
    }

    public void setTrade_title(String trade_title) {
        this.trade_title = trade_title;
    }

    public int getIntegral_type() {
        return integral_type;
    }

    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    public String showDate() {
        return DateUtil.getString4Date(created * 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * Always adds "+" to the text and does not look at integral_type, e.g. "5" becomes "+5".
     */
    public String showIntegral() {
        return "+" + integral;
    }

    @Override
    public int compareTo(NewScoreEntity o) {
        // The arguments are swapped, so the order is descending: with this.created 100 and
        // o.created 200 the result is positive, and this record sorts after the newer one.
        return Long.compare(o.created, created);
    }
}
