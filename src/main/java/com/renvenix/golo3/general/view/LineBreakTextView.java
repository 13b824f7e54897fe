/*
 * Gathers text in a builder and shows the whole of it after each addition, one entry per line.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多次增加字段，自动换行
 * 
 */
public class LineBreakTextView extends AppCompatTextView {
	private StringBuilder stringBuilder;
	public LineBreakTextView(Context context) {
		super(context);
		init();
	}
	public LineBreakTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public LineBreakTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		stringBuilder = new StringBuilder();
	}
	
	/**
	 * Adding "a" then "b" shows "a\nb", and the first entry gets no leading newline. Calling
	 * setText directly leaves the builder unchanged.
	 */
	public void addText(String text) {
		if(stringBuilder.length() > 0) {
			stringBuilder.append("\n");
		}
		stringBuilder.append(text);
		setText(stringBuilder.toString());
	}
}
