/*
 * Turns a resource id into a title view by working out which R class the id belongs to: drawables
 * become ImageViews, strings become centered TextViews and layouts are inflated. It does this by
 * comparing the start of the id's hex form with prefixes read once, by reflection, from the
 * R$string, R$drawable and R$layout classes of the configured package.
 */
package com.renvenix.golo3.general.six.control;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.lang.reflect.Field;

public class MenuCreate {

	private static final String R_STRING_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$string";
	private static final String R_DRAWABLE_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$drawable";
	private static final String R_LAYOUT_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$layout";
	private Context context;
	private LayoutInflater inflater;
	/**
	 * These prefixes are computed once when the class loads and are null if the reflection fails.
	 */
	static String stringType = typeMinMax(R_STRING_TYPE);
	static String drawableType = typeMinMax(R_DRAWABLE_TYPE);
	static String layoutType = typeMinMax(R_LAYOUT_TYPE);

	public MenuCreate(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		sp_14 = WindowUtils.getSp(R.dimen.sp_14);
		white = WindowUtils.getColor(R.color.color_03B097);
	}

	/**
	 * Hex prefix shared by the ids of the given R class, taken from its first field.
	 */
	static String typeMinMax(String clazz) {
		if (StringUtils.isEmpty(clazz)) return null;
		String result = null;
		try {
			Class<?> forName = Class.forName(clazz);
			Field firstField = forName.getFields()[0];
			L.d("MenuCreate", "firstField", "name=" + firstField.getName());
			// Takes the int value of the first public field and keeps its first four hex digits;
			// for example, 0x7f080012 gives "7f080012" and then "7f08". Any exception is logged
			// and gives null, such as a missing class, no fields, or a hex string shorter than
			// four digits.
			result = Integer.toHexString(firstField.getInt(forName)).substring(0,4);
		} catch (Exception e) {
			L.d("MenuCreate", "typeMinMax", "exception=" + e.toString());
		}
		return result;
	}
	
	public View getView(int resId) {
		try {
			String type = Integer.toHexString(resId);
			// Drawable is checked first, then string, then layout, and an id matching none gives
			// null. A null prefix makes startsWith throw, and the catch turns that into null too.
			if (type.startsWith(drawableType)) {
				ImageView img = new ImageView(context);
				img.setImageResource(resId);
				return img;
			} else if (type.startsWith(stringType)) {
				return getView(context.getString(resId));
			} else if (type.startsWith(layoutType)) {
				return inflater.inflate(resId, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private float sp_14;
	private int white;

	public TextView getView(int resId, int sp, int color) {
		try {
			return getView(context.getString(resId), sp, color);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public TextView getView(String text) {
		// Default text size sp_14 and the color held in white, both read in the constructor.
		return getView(text, sp_14, white);
	}

	public TextView getView(String text, float sp, int white) {
		TextView title = new TextView(context);
		// The size is applied in pixels, so sp must already be a pixel value.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
		title.setText(text);
		title.setTextColor(white);
		title.setGravity(Gravity.CENTER);
		return title;
	}

}
