/*
 * Extends BaseQuickAdapter with a bounds-checked getItem, plus click and long-click hooks that
 * pass only the view and the position to small listener interfaces. Because convert is empty,
 * subclasses must override it to bind item data.
 */
package com.renvenix.golo3.general.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 在 BaseQuickAdapter 基础上增加下标检查和 item 的点击/长按事件
 */
public class MyRecyclerViewAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyRecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(K helper, T item) { }

    @Override
    public T getItem(int position) {
        checkPosition(position);
        return super.getItem(position);
    }

    /**
     * Uses getItemCount() as reported by the base adapter. An empty adapter throws
     * NullPointerException for any position; otherwise position must lie in [0, size), so with
     * size 3, position 3 throws ArrayIndexOutOfBoundsException.
     */
    private void checkPosition(int position) {
        int size = getItemCount();
        if (size == 0) {
            throw new NullPointerException("datas is null or isEmpty");
        }
        if (position < 0 || position >= size) {
            throw new ArrayIndexOutOfBoundsException("position: " + position + "  size: " + size + ", position<0 || position>=" + getItemCount());
        }
    }

    public final void itemClick(ClickListener listener) {
        setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                listener.itemClick(view, position);
            }
        });
    }

    /**
     * A null listener still installs a handler, which returns false so the long press is not
     * consumed.
     */
    public final void itemLongClick(LongClickListener listener) {
        setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                return listener.itemLongClick(view, position);
            }
            return false;
        });
    }

    public interface ClickListener {
        void itemClick(View v, int position);
    }

    public interface LongClickListener {
        boolean itemLongClick(View v, int position);
    }
}
