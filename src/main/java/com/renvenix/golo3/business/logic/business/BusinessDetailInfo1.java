/*
 * Short shop record that BusinessLogic receives for the shop bound to a vehicle archive.
 * BusinessDetailInfo.create turns it into the fuller detail type, leaving is_close behind.
 */
package com.renvenix.golo3.business.logic.business;

import java.io.Serializable;

/**
 * 车店详情
 */
@SuppressWarnings("serial")
public class BusinessDetailInfo1 implements Serializable {

    /**
     * 标识
     */
    public String id;

    /**
     * 头像
     */
    public String public_face;

    /**
     * 商铺名称
     */
    public String pub_name;

    /**
     * 公司名称
     */
    public String company_name;

    /**
     * 联系电话
     */
    public String contact_phone;

    /**
     * 经度
     */
    public String lon;

    /**
     * 纬度
     */
    public String lat;

    /**
     * 签名
     */
    public String signature;

    /**
     * 地址
     */
    public String address;

    /**
     * 是否关闭
     */
    public int is_close;

    /**
     * Explicit version id for Java serialization.
     */
    private static final long serialVersionUID = 1517550754051912276L;
}
