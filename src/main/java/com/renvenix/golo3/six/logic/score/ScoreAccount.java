/*
 * A serializable holder for the user's points total, share count and points-rule link. integral
 * and shares start as "0", so they read as a number before any server value is set.
 */
package com.renvenix.golo3.six.logic.score;

import java.io.Serializable;

/**
 * 功能描述：积分和分享次数
 */
public class ScoreAccount implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5165762142093929854L;
    /**
     * 用户积分
     */
    public String integral = "0";
    /**
     * 分享次数
     */
    public String shares = "0";
    /**
     * 积分规则url
     */
    public String integral_rule_url;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getIntegral_rule_url() {
        return integral_rule_url;
    }

    public void setIntegral_rule_url(String integral_rule_url) {
        this.integral_rule_url = integral_rule_url;
    }

}
