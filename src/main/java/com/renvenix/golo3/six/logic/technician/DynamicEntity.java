/*
 * Pairs one diagnosis record with the user it belongs to. Both nested classes are plain holders
 * with public fields and setters, so values can be set either way. User adds two display helpers:
 * an avatar link built from user_id and a display name with fallbacks.
 */
package com.renvenix.golo3.six.logic.technician;

import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.UserFaceUtils;

/**
 * @function: E技通
 */
public class DynamicEntity {

	/**
	 * Public and also settable, so it may be null until filled.
	 */
	public Diagnose diagnose;
	public User user;

	public void setDiagnose(Diagnose diagnose) {
		this.diagnose = diagnose;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Profile fields are all kept as strings, including sex ("0" male, "1" female) and the
	 * comma-joined roles.
	 */
	public static class User {
		/**
		 * 用户id
		 */
		public String user_id;
		/**
		 * 帐号（登陆帐号）
		 */
		public String user_name;
		/**
		 * 昵称（用户自己设置）
		 */
		public String nick_name;
		/**
		 * 用户角色（逗号拼接的字符串）
		 */
		public String roles;
		/**
		 * 性别 0=男 1=女
		 */
		public String sex;
		/**
		 * 手机号
		 */
		public String mobile;
		/**
		 * 签名
		 */
		public String signature;
		/**
		 * 设置头像时间
		 */
		public String set_face_time;
		/**
		 * 区号
		 */
		public String reg_zone;

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public void setRoles(String roles) {
			this.roles = roles;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public void setSet_face_time(String set_face_time) {
			this.set_face_time = set_face_time;
		}

		public void setReg_zone(String reg_zone) {
			this.reg_zone = reg_zone;
		}

		/**
		 * Builds the link only from user_id and fixed arguments; set_face_time is not used.
		 */
		public String getFaceUrl() {
			return UserFaceUtils.getFaceHDUrl(user_id, "888", "1");
		}

		/**
		 * Falls back in order: nick_name, then user_name, then user_id. With an empty nick_name
		 * and user_name "abc" it returns "abc"; user_id is returned without any check.
		 */
		public String getShowName(){
			if (StringUtils.isEmpty(nick_name)){
				if (StringUtils.isEmpty(user_name)){
					return user_id;
				} else return user_name;
			}else return nick_name;
		}
	}

	/**
	 * The record fields, including rec_date, are kept as raw strings and are not parsed here.
	 */
	public static class Diagnose {

		/**
		 * 诊断记录id
		 */
		public String diagnose_record_id;
		/**
		 * 诊断报告类型
		 */
		public String report_type;
		/**
		 * 车系
		 */
		public String serial_no;
		/**
		 * 诊断日期
		 */
		public String rec_date;
		/**
		 * 内容信息
		 */
		public String content;

		public void setDiagnose_record_id(String diagnose_record_id) {
			this.diagnose_record_id = diagnose_record_id;
		}

		public void setReport_type(String report_type) {
			this.report_type = report_type;
		}

		public void setSerial_no(String serial_no) {
			this.serial_no = serial_no;
		}

		public void setRec_date(String rec_date) {
			this.rec_date = rec_date;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

}
