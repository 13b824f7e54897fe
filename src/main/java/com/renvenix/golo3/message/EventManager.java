/*
 * Routes events to listeners registered under a message type and command code. Registration stores
 * each listener in a list keyed by the filter's "type:code" string; posting rebuilds that key from
 * the event, fetches the list and calls each listener, moving the call to the main thread when
 * posted from another thread. One shared instance is created lazily by getInstance.
 */
package com.renvenix.golo3.message;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;

public class EventManager {

    private Hashtable<String, List<EventListener>> eventListeners = new Hashtable<>();

    /**
     * Created on the first getInstance call; the null check is repeated inside the class lock
     * before constructing.
     */
    public static EventManager instance = null;

    private final Executor mEventPoster;

    private EventManager() {
    	Handler handler = new Handler(Looper.getMainLooper());
    	// Listener calls handed to this executor are queued on a Handler bound to the main looper.
    	mEventPoster =  (handler::post);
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

    public synchronized void addEventListener(EventFilter eventFilter, EventListener eventListener) {
        String filterKey = eventFilter.toString();
        List<EventListener> eventListeners = this.eventListeners.get(filterKey);
        // The first listener for a key creates its Vector; a listener added twice under one key is
        // stored twice and then called twice per post.
        if (eventListeners == null) {
            eventListeners = new Vector<>();
            this.eventListeners.put(filterKey, eventListeners);
        }
        eventListeners.add(eventListener);
    }


    /**
     * 删除一个事件监听
     */
    public synchronized void deleteEventListener(EventListener eventListener) {
        if (eventListener != null) {
            Collection<List<EventListener>> values = eventListeners.values();
            // Removes the listener from every key's list, leaving emptied lists in the map;
            // List.remove drops only the first occurrence, so one copy of a listener added twice
            // under a key stays.
            for (List<EventListener> eventListeners : values) {
                eventListeners.remove(eventListener);
            }
        }
    }

    /**
     * 获取一个event的监听列表,如无对应监听列表则返回空
     */
    public List<EventListener> getEventListeners(Event<?> event) {
        String filterKey = new EventFilter(event.getMsgType(), event.getCmdCode()).toString();
        // Returns the stored list itself, or null when nothing was ever registered for that key.
        List<EventListener> mEventListeners = eventListeners.get(filterKey);
        return mEventListeners;
    }


    /**
     * 分发消息事件，非主线程调用时切换到主线程回调
     */
    public void postEvent(final Event<?> event) {
    	List<EventListener> eventListeners = getEventListeners(event);
    	if (eventListeners != null) {
    		for (int i = 0; i < eventListeners.size(); i++) {
    			final EventListener eventListener = eventListeners.get(i);
    			// On the main thread each listener runs at once, in registration order; from any
    			// other thread each call is queued and runs later.
    			if(Looper.getMainLooper() != Looper.myLooper()){
    				mEventPoster.execute(() -> eventListener.onEvent(event));
    			} else {
    				eventListener.onEvent(event);
    			}
    		}
    	}
    }
}
