/*
 * One shopping cart item in the form ShoppingCarDao stores it. Each field maps to a shopping_car
 * column, with id as the primary key.
 */
package com.renvenix.golo3.business.interfaces.diagnose;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class ShoppingCarDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id starts as null. After an insert, ShoppingCarDao writes the new row id back into it.
	 */
	private Long id;
	/** 商品id */
	private String goods_id;
	/** 商品名称 */
	private String goods_name;
	/** 单价 */
	private String price;
	/** 数量 */
	private int count;

	public ShoppingCarDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * count is an int, so an unset count reads as 0 and is stored as 0.
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
