/*
 * Sizes each child of a relative layout relative to the screen before the normal measure pass. A
 * child's content description holds a JSON object, and its "base" picks screen width or height.
 * resize scales each fraction present by that many pixels. Besides size, margins, minimum size and
 * text size, it also handles a maximum text width and the four paddings.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}
	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private DisplayMetrics display;

	/**
	 * Metrics are read from the default display once and cached.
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
		// Falls back to 480 when the metrics report no width; the height getter uses 800 instead.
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
			// The content description must be a String holding JSON; children without one are
			// skipped.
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
		// Children are resized before the layout measures, so relative positioning sees the new
		// params.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Each value is a fraction of base; with base "height" on a 1920 px screen, "top":0.05 gives a
	 * 96 px top margin. Params are set back last.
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
		// Both "maxW" and "textSize" need the view to be a TextView.
		if (element.has("maxW")) {
			((TextView) view).setMaxWidth((int) (element.get("maxW").getAsDouble() * base));
		}
		// Each padding key replaces only its own side and rereads the current values of the
		// others, so several padding keys combine rather than overwrite each other.
		if (element.has("paddingRight")) {
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int)(element.get("paddingRight").getAsDouble()*base), view.getPaddingBottom());
		}
		if (element.has("paddingLeft")) {
			view.setPadding((int)(element.get("paddingLeft").getAsDouble()*base), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
		}
		if (element.has("paddingBottom")) {
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int)(element.get("paddingBottom").getAsDouble()*base));
		}
		if (element.has("paddingTop")) {
			view.setPadding(view.getPaddingLeft(), (int)(element.get("paddingTop").getAsDouble()*base), view.getPaddingRight(), view.getPaddingBottom());
		}
		view.setLayoutParams(params);
	}

}
