/*
 * Pairs a phone book entry, made of a number and a name, with a user_id, and keeps a Long id that
 * starts as null.
 */
package com.renvenix.golo3.business.interfaces.im.friends.model;

import java.io.Serializable;

/**
 * 手机通讯录联系人
 */
public class MobileEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/** 手机号 */
	private String mobile;
	/** 通讯录姓名 */
	private String name;
	/** 对应的用户id */
	private String user_id;

	public MobileEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * user_id is set only through setUser_id. Nothing in this class derives it from mobile.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
