/*
 * Wraps android.util.Log in two groups of calls. print, println and the overloads that take a
 * Throwable check only the constant print flag, which is true, so they always output. The tag and
 * message overloads log only when their level constant is at least logLevel. logLevel starts at 5,
 * above all five levels from 0 to 4, and nothing here changes it, so these calls output nothing.
 * The one-argument forms use the default tag Golo3.0Client.
 */
package com.renvenix.golo3.general.tools;

import android.util.Log;

/**
 * GOLO调试日志工具类
 */
public class GoloLog {

	/**
	 * Android Log data include
	 *        <ul>
	 *        <li>Verbose 详细信息</li>
	 *        <li>Debug 调试信息</li>
	 *        <li>Info 操作信息</li>
	 *        <li>Warn 可恢复的错误</li>
	 *        <li>Error 系统错误</li>
	 *        </ul>
	 */
	private final static int Log_Level_verbose = 0;
	private final static int Log_Level_debug = 1;
	private final static int Log_Level_info = 2;
	private final static int Log_Level_warn = 3;
	private final static int Log_Level_error = 4;
	/**
	 * This is the threshold for the level-gated calls: error (4) needs logLevel 4 or lower, and
	 * verbose (0) needs 0.
	 */
	private static int logLevel = 5;

	private final static boolean isPrintLog = true;
	private final static boolean Log_IN_FILE = false;

	/**
	 * 操作细节，包括打印具体log所在类和行号
	 */
	private final static boolean Log_WITH_POSTION = true;

	private final static boolean print = true;

	/**
	 * system.out
	 * 
	 * @param info
	 */
	public static void print(String info) {
		if (print) {
			System.out.print(info);
		}
	}

	/**
	 * system.out
	 * 
	 * @param info
	 */
	public static void println(String info) {
		if (print) {
			System.out.println(info);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (print) {
			Log.i(tag, msg, tr);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (print) {
			Log.d(tag, msg, tr);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (print) {
			Log.e(tag, msg, tr);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (print) {
			Log.v(tag, msg, tr);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (print) {
			Log.w(tag, msg, tr);
		}
	}

	/**
	 * Default tag
	 */
	private static final String LOG_TAG = "Golo3.0Client";

	public static final String TAG = "golo";

	/**
	 * 日志记录器
	 * @param message 日志内容
	 */
	public static void v(String message) {
		v(LOG_TAG, message);
	}

	public static void v(String tag, String message) {

		if (logLevel <= Log_Level_verbose) {
			// Frame 1 of a fresh Throwable is the method that called this one. When reached
			// through v(message), that frame is v(message) itself, not the outside caller.
			message = message + "::on--->"
					+ new Throwable().getStackTrace()[1].toString();
			Log.v(tag, message);
		}
	}

	public static void d(String message) {
		d(LOG_TAG, message);
	}

	public static void d(String tag, String message) {
		if (Log_Level_debug >= logLevel) {
			Log.d(tag, message += "on" + new Throwable().getStackTrace()[1].toString());
		}
	}

	public static void i(String message) {
		i(LOG_TAG, message);
	}

	public static void i(String tag, String message) {
		if (Log_Level_info >= logLevel) {
			Log.i(tag, message += "on" + new Throwable().getStackTrace()[1].toString());
		}
	}

	public static void w(String message) {
		w(LOG_TAG, message);
	}

	public static void w(String tag, String message) {
		if (Log_Level_warn >= logLevel) {
			Log.w(tag, message += "on" + new Throwable().getStackTrace()[1].toString());
		}
	}

	public static void e(String message) {
		e(LOG_TAG, message);
	}

	public static void e(String tag, String message) {
		if (Log_Level_error >= logLevel) {
			if (Log_WITH_POSTION) {
				message += " on " + new Throwable().getStackTrace()[1].toString();
			}
			if (message != null) {
				Log.e(tag, message);
			} else {
				Log.e(LOG_TAG, "info null");
			}
		}
	}

	/**
	 * Folds tag into the text and logs through e(info) under the default tag. For example, tag Net
	 * with an IOException gives Net: java.io.IOException: <message>.
	 */
	public static void e(String tag, Exception e) {
		String info = "";
		if (e == null) {
			info = tag + ": null";
		} else {
			info = tag + ": " + e.toString();
		}
		e(info);
	}

	/**
	 * @param tag
	 * @param msg
	 */
	public static void ii(String tag, String msg)
	{
		// Same as i(tag, msg), so logLevel gates it too.
		GoloLog.i(tag, msg);
	}
}
