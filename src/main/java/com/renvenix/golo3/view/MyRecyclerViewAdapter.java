/*
 * Extends BaseQuickAdapter with an empty convert, so items are not bound unless a subclass
 * overrides it, and adds a position check plus wrappers that forward item clicks and long clicks
 * to two small listener interfaces.
 */
package com.renvenix.golo3.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRecyclerViewAdapter<T, VH extends BaseViewHolder> extends
        BaseQuickAdapter<T, VH> {

    public MyRecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, T item) {

    }

    /**
     * Throws NullPointerException when there are no items, and ArrayIndexOutOfBoundsException for
     * positions outside 0 to size-1; with 4 items, position 3 passes and 4 fails.
     */
    public final void checkPosition(int position) {
        int size = getItemCount();
        if (size == 0) {
            throw new NullPointerException("datas is null or isEmpty");
        }
        if (position < 0 || position >= size) {
            throw new ArrayIndexOutOfBoundsException("position: " + position
                    + "  size: " + size + ", position<0 || position>="
                    + getItemCount());
        }
    }

    public final void itemClick(final ClickListener clickListener) {
        setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                clickListener.itemClick(view, position);
            }
        });
    }

    /**
     * A null listener yields false, so the long press is reported as not consumed.
     */
    public final void itemLongClick(final LongClickListener longClickListener) {
        setOnItemLongClickListener((adapter, view, position) -> {
            if (longClickListener != null) {
                return longClickListener.itemLongClick(view, position);
            }
            return false;
        });
    }

    public interface ClickListener {
        public void itemClick(View view, int position);
    }

    public interface LongClickListener {
        public boolean itemLongClick(View view, int position);
    }
}
