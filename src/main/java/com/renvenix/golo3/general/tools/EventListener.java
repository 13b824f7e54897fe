/*
 * Posts each dispatched event to a Handler on the constructor's looper, so subclasses receive
 * onReceiveEvent on that looper's thread, in posting order.
 */
package com.renvenix.golo3.general.tools;

import android.os.Handler;
import android.os.Looper;

import com.renvenix.golo3.general.message.Event;

public abstract class EventListener {

	private final Handler handler;

	protected EventListener(Looper looper) {

		this.handler = new Handler(looper);
	}

	public void dispatchEvent(final Event event) {
		handler.post(() -> onReceiveEvent(event));
	}

	public abstract void onReceiveEvent(Event event);
}
