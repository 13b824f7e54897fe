/*
 * Serializable profile of a user taking part in a consultation, filled through setters. showName
 * picks the label shown for the user, and two profiles are equal when their user_id matches.
 */
package com.renvenix.golo3.six.logic.consultation;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

/**
 * 咨询互动用户信息
 */
public class VehicleUserInfo implements Serializable{

	private static final long serialVersionUID = -7673192228042494291L;
	public String user_id;
	public String nick_name;
	public String user_name;

	public String face_url;
	public String face_thumb;
	
	public String signature;
	
	/**
	 * Comment.getRole reads only the lowest bit of this value.
	 */
	public int roles;//用户角色：1=技师，0=车主

	public int sex;//用户性别：0=未知，1=男，2=女
	public String mobile;//手机号
	public int is_tech;//是否已认证为技师：0=否，1=是
	public int is_public;//是否已私有化：0=否，1=是
	public int is_expert;//是否专家：0=否，1=是
	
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
	 * Prefers the nickname, then the user name, and falls back to user_id, which may itself be
	 * null when nothing is set.
	 */
	public String showName(){
		if(!StringUtils.isEmpty(nick_name)){
			return nick_name;
		}else if(!StringUtils.isEmpty(user_name)){
			return user_name;
		}
		return user_id;
	}

	@Override
	public boolean equals(Object o) {
		// Two profiles with an equal user_id are equal, else identity decides; the other profile's
		// user_id must be non-null.
		if(o instanceof VehicleUserInfo){
			VehicleUserInfo p=(VehicleUserInfo) o;	
			if(p.user_id.equals(user_id)){
				return true;
			}
		}
		return super.equals(o);
	}

}
