/*
 * Process-wide registry that routes posted events to listeners grouped by the string form of an
 * EventFilter. Registration and removal are synchronized on the instance. postEvent looks up the
 * group for the event's message type and command code and calls each listener, moving the call
 * onto the main thread when it is posted from another thread.
 */
package com.renvenix.golo3.general.message;

import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;

public class EventManager {
    public static EventManager instance;
    /**
     * Keys are EventFilter.toString() values, so a registration matches only events whose msgType
     * and cmdCode produce the same string.
     */
    private Hashtable<String, List<EventListener>> eventListeners = new Hashtable<String, List<EventListener>>();
    private final Executor mEventPoster;

    private EventManager() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Runnables given to this executor run later on the main thread's looper.
        mEventPoster = handler::post;
    }

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }

        return instance;
    }

    public synchronized void addEventListener(EventFilter filter, EventListener eventListener) {
        String eventKey = filter.toString();
        List<EventListener> listeners = eventListeners.get(eventKey);
        if (listeners == null) {
            listeners = new Vector<EventListener>();
            eventListeners.put(eventKey, listeners);
        }
        // Adding the same listener twice makes it receive each event twice.
        listeners.add(eventListener);
    }

    public synchronized void deleteEventListener(EventListener eventListener) {
        if (eventListener != null) {
            for (List<EventListener> listeners : eventListeners.values()) {
                // Vector.remove deletes only the first occurrence in each group, and groups left
                // empty stay in the map.
                listeners.remove(eventListener);
            }
        }
    }

    public List<EventListener> getEventListeners(Event<?> event) {
        String groupKey = new EventFilter(event.getMsgType(), event.getCmdCode()).toString();

        // Returns null when no listener was ever registered for that type and code.
        return eventListeners.get(groupKey);
    }

    public void postEvent(Event<?> event) {
        List<EventListener> innerListeners = this.getEventListeners(event);

        if (innerListeners != null) {
            for (int i = 0; i < innerListeners.size(); i++) {
                EventListener eventListener = innerListeners.get(i);
                // 非主线程时切换到主线程回调
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    mEventPoster.execute(() -> eventListener.onEvent(event));
                } else {
                    eventListener.onEvent(event);
                }
            }
        }
    }
}
