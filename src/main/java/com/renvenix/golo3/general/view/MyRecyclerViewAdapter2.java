/*
 * Multi-type data-binding adapter. addBR registers a layout and a binding variable id for each
 * item type. convert looks up the id by the item's type and sets the item on the holder's binding,
 * and the click hooks mirror those of MyRecyclerViewAdapter.
 */
package com.renvenix.golo3.general.view;

import android.view.View;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenix.golo3.general.expand.IExpandAble;

import java.util.List;
import java.util.Map;

public class MyRecyclerViewAdapter2<T extends IExpandAble> extends BaseMultiItemQuickAdapter<T, MyRecyclerViewAdapter1.GenericViewHolder> {

    private Map<Integer, Integer> brs = new ArrayMap<>();

    public MyRecyclerViewAdapter2(List<T> data) {
        super(data);
    }

    /**
     * Call this once per item type before data is shown; registering a type again replaces its
     * stored binding id.
     */
    public void addBR(int itemType, int layoutResId, int brName) {
        addItemType(itemType, layoutResId);
        brs.put(itemType, brName);
    }

    @Override
    public void convert(MyRecyclerViewAdapter1.GenericViewHolder helper, T item) {
        int type = item.getItemType();
        Integer brName = brs.get(type);
        // An item whose type was never registered with addBR is left unbound.
        if (brName != null) {
            helper.getBinding().setVariable(brName, item);
        }
    }

    public final void itemClick(MyRecyclerViewAdapter.ClickListener listener) {
        setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                listener.itemClick(view, position);
            }
        });
    }

    public final void itemLongClick(MyRecyclerViewAdapter.LongClickListener listener) {
        setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                return listener.itemLongClick(view, position);
            }
            return false;
        });
    }

}
