/*
 * Maps the integer codes 0, 1 and 2 to swipe directions; getFromInt returns BOTH for any other
 * code.
 */
package com.renvenix.golo3.general.view;

/**
 * 方向
 */
public enum SwipeRefreshLayoutDirection {

    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return BOTH;
    }
}
