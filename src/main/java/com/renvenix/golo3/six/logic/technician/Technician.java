/*
 * A serializable technician profile from the server. It keeps identity, location, distance, friend
 * and status values as raw strings, and the verified flag as an int. getShowName and getFaceUrl
 * build display values, and isAuthentication reads the verified flag. TechnicianLogic.getDetail
 * later copies city, car_name and is_auth into an existing instance.
 */
package com.renvenix.golo3.six.logic.technician;

import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.UserFaceUtils;

import java.io.Serializable;

public class Technician implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 2935939622511596474L;
	/**
	 * 用户ID
	 */
	public String user_id;
	/**
	 * 人脸版本
	 */
	public String face_ver;
	/**
	 * 区号
	 */
	public String reg_zone;
	/**
	 * 昵称
	 */
	public String nick_name;
	/**
	 * 签名
	 */
	public String signature;
	/**
	 * 性别
	 */
	public String sex;
	/**
	 * 角色
	 */
	public String roles;
	/**
	 * 状态
	 * <p>
	 * 0- 空闲 1-忙碌2-离线
	 * </p>
	 */
	public String status;
	/**
	 * 手机号
	 */
	public String moblie;
	/**
	 * Coordinates are kept as text and are not parsed in this class.
	 */
	public String lon;
	public String lat;
	/**
	 * Distance is kept as received, with no unit handling here.
	 */
	public String dis;
	/**
	 * 是否为好友
	 */
	public String is_friend;

	/**
	 * Not used by getShowName, which falls back from nick_name straight to user_id.
	 */
	public String user_name;
	/** 车系名称 */
	public String car_name;
	/** 城市信息 */
	public String country;
	public String province;
	public String city;

	/** 是否认证，1认证 0未认证 */
	public int is_auth;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setFace_ver(String face_ver) {
		this.face_ver = face_ver;
	}

	public void setReg_zone(String reg_zone) {
		this.reg_zone = reg_zone;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}

	public void setMoblie(String moblie) {
		this.moblie = moblie;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setIs_friend(String is_friend) {
		this.is_friend = is_friend;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns nick_name when StringUtils.isEmpty says it has content, otherwise user_id, even if
	 * that is null.
	 */
	public String getShowName() {
		if (StringUtils.isEmpty(nick_name)) {
			return user_id;
		} else {
			return nick_name;
		}
	}

	/**
	 * Passes face_ver along with user_id, so a changed face_ver gives a different avatar link.
	 */
	public String getFaceUrl() {
		return UserFaceUtils.getFaceHDUrl(user_id, face_ver, "1");
	}

	public void setIs_auth(int is_auth) {
		this.is_auth = is_auth;
	}

	/**
	 * Only 1 counts as verified; the default 0 and any other value read as not verified.
	 */
	public boolean isAuthentication(){
		return is_auth == 1;
	}
}
