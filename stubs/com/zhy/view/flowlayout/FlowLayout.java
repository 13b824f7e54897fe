// Stand-in for zhy FlowLayout's tag flow layout (com.zhy.view.flowlayout), not served by any registry.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Lays its children out left to right, wrapping to a new row when a row is full. With an adapter
 * it shows the adapter's tags; a tap selects that tag and deselects the others.
 */
public class FlowLayout extends ViewGroup {
    private TagAdapter<?> mTagAdapter;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In the library, setAdapter and getSelectedList belong to TagFlowLayout, which extends a
     * plain FlowLayout that has no adapter.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    /** Positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return mTagAdapter == null ? new HashSet<>() : new HashSet<>(mTagAdapter.mCheckedPosList);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> select(position));
            addView(tag, tag.getLayoutParams() != null ? tag.getLayoutParams()
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (adapter.mCheckedPosList.contains(i)) adapter.onSelected(i, tag);
        }
    }

    /**
     * This stub always allows one choice, and a second tap keeps a tag selected; the library
     * honours a max_select limit and toggles a tapped selected tag off.
     */
    private void select(int position) {
        TagAdapter<?> adapter = mTagAdapter;
        for (Integer old : adapter.mCheckedPosList) {
            if (old != position) adapter.unSelected(old, getChildAt(old));
        }
        adapter.mCheckedPosList.clear();
        adapter.mCheckedPosList.add(position);
        adapter.onSelected(position, getChildAt(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // This stub ignores child margins and always aligns rows to the left, whereas the
            // library adds margins to each child's size and supports a gravity setting.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (bounded && lineWidth > 0 && lineWidth + cw > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
