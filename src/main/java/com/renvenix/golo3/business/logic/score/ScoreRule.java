package com.renvenix.golo3.business.logic.score;

import java.io.Serializable;

/**
 * 积分规则(integral.get_rule)
 */
public class ScoreRule implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 1:诊断 2:行程 3:购买 */
    public int type;
    public String name;
    /** 可得积分 */
    public String integral;
    /** 图标 */
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 展示积分，如 "+5"
     */
    public String getShowIntergral() {
        return "+" + integral;
    }
}
