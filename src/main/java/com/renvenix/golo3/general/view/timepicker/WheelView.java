/*
 * Provides a vertical picker that draws five rows of text around a selected center row and changes
 * the selection as the finger drags. The adapter supplies the count and the text. currentItem is
 * the index shown in the center, and scrollOffset holds the part of a drag not yet turned into a
 * step, so the rows follow the finger. Row height is twice the text size, and measuring, drawing
 * and drag steps all derive from it. In cyclic mode indices wrap at both ends; otherwise the
 * selection is clamped to the range.
 */
package com.renvenix.golo3.general.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择器：上下拖动选择，中间一项为当前项，可循环滚动
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    /**
     * 文字大小(像素)，为 0 时使用 18sp
     */
    public int TEXT_SIZE = 0;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private boolean showLine;
    private String label;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always resets the selection to the first item.
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) return;
        if (cyclic) {
            // The double modulo also wraps negatives, e.g. -1 with 12 items: -1 % 12 is -1, plus
            // 12 is 11, and 11 % 12 is 11.
            index = ((index % count) + count) % count;
        } else {
            // Without cyclic mode the index is clamped, e.g. 20 with 12 items becomes 11.
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float textSize() {
        return TEXT_SIZE > 0 ? TEXT_SIZE : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        // E.g. 18sp at density 3.0 is 54 px of text, so rows are 108 px and the view asks for 540
        // px plus padding.
        return (int) (textSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize());
        // Width is enough for four digits plus the label, if one is set.
        int width = (int) (textPaint.measureText("0000") + (label == null ? 0 : textPaint.measureText(label)) + getPaddingLeft() + getPaddingRight());
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        textPaint.setTextSize(textSize());
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Shifts the baseline so that the middle of the text lands on the row's y.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2;
        // One extra row is drawn on each side of the five visible ones, so rows entering during a
        // drag appear as they slide in.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // Fades rows by distance, from 0 at the center to 1 at three rows away, e.g. i = 2
            // with no offset gives 2/3 and an alpha of 85.
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 1));
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * Math.max(0, 1 - distance)));
            String text = adapter.getItem(index);
            if (text != null) canvas.drawText(text, centerX, y + baseline, textPaint);
        }
        if (showLine) {
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        }
        if (label != null) {
            textPaint.setColor(Color.BLACK);
            textPaint.setAlpha(255);
            // The label is centered so that its left edge sits two digit widths right of the
            // view's middle.
            canvas.drawText(label, centerX + textPaint.measureText("00") + textPaint.measureText(label) / 2, centerY + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view ignores touches, so the parent can handle them.
        if (count() == 0) return false;
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scroll views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半项时切换当前项
                while (scrollOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && (cyclic || currentItem < count() - 1)) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release simply drops the leftover offset; nothing flings or animates.
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
