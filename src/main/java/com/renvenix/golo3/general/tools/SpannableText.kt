/*
 * Wraps a non-null string in a SpannableStringBuilder and adds spans to the substrings passed to
 * each setter: text color, background color, typeface, absolute size, style or click handling.
 * Each setter searches a plain StringBuilder copy of the text and sets the span at the same
 * positions of the spannable. It returns this, so calls can be chained, and builder() hands out
 * the result. Both copies are made once in init and the text is never edited afterwards, so
 * positions found in one stay valid in the other.
 */
package com.renvenix.golo3.general.tools

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * @desc 待修改部分设置属性
 */
class SpannableText(allText: String?) {
    /**
     * Plain copy of the text, used only for indexOf searches; spans are never put on it.
     */
    private val builder: StringBuilder
    
    /**
     * @desc 设置文字颜色
     */
    fun getColorSpannable(color: Int, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            // The search walks forward: the first string is looked up from index 0 and each later
            // one from the end of the previous match, so passing the same word twice marks its
            // first two occurrences. For text "a-b-a" and ("a", "a"), the first search finds 0,
            // and the second starts at 0 + 1 = 1 and finds 4.
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                // A string that is not found gets no span; the next search then starts from -1
                // plus that string's length, near the start of the text.
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the match
                    // out of the span.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    fun getBackgroundSpannable(background: Int, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    // Same forward search as getColorSpannable: each string is looked for after
                    // the previous match.
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    spannableStringBuilder.setSpan(BackgroundColorSpan(background), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    /**
     * @desc 设置文字样式
     */
    fun getTypefaceSpannable(typeFace: String?, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    spannableStringBuilder.setSpan(TypefaceSpan(typeFace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    fun getTypefaceSpannable(typeface: Typeface?, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    // typeface is only dereferenced when a string is found, so a null typeface
                    // throws only if some string matches.
                    spannableStringBuilder.setSpan(TypefaceSpan(typeface!!), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    /**
     * @desc 设置文字大小
     */
    fun getSizeSpannable(size: Float, vararg changeStrs: String): SpannableText {
        val count = changeStrs.size
        if (count > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until count) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    // The float is truncated to whole pixels, e.g. 15.8f becomes 15.
                    spannableStringBuilder.setSpan(AbsoluteSizeSpan(size.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    /**
     * @desc 设置文字风格
     */
    fun getStyleSpannable(style: Int, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    // style takes Typeface style constants such as Typeface.BOLD.
                    spannableStringBuilder.setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    /**
     * @desc 设置点击事件
     */
    fun getClickSpannable(clickAble: ClickAble, vararg changeStrs: String): SpannableText {
        val size = changeStrs.size
        if (size > 0) {
            var oldStart = -changeStrs[0].length
            var oldString: String = ""
            for (i in 0 until size) {
                val start: Int
                start = if (i == 0) {
                    builder.indexOf(changeStrs[i], 0)
                } else {
                    builder.indexOf(changeStrs[i], oldStart + oldString.length)
                }
                if (start != -1) {
                    val end = start + changeStrs[i].length
                    // The given ClickAble object is attached directly as the span.
                    spannableStringBuilder.setSpan(clickAble, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                oldString = changeStrs[i]
                oldStart = start
            }
        }
        return this
    }
    
    /**
     * Returns the live builder, not a copy, so setters called later still change the returned
     * text.
     */
    fun builder(): SpannableStringBuilder {
        return spannableStringBuilder
    }
    
    private val spannableStringBuilder: SpannableStringBuilder
    
    init {
        // A null allText fails here with a NullPointerException from !!, so the class needs a real
        // string.
        builder = allText?.let { StringBuilder(it) }!!
        spannableStringBuilder = SpannableStringBuilder(builder)
    }
}
