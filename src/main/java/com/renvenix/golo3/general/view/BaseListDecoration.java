/*
 * Adds gaps between the items of a vertical or horizontal RecyclerView list. It either reserves
 * space for a divider drawable and paints it, or, when only a Rect is given, applies fixed insets
 * with nothing drawn. getItemOffsets reserves the space and onDraw paints the drawable into it. A
 * non-null divider takes precedence over the Rect, and with neither set the items get no extra
 * offsets from this decoration.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.general.R;

import java.util.Objects;

/**
 * 列表条目修饰
 */
public class BaseListDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private Rect rect;
    /**
     * 列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    private int orientation = RecyclerView.VERTICAL;
    private Context context;

    public BaseListDecoration(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public BaseListDecoration(Context context, int orientation) {
        this(context, orientation, R.drawable.six_default_driver);
    }

    /**
     * This constructor does not check orientation, and any value other than VERTICAL is treated as
     * horizontal. A failed drawable lookup leaves mDivider null, and because rect is also null the
     * decoration then adds nothing.
     */
    public BaseListDecoration(Context context, int orientation, @DrawableRes int drawableId) {
        this.context = context;
        this.orientation = orientation;
        try {
            /**
             * 取得分割线的drawable
             */
            mDivider = ContextCompat.getDrawable(context, drawableId);
        } catch (Exception e) {
            e.printStackTrace();
            mDivider = null;
        }
    }

    public BaseListDecoration(Context context, int orientation, Drawable divider) {
        // Only VERTICAL or HORIZONTAL is accepted here; any other value throws
        // IllegalArgumentException.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.context = context;
        this.orientation = orientation;
        mDivider = divider;
    }

    public BaseListDecoration(Context context, int orientation, Rect rect) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.context = context;
        this.orientation = orientation;
        this.rect = rect;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // requireNonNull makes a missing layout manager or adapter fail with NullPointerException
        // rather than skipping the item.
        int itemPosition = Objects.requireNonNull(parent.getLayoutManager()).getPosition(view);
        if (mDivider != null) {
            if (orientation == RecyclerView.VERTICAL) {
                int height = mDivider.getIntrinsicHeight();
                // Drawable mode, vertical: each item reserves the divider height above itself, and
                // the last item also reserves it below. With a 2 px divider and 3 items, items 0
                // and 1 get (0,2,0,0) and item 2 gets (0,2,0,2).
                if (itemPosition == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                    outRect.set(0, height, 0, height);
                } else {
                    outRect.set(0, height, 0, 0);
                }
            } else {
                int width = mDivider.getIntrinsicWidth();
                if (itemPosition == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                    outRect.set(width, 0, width, 0);
                } else {
                    outRect.set(width, 0, 0, 0);
                }
            }
        } else {
            // Rect mode, vertical: rect.left is used for both side insets, and only the last item
            // gets a bottom inset. Horizontal: every item gets left, top and bottom insets, and
            // only the last item gets a right inset.
            if (rect != null) {
                if (orientation == RecyclerView.VERTICAL) {
                    if (itemPosition == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                        outRect.set(rect.left, rect.top, rect.left,  rect.bottom);
                    } else {
                        outRect.set(rect.left, rect.top, rect.left, 0);
                    }
                } else {
                    if (itemPosition == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                        outRect.set(rect.left, rect.top, rect.right, rect.bottom);
                    } else {
                        outRect.set(rect.left, rect.top, 0, rect.bottom);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Nothing is painted in Rect mode; the space reserved by getItemOffsets stays empty.
        if (mDivider != null) {
            if (orientation == RecyclerView.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }

    /**
     * 垂直方向
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider is painted just below each attached child, across the parent's width
            // inside its padding. That strip falls in the top offset reserved for the next item,
            // or in the extra bottom offset of the last item.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 水平方向
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The horizontal counterpart paints a vertical strip just to the right of each child,
            // across the padded height.
            int left = child.getRight() + params.rightMargin;
            int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
