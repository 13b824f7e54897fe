/*
 * Holds the points and shares balances as strings plus the points rule page address; both balances
 * start as "0", so an account whose values were never set still reads as zero.
 */
package com.renvenix.golo3.business.logic.score;

import java.io.Serializable;

/**
 * 积分与股份
 */
public class ScoreAccount implements Serializable {

    private static final long serialVersionUID = 5165762142093929854L;

    /**
     * 可兑换友豆
     */
    public String integral = "0";
    /**
     * 希酷
     */
    public String shares = "0";
    /**
     * 积分规则地址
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

    public String getIntegral_rule_url() {return integral_rule_url;}

    public void setIntegral_rule_url(String integral_rule_url) {
        this.integral_rule_url = integral_rule_url;
    }
}
