/*
 * TextView that applies the app-wide typeface from WindowUtils.getTypeFace in every constructor,
 * so instances built in code or inflated from XML share the same font.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvenix.golo3.general.tools.WindowUtils;

public class TypeFaceTextView extends AppCompatTextView {
	public TypeFaceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TypeFaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TypeFaceTextView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		Typeface type = WindowUtils.getTypeFace(context);
		setTypeface(type);
	}
}
