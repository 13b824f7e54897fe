/*
 * Keeps one DestoryAble object per registration class in a static concurrent map. getInstance
 * first reads without a lock, then rechecks under a lock on the class and creates the object
 * through a factory or the no-argument constructor. setInstance stores an object directly.
 * removeInstance and release call destory on objects before dropping them.
 */
package com.renvenix.golo3.general.tools;

import com.renvenix.golo3.general.six.utils.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**********************
 * 单例创建工厂类
 * <p>
 * **********************/
public class Singlton {

    /**
     * The keys are Class objects: the registration class, or the runtime class of the object for
     * setInstance(object).
     */
    private static Map<Object, DestoryAble> all = new ConcurrentHashMap<Object, DestoryAble>();

    /**
     * 获取实例
     */
    @SuppressWarnings("unchecked")
    public static <T extends DestoryAble> T getInstance(Class<T> cls) {
        return getInstance(cls, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T extends DestoryAble> T getInstance(Class<T> regCls, Class<? extends T> cls) {
        return getInstance(regCls, cls, null);
    }


    /**
     * 获取实例
     */
    public static <T extends DestoryAble> T getInstance(Class<T> cls, InsanceFactory<T> factory) {
        return getInstance(cls, cls, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends DestoryAble> T getInstance(Class<T> regCls,
                                                        Class<? extends T> cls, InsanceFactory<T> factory) {
        T instance = (T) all.get(regCls);
        if (instance == null) {
            synchronized (Singlton.class) {
                try {
                    // Rereading under the lock keeps two threads from both creating an instance.
                    instance = (T) all.get(regCls);
                    if (instance == null) {
                        // When creation fails, the error is reported and null is returned. This
                        // includes a factory returning null, which the concurrent map rejects.
                        instance = factory != null ? factory
                                .createInstance() : cls.newInstance();
                        all.put(regCls, instance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("Singlton", e.toString());
                }
            }
        }
        return instance;
    }


    @SuppressWarnings("unchecked")
    public synchronized static <T extends DestoryAble> void setInstance(T object) {
        // A subclass object is keyed by its own class, so getInstance of its base class does not
        // find it.
        all.put((Class<T>) object.getClass(), object);
    }

    public synchronized static <T extends DestoryAble> void setInstance(Class<? super T> clazz, T object) {
        all.put(clazz, object);
    }


    @SuppressWarnings("unchecked")
    public synchronized static <T extends DestoryAble> void removeInstance(Class<T> cls) {
        DestoryAble instance = all.get(cls);
        if (instance != null) {
            //释放对象所占用资源
            instance.destory();
        }
        //从集合中剔除
        all.remove(cls);
    }


    private synchronized static void removeAll() {
        for (Map.Entry<Object, DestoryAble> entry : all.entrySet()) {
            entry.getValue().destory();
        }
        all.clear();
    }

    /**
     * 释放资源
     */
    public static void release() {
        removeAll();
    }

    private interface InsanceFactory<T> {
        // 用于创建Singlton工程创建的对象
        T createInstance();
    }

}
