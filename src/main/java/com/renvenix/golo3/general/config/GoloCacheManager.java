/*
 * Hands out the live static list rather than a copy. Vector locks each single call but not a whole
 * iteration.
 */
package com.renvenix.golo3.general.config;

import com.renvenix.golo3.general.message.EventListener;

import java.util.List;
import java.util.Vector;

/**
 * 全局缓存：应用内登记的事件监听，退出时清空
 */
public class GoloCacheManager {

    private static final List<EventListener> eventListeners = new Vector<>();

    public static List<EventListener> getEventListeners() {
        return eventListeners;
    }
}
