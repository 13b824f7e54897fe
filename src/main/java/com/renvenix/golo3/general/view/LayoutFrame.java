/*
 * Sizes each child of a frame layout relative to the screen before the normal measure pass.
 * onMeasure reads a child's content description as a JSON object and uses its "base" entry to pick
 * screen width or height. resize multiplies each fraction that is present (size, margins, minimum
 * size, text size) by that base in pixels. Children with no description, no base, or another base
 * value keep their existing params.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

public class LayoutFrame extends FrameLayout {
	private DisplayMetrics display;

	public LayoutFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LayoutFrame(Context context) {
		super(context);
	}

	/**
	 * Metrics are read from the default display on first use and cached in display.
	 */
	private DisplayMetrics getDisplayMetrics() {
		if (display == null) {
			display = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(display);
		}
		return display;
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @return 屏幕宽度
	 */
	private int getDisplayWidth() {
		// Falls back to 480 when the metrics report no width; getDisplayHeight falls back to 800
		// in the same way.
		int width = 0;
		if (getDisplayMetrics().widthPixels > 0) {
			width = getDisplayMetrics().widthPixels;
		} else {
			width = 480;
		}
		return width;
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @return 屏幕高度
	 */
	private int getDisplayHeight() {
		int height = 0;
		if (getDisplayMetrics().heightPixels > 0) {
			height = getDisplayMetrics().heightPixels;
		} else {
			height = 800;
		}
		return height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dw = getDisplayWidth();
		int dh = getDisplayHeight();

		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			// The content description must be a String holding JSON, and it is parsed again for
			// each child on every measure.
			String status = (String)child.getContentDescription();
			if(status != null){
				JsonObject element = JsonTools.parseObject(status);
				if(element.has("base")) {
					if(element.get("base").getAsString().equals("width")) {
						resize(child, element, dw);
					} else if(element.get("base").getAsString().equals("height")) {
						resize(child, element, dh);
					}
				}
			}
		}
		// Resizing runs first so that the frame's own measure uses the updated params.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Each key is a fraction of base; with base "width" on a 1080 px screen, "width":0.5 gives 540
	 * px. "textSize" needs the view to be a TextView. Params are set back last so the new sizes
	 * take effect.
	 */
	protected void resize(View view, JsonObject element, int base) {
		LayoutParams params = (LayoutParams) view.getLayoutParams();
		if (element.has("width")) {
			params.width = (int) (element.get("width").getAsDouble() * base);
		}
		if (element.has("height")) {
			params.height = (int) (element.get("height").getAsDouble() * base);
		}
		if (element.has("left")) {
			params.leftMargin = (int) (element.get("left").getAsDouble() * base);
		}
		if (element.has("right")) {
			params.rightMargin = (int) (element.get("right").getAsDouble() * base);
		}
		if (element.has("top")) {
			params.topMargin = (int) (element.get("top").getAsDouble() * base);
		}
		if (element.has("bottom")) {
			params.bottomMargin = (int) (element.get("bottom").getAsDouble() * base);
		}
		if (element.has("minWidth")) {
			view.setMinimumWidth((int) (element.get("minWidth").getAsDouble() * base));
		} 
		if (element.has("minHeight")) {
			view.setMinimumHeight((int) (element.get("minHeight").getAsDouble() * base));
		}
		if (element.has("textSize")) {
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (element.get("textSize").getAsDouble() * base));
		}
		view.setLayoutParams(params);
	}
}
