/*
 * Turns a horizontal scroll view into a two-position swipe item. A short, quick touch counts as a
 * click. Any other gesture snaps the content to scroll x 0 or to range pixels. onTouchEvent
 * records the start point, time and scroll offset on down and passes on only mostly horizontal
 * moves. On up it picks a snap target from the current position and the drag. isRangeShow records
 * which end the item rests at and is set by toStart and toEnd; range stays 0 until setRange is
 * called.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class HorizontalScrollItem extends HorizontalScrollView{
	public HorizontalScrollItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public HorizontalScrollItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public HorizontalScrollItem(Context context) {
		super(context);
	}
	
	/**
	 * Raw screen coordinates, time and scroll offset are captured on ACTION_DOWN; the d-prefixed
	 * fields hold the differences computed on later events.
	 */
	private float x, y;
	float dX = 0, dY = 0;
	private long time;
	long dTime = 0;
	private int offset;
	int dOffset = 0;
	private ViewConfiguration configuration;
	private DisplayMetrics display;
	private float range;

	private boolean isRangeShow = false;

	private ScrollCallback callback;

	private BackgroundCallback backcall;

	private DisplayMetrics getDisplayMetrics() {
		if (display == null) {
			display = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(display);
		}
		return display;
	}

	/**
	 * Snap distance as a fraction of screen width; for example 1080 px times 0.25 gives 270 px.
	 */
	public void setRange(float ratio) {
		range = getDisplayMetrics().widthPixels * ratio;
	}

	private ViewConfiguration getConfiguration() {
		if (configuration == null) {
			configuration = ViewConfiguration.get(getContext());
		}
		return configuration;
	}

	public int getTouchSlop() {
		return getConfiguration().getScaledTouchSlop();
	}

	public int getClickTime() {
		return ViewConfiguration.getTapTimeout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = ev.getRawX();
				y = ev.getRawY();
				time = System.currentTimeMillis();
				offset = computeHorizontalScrollOffset();
				if (backcall != null) {
					backcall.OnDownBackground();
				}
				return super.onTouchEvent(ev);
			case MotionEvent.ACTION_MOVE:
				dX = ev.getRawX() - x;
				dY = ev.getRawY() - y;
				// A move is scrolled only when x has moved at least twice the touch slop while y
				// stays within twice the slop; otherwise the event is refused and the
				// down-background callback fires again.
				if (Math.abs(dX) >= getTouchSlop() * 2 && Math.abs(dY) <= getTouchSlop() * 2) {
					super.onTouchEvent(ev);
					return true;
				} else {
					if (backcall != null) {
						backcall.OnDownBackground();
					}
					return false;
				}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dX = ev.getRawX() - x;
				dY = ev.getRawY() - y;
				dTime = System.currentTimeMillis() - time;
				dOffset = computeHorizontalScrollOffset() - offset;
				// A touch that stays within one slop on both axes and is no longer than the tap
				// timeout is a click, and snapping is skipped.
				if (Math.abs(dX) <= getTouchSlop() && Math.abs(dY) <= getTouchSlop() && dTime <= getClickTime()) {
					if(callback != null){
						callback.OnClick();
					}
					return true;
				}
				if (backcall != null) {
					backcall.OnUpBackground();
				}
				// From the end, a rightward drag that changed the offset by more than half of
				// range goes back to start. From the start, a leftward drag must exceed two thirds
				// of range to reach the end. With range 300, a 250 px change from start goes to
				// the end, while 150 px snaps back.
				if (isRangeShow) {
					if (dX > 0 && Math.abs(dOffset) > range / 2) {
						toStart(true);
					} else {
						toEnd(true);
					}
				} else {
					if (dX < 0 && Math.abs(dOffset) > range * 2 / 3) {
						toEnd(true);
					} else {
						toStart(true);
					}
				}
				return true;
			default:
				return true;
		}
	}

	/**
	 * The public jumps pass false, so they do not notify the scroll callback; only snaps chosen in
	 * onTouchEvent do.
	 */
	public void toStart() {
		toStart(false);
	}

	private void toStart(boolean position) {
		isRangeShow = false;
		scrollTo(0, 0);
		if (position) {
			if(callback != null){
				callback.OnScrollToStart();
			}
		}
	}

	public void toEnd() {
		toEnd(false);
	}

	private void toEnd(boolean position) {
		isRangeShow = true;
		scrollTo((int)range, 0);
		if (position) {
			if(callback != null){
				callback.OnScrollToEnd();
			}
		}
	}

	public interface ScrollCallback {
		void OnScrollToStart();
		void OnScrollToEnd();
		void OnClick();
	}

	public interface BackgroundCallback {
		void OnDownBackground();
		void OnUpBackground();
	}

	public void setCallback(ScrollCallback callback) {
		this.callback = callback;
	}

	public void setCallbackBackground(BackgroundCallback callback) {
		this.backcall = callback;
	}
}
