/*
 * Collects shared constants in one place: string keys such as check_client and target_type,
 * integer request and result codes, an emergency time limit given in seconds, and a dotted
 * action-style string. Every field is public static final, so any class can read them and none can
 * change them.
 */
package com.renvenix.golo3.general;

public class Constants {

	/**整车检测*/
	public static final String CHECK_CLIENT = "check_client";
	public static final String CHECK_CLIENT_FRAGMENT = "check_client_fragment";
	public static final String GET_TECH_USER_IDS = "tech_user_ids";
	public static final String GET_TECH_USER_NAMES = "tech_user_names";
	public static final String GET_USER_IDS = "user_ids";
	public static final String GET_USER_NAMES = "user_names";
	/**群发消息 控制显示返回到哪个界面的标识*/
	public static final String IS_SETRESULT_KEY = "is_setResult_key";
	public static final String group_leven = "level";

	public static final String CHECK_LIST = "check_list";
	public static final String CHECK_AND_FAN_LIST = "check_and_fan_list";

	public static final String GET_USER_LIST = "get_user_list";

	public static final String TARGET_TYPE = "target_type";
	public static final String TARGET_CLIENT = "target_client";
	public static final String TARGET_FAN = "target_fan";

	public static final String CLIENT_FAN = "client_fan";

	/**
	 * The four login codes are the consecutive values 150 to 153, so they stay distinct from one
	 * another when compared as request or result codes.
	 */
	public final static int LOGIN_REQUEST = 150;
	public final static int LOGIN_RESULT = 151;
	public final static int LOGIN_CANCEL = 152;
	public final static int FRIENDS_LOGIN_REQUEST = 153;

	/** 定义的急救最大时间,单位s */
	public static final int EMERGENCY_TIME_MAX = 120;
	public static final String EMERGENCY_HAS_RECEIVER = "com.renvenix.golo3.hasreceiver";
}
