package com.renvenix.golo3.general.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * 被观察者
 */
public class PropertyObservable {

    public String TAG = this.getClass().getSimpleName();

    /**
     * Each message type maps to a list of listeners.
     */
    private MultiHashMap<Integer, PropertyListener> map = new MultiHashMap<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 获取观察者的数量
     */
    public int size() {
        return map.size();
    }

    /**
     * 设置观察者
     *
     * @param type:     消息的类型
     * @param listener: 观察者
     */
    public synchronized void setListener(int type, PropertyListener listener) {
        if (listener == null)
            return;
        // Removes every listener for type first, so this listener becomes the only one.
        map.remove(type);
        map.put(type, listener);
    }

    /**
     * 添加观察者
     *
     * @param listener : 观察者
     * @param types:   绑定观察者的消息
     */
    public synchronized void addListener(PropertyListener listener, int[] types) {
        if (listener == null || types == null)
            return;
        for (int type : types)
            map.put(type, listener);
    }

    /**
     * 添加观察者
     *
     * @param types:   绑定观察者的消息
     * @param listener : 观察者
     */
    public synchronized void addListener1(PropertyListener listener, int... types) {
        if (listener == null || types == null)
            return;
        for (int type : types)
            map.put(type, listener);
    }

    /**
     * 添加观察者
     *
     * @param listener : 观察者
     * @param type:    绑定观察者的消息
     */
    public synchronized void addListener(PropertyListener listener, int type) {
        if (listener == null)
            return;
        map.put(type, listener);
    }

    /**
     * 移除观察者
     *
     * @param listener: 观察者
     * @param types:    绑定观察者的消息
     */
    public synchronized void removeListener(PropertyListener listener, int... types) {
        if (listener == null || types == null)
            return;
        for (int type : types)
            map.remove(type, listener);
    }

    /**
     * 移除观察者
     *
     * @param listener: 观察者
     */
    public synchronized void removeListener(PropertyListener listener) {
        if (listener == null)
            return;
        map.removeValue(listener);
    }

    /**
     * 通知观察者，通过handler
     *
     * @param source: 消息的发起者
     * @param type:   消息的类型
     * @param obj:    消息附带的数据，可以为Null
     */

    public void fireEvent(boolean usePool, Object source, int type, Object... obj) {
        ArrayList<PropertyListener> listener;
        int size;
        PropertyListener[] tmp;
        // Listeners are copied under the lock and called outside it. Callbacks may therefore add
        // or remove listeners without changing this dispatch and without holding the monitor.
        synchronized (this) {
            listener = map.get(type);
            if (listener == null)
                return;
            size = listener.size();
            tmp = new PropertyListener[size];
            listener.toArray(tmp);
        }

        for (int i = 0; i < size; i++) {
            final PropertyListener l = tmp[i];
            if (null != l) {
                // On the main thread the listener is always called directly. From a worker,
                // usePool posts the call to the main looper; otherwise it runs on the calling
                // thread.
                if (Looper.myLooper() == Looper.getMainLooper()) { // mainThread
                    l.onMessageReceive(source, type, obj);
                } else if (usePool) { // workThread && usePool==true
                    handler.post(() -> l.onMessageReceive(source, type, obj));
                } else { // workThread && usePool==false
                    l.onMessageReceive(source, type, obj);
                }
            }
        }
    }

    /**
     * 通知观察者，通过handler
     *
     * @param type: 消息的类型
     * @param obj:  消息附带的数据，可以为Null
     */

    public void fireEvent(int type, Object... obj) {
        // Uses this object as source and posts to the main thread when fired from a worker.
        fireEvent(true, this, type, obj);
    }

    /**
     * 通知观察者，通过handler
     *
     * @param usePool: 是否在主线程通知消息
     * @param type:    消息的类型
     * @param obj:     消息附带的数据，可以为Null
     */
    public void fireEvent(boolean usePool, int type, Object... obj) {
        // A null payload is replaced by an empty array, so listeners never receive obj as null.
        if (obj != null && obj.length > 0) {
            fireEvent(usePool, this, type, obj);
        } else {
            fireEvent(usePool, this, type);
        }
    }

}
