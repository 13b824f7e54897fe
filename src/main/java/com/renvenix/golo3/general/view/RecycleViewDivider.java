/*
 * RecyclerView decoration that reserves a gap after every child and paints a drawable into it.
 * Orientation 1 gives a gap below each item, as tall as the drawable and as wide as the list's
 * padded width. Orientation 0 gives a gap to the right, as wide as the drawable and as tall as the
 * list's padded height. The drawable and its intrinsic size are read once in the constructor.
 * getItemOffsets and onDraw then both rely on the same orientation.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.general.R;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int drawableHeight;
    private int drawableWidth;

    /*****
     * 排列方向
     ******/
    private int mOrientation;

    /*****
     * @param context     :当前上下文
     * @param orientation ： 1 竖直排布, 0 水平排布
     *****/
    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, R.drawable.six_default_driver);
    }

    public RecycleViewDivider(Context context, int orientation, int divider) {
        // Only 0 and 1 are accepted; any other value throws, so mOrientation is always one of the
        // two.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, divider);
        drawableHeight = mDivider.getIntrinsicHeight();
        drawableWidth = mDivider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == 1) {
            // Every item gets the offset, the last one included, so the list also ends with a gap.
            outRect.set(0, 0, 0, drawableHeight);
        } else {
            outRect.set(0, 0, drawableWidth, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing in onDraw puts the divider beneath the item views, in the gap that
        // getItemOffsets reserved.
        super.onDraw(c, parent, state);
        // 在Manager调用后调用绘制，在绘制之前获取预留的空间后绘制
        if (mOrientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //竖直
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        // Only attached children are visited, so dividers are drawn just for visible items.
        for (int i = 0; i < childSize; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The strip starts right after the child's right edge plus its right margin, inside
            // the reserved gap.
            final int left = view.getRight() + layoutParams.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    //水平
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child whose bottom is at 200 with no margin and a 1px drawable gets a
            // divider from y 200 to 201, across the padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }
}
