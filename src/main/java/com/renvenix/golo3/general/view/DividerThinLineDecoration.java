/*
 * Draws a line drawable after each visible RecyclerView child and reserves the same space in each
 * item's offsets. The orientation, checked in setOrientation, decides both steps: vertical lists
 * get a full-width line below each child, and horizontal lists get a full-height line to the right
 * of each child. getItemOffsets opens the gap during layout and onDraw paints into it, so both
 * read the same drawable size.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.general.R;

/**
 * @ClassName: DividerThinLineDecoration
 * @Description: RecyclerView分割线
 */
public class DividerThinLineDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    private Drawable mDivider;
    private int mOrientation;

    /**
     * orientation must be HORIZONTAL_LIST or VERTICAL_LIST; setOrientation throws
     * IllegalArgumentException for anything else.
     */
    public DividerThinLineDecoration(Context context, int orientation){
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = context.getResources().getDrawable(R.drawable.divider_line);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Only the two LinearLayout constants are accepted, so onDraw and getItemOffsets can treat
     * every non-vertical value as horizontal.
     */
    public void setOrientation(int orientation){
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent){
        // Any value other than vertical draws horizontally; setOrientation ensures only these two
        // values can reach here.
        if (mOrientation == VERTICAL_LIST){
            drawVertical(c,parent);
        }else {
            drawHorizontal(c,parent);
        }
    }

    /**
     * 垂直分割线的绘制
     */
    public void drawVertical(Canvas c, RecyclerView parent){
        // The line spans the list's content width between its left and right padding, the same for
        // every child.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. For example, a child bottom of 200
            // with a margin of 8 and a 1px drawable gives the vertical bounds 208 to 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 水平分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent){
        // The line spans the content height between top and bottom padding and starts just past
        // each child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent){
        if (mOrientation == VERTICAL_LIST){
            // This reserves the drawable's intrinsic height below each item, so the line drawn in
            // onDraw sits in empty space and not over the next item.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }else {
            // Horizontal lists reserve the drawable's intrinsic width to the right of each item
            // instead.
            outRect.set(0,0,mDivider.getIntrinsicWidth(),0);
        }

    }
}
