/*
 * Holds one contact card entry: user id, nickname, avatar URL and an integer role, with a Long id
 * that starts as null.
 */
package com.renvenix.golo3.business.interfaces.im.friends.model;

import java.io.Serializable;

/**
 * 人脉(名片)联系人
 */
public class ContactEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/** 用户id */
	private String user_id;
	/** 昵称 */
	private String nick_name;
	/** 头像 */
	private String face_url;
	/** 角色 */
	private int roles;

	public ContactEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getFace_url() {
		return face_url;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	/**
	 * roles is a primitive int, so an unset role reads as 0. The String fields, by contrast, read
	 * as null when unset.
	 */
	public int getRoles() {
		return roles;
	}

	public void setRoles(int roles) {
		this.roles = roles;
	}
}
