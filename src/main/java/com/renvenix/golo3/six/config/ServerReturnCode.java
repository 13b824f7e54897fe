/*
 * Integer result codes compared with ServerBean codes; ConfigLogic reports SUCCESSFUL's value 0 on
 * success and REQUEST_EXCEPTION on failure.
 */
package com.renvenix.golo3.six.config;

public final class ServerReturnCode {

	// 服务器通用码
	public static final int TOKEN_LOSE = 10003;
	public static final int SERIAL_OFFLINE = 1000006;
	/**
	 * 0x401 is 1025 in decimal.
	 */
	public static final int CODE_ERROR = 0x401; // 参数错误
	public static final int SMS_VERIFICATION_IS_ONLINE_TODAY = 30040;
	// 业务功能码
	public static final int SEND_VERIF_CODE_FAIL = 1020; // 发送验证码失败
	public static final int SUCCESSFUL = 0;
	// 框架通用码
	public static final int NET_WORK_FAIL = -9999;
	public static final int TIME_OUT = -9998;
	public static final int REQUEST_EXCEPTION = -9997;
	public static final int NO_DATA = -9996;
	public static final int NO_MORE_DATA = -9995;
	public static final int CONNECTION_FAIL = -9994;
	public static final int DOWNLOAD_CANNNEL = -9993;
	public static final int DATA_PARSE_EXCEPTION = -9992;
	public static final int NOT_FOUND_URL = -9991;

	public static final int GET_LOCATION_FAIL = 1026;

	public static final int UNBIND_SHOP_TIME = 365;
	public static final int DIAGING = 6;

}
