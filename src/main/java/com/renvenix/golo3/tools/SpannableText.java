/*
 * Builds styled text by finding given substrings in a fixed string and attaching size, color,
 * background, typeface or click spans to each match. Every style method repeats the same search
 * and returns this, so calls chain, and builder returns the accumulated SpannableStringBuilder.
 * The plain StringBuilder copy is used only for searching. The text never changes after
 * construction, so positions found there stay valid in the spannable copy.
 */
package com.renvenix.golo3.tools;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

public class SpannableText {
    private StringBuilder builder;
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * Both copies start from the same text; a null string throws, because StringBuilder needs a
     * non-null value.
     */
    public SpannableText(String string) {
        builder = new StringBuilder(string);
        spannableStringBuilder = new SpannableStringBuilder(builder);
    }

    /**
     * 字体大小
     *
     * @param size 字体像素
     * @param rens 需要改变的文字
     * @return
     */
    public SpannableText getSizeSpannable(int size, String... rens) {
        if (rens != null && rens.length > 0) {
            // This starting value is always replaced in the first iteration.
            int index = -rens[0].length();
            String temp = "";
            // Targets are matched in order, and each search starts at the end of the previous
            // target, so repeated words hit successive occurrences. In "a-b-a" with targets
            // "a","a", spans land at 0 and 4. If a target is missing, index is -1, and the next
            // search starts at that target's length minus one.
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    // Exclusive-exclusive flags keep text inserted at either edge out of the span.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }
        }
        return this;
    }

    /**
     * 字体颜色
     *
     * @param color
     * @param rens
     * @return
     */
    public SpannableText getColorSpannable(int color, String... rens) {
        if (rens != null && rens.length > 0) {
            int index = -rens[0].length();
            String temp = "";
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }
        }
        return this;
    }

    /**
     * 字的背景颜色
     *
     * @param color
     * @param rens
     * @return
     */
    public SpannableText getBackgroundSpannable(int color, String... rens) {

        if (rens != null && rens.length > 0) {
            int index = -rens[0].length();
            String temp = "";
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(color), index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }
        }
        return this;
    }

    /**
     * 改变字体样式
     *
     * @param typeface
     * @param rens
     * @return
     */
    public SpannableText getTypefaceSpannable(String typeface, String... rens) {
        if (rens != null && rens.length > 0) {
            int index = -rens[0].length();
            String temp = "";
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }
        }
        return this;
    }

    /**
     * A TypefaceSpan built from a Typeface object needs API 28. The String overload takes a font
     * family name instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public SpannableText getTypefaceSpannable(Typeface typeface, String... rens) {
        if (rens != null && rens.length > 0) {
            int index = -rens[0].length();
            String temp = "";
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }
        }
        return this;
    }

    /**
     * 添加点击
     */
    public SpannableText getClickSpannable(ClickAble clickAble, String... rens) {
        if (rens != null && rens.length > 0) {
            int index = -rens[0].length();
            String temp = "";
            for (int i = 0, l = rens.length; i < l; i++) {
                if (i == 0) {
                    index = builder.indexOf(rens[i], 0);
                } else {
                    index = builder.indexOf(rens[i], index + temp.length());
                }
                if (index != -1) {
                    // Unlike the other methods, no new span object is created per match; the given
                    // ClickAble object itself is attached.
                    spannableStringBuilder.setSpan(clickAble, index, index + rens[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = rens[i];
            }

        }
        return this;
    }

    /**
     * Returns the live builder, not a copy, so styling calls made afterwards still change what the
     * caller holds.
     */
    public SpannableStringBuilder builder() {
        return spannableStringBuilder;
    }
}
