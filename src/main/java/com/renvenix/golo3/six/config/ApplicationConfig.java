/*
 * Static process-wide state: the application context, a Handler on the main looper and an
 * AppConfigInfo built from that context. init must run before code reads these fields, and release
 * undoes it.
 */
package com.renvenix.golo3.six.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ApplicationConfig {
	public static Handler handler;
	public static AppConfigInfo appInfo;
	@SuppressLint("StaticFieldLeak")
	public static Context context;

	public static void init(Context pContext) throws NullPointerException {
		if (pContext == null) {
			throw new NullPointerException("context is not null");
		}
		context = pContext;
		handler = new Handler(Looper.getMainLooper());
		appInfo = new AppConfigInfo();
		appInfo.init(pContext);
	}

	public static void removeCallbacksAndMessages () {
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	public static void release () {
		// Pending main-thread work is dropped before the handler is nulled.
		removeCallbacksAndMessages();
		appInfo = null;
		handler = null;
		context = null;
	}
}
