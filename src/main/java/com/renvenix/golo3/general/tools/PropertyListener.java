/*
 * Receives a message's source, integer type and optional payload values.
 */
package com.renvenix.golo3.general.tools;

/**
 * 属性变化监听器
 */
public interface PropertyListener {
    void onMessageReceive(Object source, int type, Object... obj);
}
