package com.renvenix.golo3.message.tools;

import android.util.Log;

/**
 * Wraps android.util.Log and filters each level against logLevel; with logLevel set to verbose,
 * every level passes. Also provides a simple elapsed-time timer.
 */
public class LogUtilMsg {
	private static final String LOG_TAG = "Golo3.0Client";
	private static final boolean Log_WITH_POSTION = false;
	private static final boolean Log_IN_FILE = false;
	private static final String LOG_FILE = "Golo3.0Client.log";
	
	private static final int Log_Level_verbose	= 0;
	private static final int Log_Level_debug	= 1;
	private static final int Log_Level_info		= 2;
	private static final int Log_Level_warn		= 3;
	private static final int Log_Level_error	= 4;

	private static final boolean print = true;
	private static int logLevel = Log_Level_verbose;

	private static long curTime = 0;
	
	private static final String TAG = "im:";
	
	public static void startCal() {
		curTime = System.currentTimeMillis();
	}
	/**
	 * Logs at warn level the milliseconds since the previous startCal or Cal call, then restarts
	 * the timer, so successive calls measure consecutive steps.
	 */
	public static void Cal(String ps) {
		long t = System.currentTimeMillis();
		w(ps+" cost: "+(t-curTime));
		curTime = t;
	}
	public static void v(String info) {
		v(LOG_TAG, info);
	}
	public static void v(String tag, String info) {
		if(Log_Level_verbose >= logLevel)
			Log.v(tag, info);
	}
	
	public static void d(String info) {
		d(LOG_TAG, info);
	}
	public static void d(String tag, String info) {
		if(Log_Level_debug >= logLevel)
			Log.d(tag, info);
	}
	
	public static void i(String info) {
		i(LOG_TAG, info);
	}
	public static void i(String tag, String info) {
		if(Log_Level_info >= logLevel)
			Log.i(tag, info);
	}
	
	public static void w(String info) {
		w(LOG_TAG, info);
	}
	public static void w(String tag, String info) {
		if(Log_Level_warn >= logLevel)
			Log.w(tag, info);
	}
	
	/**
	 * Public and mutable, so other code can switch error output on or off at run time.
	 */
	public static  String isOpenMsgLog="1";
	
	public static void e(String info) {
		e(LOG_TAG, info);
	}
	/**
	 * Error output also requires isOpenMsgLog to be "1". It goes out under the "im:" tag, with the
	 * caller's tag prefixed to the message. A null message logs "info null" under LOG_TAG instead.
	 */
	public static void e(String tag, String info) {
		if(Log_Level_error >= logLevel)
		{
		 if ("1".equals(isOpenMsgLog))
			if (null!=info) Log.e(TAG, tag+info);
			else Log.e(LOG_TAG, "info null");
		}
	}
	
	/**
	 * Passes through e(String), so the logged text is LOG_TAG, then the tag, then the exception
	 * text, all under "im:".
	 */
	public static void e(String tag, Exception e) {
		e(e == null ? tag + ": null" : tag + ": " + e.toString());
	}
	
	public static void ii(String tag, String info) {
		i(tag, info);
	}
	
}
