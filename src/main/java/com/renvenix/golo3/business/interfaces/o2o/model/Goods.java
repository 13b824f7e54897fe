/*
 * Holds one product offered by a shop, together with the buyer's chosen quantity in goodsCount.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import java.io.Serializable;

/**
 * 商品
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 商品id */
	private String id;
	/** 所属商家 */
	private String pub_id;
	private String pub_name;
	/** 商品名称 */
	private String name;
	/** 单价 */
	private String price;
	/** 购买数量 */
	private int goodsCount;

	/**
	 * The product id is a String, unlike the boxed Long row ids of the database entities.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPub_id() {
		return pub_id;
	}

	public void setPub_id(String pub_id) {
		this.pub_id = pub_id;
	}

	public String getPub_name() {
		return pub_name;
	}

	public void setPub_name(String pub_name) {
		this.pub_name = pub_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * goodsCount is an int, so it reads 0 until set. price is a string, and no total is computed
	 * here.
	 */
	public int getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}
}
