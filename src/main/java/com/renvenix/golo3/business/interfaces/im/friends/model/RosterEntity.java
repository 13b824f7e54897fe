/*
 * Holds one chat contact, either a single user or a group, in the shape RosterDao stores in
 * roster_table, with one field per column.
 */
package com.renvenix.golo3.business.interfaces.im.friends.model;

import java.io.Serializable;

/**
 * 聊天联系人
 */
public class RosterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id starts as null. RosterDao.saveRoster fills it from a stored row before updating, and an
	 * insert writes the new row id into it.
	 */
	private Long id;
	/** 用户id(单聊)或群id */
	private String user_id;
	/** single/group */
	private String type;
	/** 昵称 */
	private String nick_name;
	/** 头像 */
	private String face_url;
	/** 关系(好友、陌生人等) */
	private String roster_roles;

	public RosterEntity() {
	}

	/**
	 * Sets only the lookup pair. type should be the text single or group, because saveRoster
	 * parses it with RosterDao.Type.valueOf and throws on anything else.
	 */
	public RosterEntity(String user_id, String type) {
		this.user_id = user_id;
		this.type = type;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getRoster_roles() {
		return roster_roles;
	}

	public void setRoster_roles(String roster_roles) {
		this.roster_roles = roster_roles;
	}
}
