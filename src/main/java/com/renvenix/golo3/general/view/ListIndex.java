/*
 * Draws a vertical side index of 27 entries, "#" then A to Z, in a rounded strip. On every touch
 * event the y position is mapped to one entry, which is shown in a small dialog holding a
 * ToastText and passed to the listener. Down darkens the strip and shows the dialog, and up or
 * cancel clears the strip and dismisses it. onDraw spaces the entries evenly over the view's
 * height.
 */
package com.renvenix.golo3.general.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvenix.golo3.general.R;

public class ListIndex extends View {
	private DisplayMetrics display;
	private Paint bgPaint;
	private Paint textPaint;
	private Path path;
	private String[] index = {"#", "A", "B", "C", "D",
			"E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X",
			"Y", "Z"};
	private ToastText toast;
	private Dialog dialog;
	private OnIndexChangeListener indexChangeListener;
	private Context context;

	public ListIndex(Context context) {
		super(context);
		this.context=context;
		init();
	}

	public ListIndex(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}

	/**
	 * The dialog is built once here as a box one quarter of the screen width wide. It has no
	 * dimming and a transparent window background, so only the ToastText's rounded box shows.
	 */
	public void init() {
		bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setColor(0x00000000);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.argb(255, 0x22, 0x22, 0x22));
		path = new Path();
		display = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(display);
		toast = new ToastText(context);
		LinearLayout ll = new LinearLayout(context);
		ll.addView(toast, display.widthPixels / 4, display.widthPixels / 4);
		dialog = new Dialog(context);
		dialog.setContentView(ll);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0;
		params.width = display.widthPixels / 4;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public void setIndexChangeListener(OnIndexChangeListener indexChangeListener) {
		this.indexChangeListener = indexChangeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float y = event.getY();
		// Text and listener update on every event, including each move, so the listener can
		// receive the same entry many times in a row.
		toast.setText(index[getIndex(y)]);
		if (indexChangeListener != null) {
			indexChangeListener.onIndexChange(index[getIndex(y)]);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				bgPaint.setColor(Color.argb(127, 0, 0, 0));
				invalidate();
				dialog.show();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				bgPaint.setColor(0x00000000);
				invalidate();
				dialog.dismiss();
				break;
		}
		return true;
	}

	/**
	 * Scales y into 27 slots, adds 0.2 before rounding, and clamps to 0..26. At half the height,
	 * 13.5 + 0.2 rounds to 14, which gives index 13, "M".
	 */
	private int getIndex(float y) {
		int i = Math.round(y / getHeight() * 27 + 0.2f) - 1;
		if (i > 26)
			i = 26;
		if (i < 0)
			i = 0;
		return i;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float scale = 3f;
		float width = getWidth();
		float height = getHeight();
		// The height is split into 27 × 3 + 1 units, and each letter is 2 units high and placed
		// every 3 units. With a height of 820, the unit is 10 and the text size 20.
		float unit = height / (27f * scale + 1f);
		path.reset();
		path.addRoundRect(new RectF(0, 0, width, height), width / 2, width / 2, Path.Direction.CCW);
		canvas.drawPath(path, bgPaint);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(2 * unit);
		for (int i = 0; i < index.length; i++) {
			float y = (1 + i * scale) * unit - (textPaint.ascent() + textPaint.descent());
			canvas.drawText(index[i], width / 2, y, textPaint);
		}
	}

	/**
	 * Draws the selected letter in a translucent rounded box; while text is null only the box is
	 * drawn.
	 */
	static class ToastText extends View {
		private Paint textPaint;
		private Paint bgPaint;
		private Path path;
		private String text;

		public ToastText(Context context) {
			super(context);
			init();
		}

		public void init() {
			path = new Path();
			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(getContext().getResources().getColor(R.color.color_white));
			bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			bgPaint.setColor(Color.argb(127, 0, 0, 0));
			text = null;
		}

		public void setText(String text) {
			this.text = text;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float width = getWidth();
			float height = getHeight();
			path.reset();
			path.addRoundRect(new RectF(0, 0, width, height), 10, 10, Path.Direction.CCW);
			canvas.drawPath(path, bgPaint);
			if (text != null) {
				// The text size is half the view width, and the baseline (height - ascent -
				// descent) / 2 centres the glyphs vertically.
				textPaint.setTextSize(width / 2);
				textPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(text, width / 2, (height - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
			}
		}
	}

	public interface OnIndexChangeListener {
		void onIndexChange(String index);
	}
}
