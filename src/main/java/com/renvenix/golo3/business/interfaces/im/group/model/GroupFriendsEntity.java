/*
 * Holds one group-related record about a user, described in the class comment as a join request or
 * recommendation. It keeps the user's id, sex, role, nickname and avatar fields, the group's id,
 * URL and name, a car name and URL, a content text, a creation time, and in_group, type and
 * is_valid strings. Every field is read and written through a plain getter and setter with no
 * checks.
 */
package com.renvenix.golo3.business.interfaces.im.group.model;

import java.io.Serializable;

/**
 * 群好友(入群申请/推荐)
 */
public class GroupFriendsEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is boxed, so it starts as null rather than 0, unlike the primitive sex and create_time.
	 */
	private Long id;
	private String user_id;
	/**
	 * sex is an int, so an unset value reads as 0. No mapping of its values is defined here.
	 */
	private int sex;
	private String role;
	private String nick_name;
	private String face_ver;
	private String reg_zone;
	private String face_url;
	private String group_id;
	private String group_url;
	private String group_name;
	private String car_name;
	private String car_url;
	private String content;
	/**
	 * create_time is a primitive long, so a missing time reads as 0. Its unit is not fixed by this
	 * class.
	 */
	private long create_time;
	/**
	 * in_group, type and is_valid are kept as strings and their values are not checked here, so
	 * tests on them must compare text with equals.
	 */
	private String in_group;
	private String type;
	private String is_valid;

	/**
	 * There is no equals or hashCode override, so two records with the same user_id and group_id
	 * count as different objects in lists and sets.
	 */
	public GroupFriendsEntity() {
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

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getFace_ver() {
		return face_ver;
	}

	public void setFace_ver(String face_ver) {
		this.face_ver = face_ver;
	}

	public String getReg_zone() {
		return reg_zone;
	}

	public void setReg_zone(String reg_zone) {
		this.reg_zone = reg_zone;
	}

	public String getFace_url() {
		return face_url;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_url() {
		return group_url;
	}

	public void setGroup_url(String group_url) {
		this.group_url = group_url;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getCar_name() {
		return car_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}

	public String getCar_url() {
		return car_url;
	}

	public void setCar_url(String car_url) {
		this.car_url = car_url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getIn_group() {
		return in_group;
	}

	public void setIn_group(String in_group) {
		this.in_group = in_group;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIs_valid() {
		return is_valid;
	}

	public void setIs_valid(String is_valid) {
		this.is_valid = is_valid;
	}
}
