/*
 * Item of the nearby-shop list. BusinessLogic appends each non-empty page of these to one growing
 * list. Unlike the detail types, it stores coordinates and distance as doubles.
 */
package com.renvenix.golo3.business.logic.business;

import java.io.Serializable;

/**
 * 附近车店
 */
@SuppressWarnings("serial")
public class BusinessInfo1 implements Serializable {

    private static final long serialVersionUID = -3786203544305857467L;

    /**
     * 企业标识
     */
    public String id;

    /**
     * 企业名称
     */
    public String pub_name;

    /**
     * 企业名称
     */
    public String name;

    /**
     * 是否合作
     */
    public int is_cooperation;

    /**
     * 距离
     */
    public double dis;

    /**
     * 总数
     */
    public int total;

    /**
     * 纬度
     */
    public double lat;

    /**
     * 经度
     */
    public double lon;

    /**
     * 地址
     */
    public String address;

    /**
     * 信用等级
     */
    public String credit_level;

    /**
     * 缩略图
     */
    public String thumb;

    /**
     * 电话
     */
    public String phone;

    /**
     * 个性签名
     */
    public String signature;
}
