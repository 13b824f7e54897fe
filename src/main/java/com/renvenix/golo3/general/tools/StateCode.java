/*
 * Collects integer result codes. 0 means success, socket connection and read outcomes sit from
 * 1000 to 1009, -1 marks a failed socket connection, and the setting and query codes run from 20
 * to 24.
 */
package com.renvenix.golo3.general.tools;

/**
 * ERROR_SUCCESS and SOKCET_CONNECT_SUCCESS share the value 0, so a 0 code cannot tell them apart.
 */
public final class StateCode {
	/** 执行成功代码标识（0）*/
	public static final int ERROR_SUCCESS = 0;
	//socket连接成功标志
	public static final int SOKCET_CONNECT_SUCCESS = 0;
	//socket连接未知错误
	public static final int SOCKET_CONNECT_ERROR_NONE = 1003;
	//socket连接参数错误
	public static final int SOCKET_CONNECT_ERROR_PARAMENTER_INVALID  = 1004;
	//socket连接异常错误
	public static final int SOCKET_CONNECT_ERROR_HOST_INVALID = 1005;
	//socket连接超时
	public static final int SOCKET_ERROR_WAITED_TIMEOUT = 1009;
	//socket输出流为空
	public static final int SOCKET_CONNECT_ERROR_OUT_STREAM_NULL  = 1007;
	//socket输出流异常
	public static final int SOCKET_CONNECT_ERROR_OUT_IOEXCEPTION  = 1008;
	//socket连接失败
	public static final int SOCKET_CONNECT_FIAL  = -1;
	//从服务器读数据失败
	public static final int SOCKET_READ_DATA_FIAL  = 1000;
	//读数据成功
	public static final int SOCKET_READ_DATA_SUCCESS  = 1001;
	
	//GOLOWIFI设置成功
	public static final int GOLOWIFI_SETTING_SUCC  = 20;
	//GOLOWIFI设置失败
	public static final int GOLOWIFI_SETTING_FAIL  = 21;
	//GOLOWIFI查询成功
	public static final int GOLOWIFI_QUERY_SUCC  = 22;
	//GOLOWIFI查询失败
	public static final int GOLOWIFI_QUERY_FAIL  = 23;
	//GOLOWIFI序列号错误
	public static final int GOLOWIFI_SERIAL_NO_ERROR  = 24;
	
}
