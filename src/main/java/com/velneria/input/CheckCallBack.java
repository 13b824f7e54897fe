/*
 * Single-method contract for validating a string, returning true when its format is acceptable.
 */
package com.velneria.input;

public interface CheckCallBack {
    boolean isFormatCorrect(String content);
}
