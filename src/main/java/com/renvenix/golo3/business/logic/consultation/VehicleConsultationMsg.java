/*
 * Holds one reply notification tied to a post, filled through setters. Notifications sort newest
 * first by msg_created, while the shown time comes from comment_created, taken as seconds and
 * multiplied by 1000. The display helpers pick the name, read the role bit and build the face URL
 * from user_id, face_ver and reg_zone.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.UserFaceUtils;

import java.io.Serializable;

public class VehicleConsultationMsg implements Serializable, Comparable<VehicleConsultationMsg> {

	private static final long serialVersionUID = -7148744912986352285L;

	/**
	 * Used only for ordering in compareTo; it is never shown.
	 */
	private long msg_created;
	public String user_id;// 评论者UID

	/**
	 * The time that is shown, read as seconds in getShowTime.
	 */
	private long comment_created;

	private String nick_name;

	private int roles;

	public int sex;

	public String msg_content;

	public int face_ver;
	public int reg_zone;
	public String comment_id;

	public String post_id;
	public String post_content;

	public void setMsg_created(long msg_created) {
		this.msg_created = msg_created;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setFace_ver(int face_ver) {
		this.face_ver = face_ver;
	}

	public void setReg_zone(int reg_zone) {
		this.reg_zone = reg_zone;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setRoles(int roles) {
		this.roles = roles;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setComment_created(long comment_created) {
		this.comment_created = comment_created;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	/**
	 * 展示名字
	 */
	public String showName() {
		// An empty or null nick_name falls back to user_id.
		if (!StringUtils.isEmpty(nick_name)) {
			return nick_name;
		} else {
			return user_id;
		}
	}

	/**
	 * 返回角色
	 */
	public int getRole() {
		// Keeps only the lowest bit: roles 5 gives 1, roles 4 gives 0.
		return (roles & 0x01);
	}

	/**
	 * 取得头像URL
	 */
	public String getFaceUrl() {
		// The int fields are turned into strings by concatenation, for example face_ver 3 becomes
		// "3".
		return UserFaceUtils.getFaceUrl(user_id, "" + face_ver, "" + reg_zone);

	}

	/**
	 * 展示时间，详细模式
	 */
	public String getShowTime() {
		return DateUtil.getTimeRangeDetail(comment_created * 1000);
	}

	/**
	 * A larger msg_created value sorts first, giving newest first. Equal values return 0.
	 */
	@Override
	public int compareTo(VehicleConsultationMsg another) {
		return Long.compare(another.msg_created, msg_created);
	}

}
