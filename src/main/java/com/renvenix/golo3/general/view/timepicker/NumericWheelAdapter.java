/*
 * Supplies the integers from minValue to maxValue inclusive as wheel items, formatted with
 * String.format in the US locale so the digits stay ASCII.
 */
package com.renvenix.golo3.general.view.timepicker;

import java.util.Locale;

/**
 * 数字滚轮：minValue 到 maxValue，按 format 显示
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    /**
     * 滚轮用途（如 "alarm"、"disturb"），只作标记
     */
    private final String type;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this(minValue, maxValue, format, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format, String type) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.type = type;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive, e.g. 0 to 59 gives 60 items. If maxValue is less than minValue,
        // the count is zero or negative.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        // E.g. format "%02d" turns 5 into "05"; with a null format the plain number is returned.
        return format != null ? String.format(Locale.US, format, value) : Integer.toString(value);
    }
}
