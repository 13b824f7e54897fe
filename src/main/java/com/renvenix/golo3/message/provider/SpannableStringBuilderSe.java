/*
 * SpannableStringBuilder subtype that FaceProvider returns; it adds nothing to the inherited
 * constructor.
 */
package com.renvenix.golo3.message.provider;

import android.text.SpannableStringBuilder;

/**
 * 带表情图片的文本
 */
public class SpannableStringBuilderSe extends SpannableStringBuilder {

    public SpannableStringBuilderSe(CharSequence text) {
        super(text);
    }
}
