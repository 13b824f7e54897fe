/*
 * Item of the shop search results, which BusinessLogic collects across pages. Its fields use
 * search-specific keys such as public_id and company_address rather than the names in the
 * nearby-shop type.
 */
package com.renvenix.golo3.business.logic.business;

import java.io.Serializable;

/**
 * 搜索车店
 */
@SuppressWarnings("serial")
public class SearchBusinessInfo implements Serializable {

    private static final long serialVersionUID = 2370853551934938791L;

    /**
     * 企业标识
     */
    public String public_id;
    /**
     * 企业名称
     */
    public String company_name;
    /**
     * 信用等级
     */
    public String rating;
    /**
     * 签名
     */
    public String signature;
    /**
     * 缩略图
     */
    public String company_face;
    /**
     * 公司地址
     */
    public String company_address;
    /**
     * 距离
     */
    public double dis;
    /**
     * 是否合作
     */
    public int is_cooperation;

    public int type;
}
