/*
 * Filters key presses and entered text down to the characters of the array passed in, using one of
 * the public sets or a custom array.
 */
package com.velneria.input;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 只允许输入指定字符的按键监听
 */
public class InputKey extends NumberKeyListener {

    /** 数字与英文字母（车牌、VIN） */
    public static final char[] validChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /** 数字与小数点（里程、排量） */
    public static final char[] validChars2 = "0123456789.".toCharArray();
    /** 数字（序列号） */
    public static final char[] numberChars = "0123456789".toCharArray();

    private final char[] chars;

    public InputKey(char[] chars) {
        // The array is kept as given, not copied, and is returned on every getAcceptedChars call.
        this.chars = chars;
    }

    @Override
    protected char[] getAcceptedChars() {
        return chars;
    }

    @Override
    public int getInputType() {
        // TYPE_CLASS_TEXT asks for a text keyboard even when only digits are accepted.
        return InputType.TYPE_CLASS_TEXT;
    }
}
