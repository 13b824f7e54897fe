/*
 * Holds one user record filled through setters from JSON and shared by posts and replies. Two
 * records are equal when their user_id values match, which lets ConsultationEntity find and
 * replace a user by id. showName picks a display name from nick_name, then user_name, then the raw
 * user_id.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class VehicleUserInfo implements Serializable {

	private static final long serialVersionUID = -7673192228042494291L;

	/**
	 * 用户ID
	 */
	public String user_id;

	/**
	 * 用户昵称
	 */
	public String nick_name;

	/**
	 * 用户姓名
	 */
	public String user_name;

	/**
	 * 头像URL <br>
	 * JSon 对应段
	 */
	public String face_url;

	/**
	 * 头像缩略图<br>
	 * JSon 对应段
	 */
	public String face_thumb;

	/**
	 * 个人签名<br>
	 * JSon 对应段
	 */
	public String signature;

	/**
	 * 用户角色<br>
	 * JSon 对应段
	 */
	public int roles;

	/**
	 * 性别
	 */
	public int sex;

	/**
	 * mobile
	 */
	public String mobile;

	/** 是否是技师 0=否 1=是 */
	public int is_tech;

	/** 是否公开用户地址 0=不公开 1=公开 信息精简后(需要屏蔽) */
	public int is_public;

	/** 是否是专家 0=否，1=是 */
	public int is_expert;

	/**
	 * json—>Java Bean
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	public void setFace_thumb(String face_thumb) {
		this.face_thumb = face_thumb;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setRoles(int roles) {
		this.roles = roles;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setIs_tech(int is_tech) {
		this.is_tech = is_tech;
	}

	public void setIs_public(int is_public) {
		this.is_public = is_public;
	}

	public void setIs_expert(int is_expert) {
		this.is_expert = is_expert;
	}

	/**
	 * 取得显示名称
	 */
	public String showName() {
		// Empty strings are skipped the same way as null, so a blank nick_name falls through to
		// user_name, and then to user_id.
		if (!StringUtils.isEmpty(nick_name)) {
			return nick_name;
		} else if (!StringUtils.isEmpty(user_name)) {
			return user_name;
		}
		return user_id;
	}

	/**
	 * 判定两个用户是否相同
	 */
	@Override
	public boolean equals(Object object) {

		if (object instanceof VehicleUserInfo) {
			// Only user_id is compared, so two records with different names but the same id are
			// equal; a null user_id on the argument throws NullPointerException.
			if (((VehicleUserInfo) object).user_id.equals(this.user_id)) {
				return true;
			}
		}

		// Any other object, or a different user_id, falls back to identity comparison.
		return super.equals(object);
	}
}
