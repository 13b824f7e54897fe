/*
 * Turns a float into one-decimal text, rounding exact halves down, so 2.25 becomes 2.2.
 */
package com.velneria.view.panelview;

import java.math.BigDecimal;

public class StringUtil {
    public static String floatFormat(float src) {
        return new BigDecimal(src).setScale(1, BigDecimal.ROUND_HALF_DOWN).toString();
    }

}
