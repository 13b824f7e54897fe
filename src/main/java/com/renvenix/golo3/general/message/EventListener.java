/*
 * Callback that EventManager invokes for each matching posted event.
 */
package com.renvenix.golo3.general.message;

public abstract class EventListener {
	public abstract void onEvent(Event<?> event);
}
