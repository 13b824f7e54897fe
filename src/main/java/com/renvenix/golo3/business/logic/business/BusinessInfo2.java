/*
 * Holds one nearby-shop entry for list display as public String fields, distance and rating
 * included, and is Serializable so instances can go through Java serialization.
 */
package com.renvenix.golo3.business.logic.business;

import java.io.Serializable;

/**
 * 查询附近店铺的附加信息/LIST用到
 */
public class BusinessInfo2 implements Serializable {
	
	/**
	 * Fixed version id, so serialized forms stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1370981792036034858L;
	/** 距离 **/
	public String dis; 
	/** 公共代码 **/
	public String public_id;
	/** 店面环境图 **/
	public String company_face; 
	/** 店名 **/
	public String company_name;
	/** 经营地址 **/
	public String company_address; 
	/** 公告 **/
	public String signature;
	/** 评分 **/
	public String rating;
	/** 店铺类型 **/
	public String type;  
	/** 是否合作 **/
	public String is_cooperation;
	
}
