/*
 * Declares one no-argument action that implementations carry out when dock is called.
 */
package com.velneria.dock;

/**
 * 入口：检查登录、车辆、设备后打开对应页面
 */
public interface IDock {
    void dock();
}
