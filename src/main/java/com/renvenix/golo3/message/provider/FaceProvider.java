/*
 * Turns face codes embedded in chat text into inline images. toSpannableString scans the text with
 * FACE, skips codes whose index is not below the length of the face_name array, and sets a
 * size-by-size ImageSpan over each remaining code. getFaceCode builds a code that FACE matches.
 */
package com.renvenix.golo3.message.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.renvenix.golo3.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：文本中的表情码 "[@三位序号]" 对应表情图片
 */
public class FaceProvider {

    private static final Pattern FACE = Pattern.compile("\\[@([0-9]{3})]");

    /**
     * 表情码，例如 12 -> "[@012]"
     */
    public static String getFaceCode(int index) {
        // %03d zero-pads to three digits so the result matches FACE; an index above 999 gives four
        // digits and is no longer matched.
        return String.format("[@%03d]", index);
    }

    public static Drawable getFaceDrawable(Context context, int index) {
        return ContextCompat.getDrawable(context, R.drawable.mode_face2);
    }

    /**
     * 把文本中的表情码替换为大小为 size 的表情图片
     */
    public static SpannableStringBuilderSe toSpannableString(Context context, String text, float size) {
        // Null text becomes an empty builder, so the loop finds nothing and an empty result is
        // returned.
        SpannableStringBuilderSe builder = new SpannableStringBuilderSe(text == null ? "" : text);
        int faceCount = context.getResources().getStringArray(R.array.face_name).length;
        // The matcher reads the builder itself; setting spans changes no characters, so later
        // match positions stay valid.
        Matcher matcher = FACE.matcher(builder);
        while (matcher.find()) {
            int index = Integer.parseInt(matcher.group(1));
            // Codes past the face list stay as plain text, e.g. with 100 names "[@105]" is left
            // unchanged.
            if (index >= faceCount) continue;
            Drawable drawable = getFaceDrawable(context, index);
            if (drawable == null) continue;
            // size is truncated, e.g. 24.7 gives 24x24 bounds; exclusive span flags keep text
            // inserted at either edge outside the image.
            drawable.setBounds(0, 0, (int) size, (int) size);
            builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
