/*
 * Defines the wheel's data contract: the number of items and the text at a given index.
 */
package com.renvenix.golo3.general.view.timepicker;

/**
 * 滚轮数据
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);
}
