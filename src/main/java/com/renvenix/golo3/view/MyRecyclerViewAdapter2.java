/*
 * Multi-type adapter that binds each item to a data-binding layout chosen by its item type. addBR
 * registers a layout and a binding variable id per type; convert looks up the id for the item's
 * type and sets the item into the holder's binding. The click wrappers reuse
 * MyRecyclerViewAdapter's listener interfaces.
 */
package com.renvenix.golo3.view;

import androidx.collection.ArrayMap;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.renvenix.golo3.expand.IExpandAble;

import java.util.List;
import java.util.Map;

public class MyRecyclerViewAdapter2<T extends IExpandAble> extends
		BaseMultiItemQuickAdapter<T, MyRecyclerViewAdapter1.GenericViewHolder> {
	private Map<Integer, Integer> brs = new ArrayMap<>();

	public MyRecyclerViewAdapter2(List<T> data) {
		super(data);
	}

	/**
	 * Call once per type; calling again with the same type replaces the stored variable id.
	 */
	public void addBR(int type, int layoutId, int br) {
		addItemType(type, layoutId);
		brs.put(type, br);
	}

	@Override
	public void convert(MyRecyclerViewAdapter1.GenericViewHolder helper, T item) {
		int type = item.getItemType();
		Integer br = brs.get(type);
		// Items whose type had no addBR call are left unbound.
		if (br != null) {
			ViewDataBinding binding = helper.getBinding();
			binding.setVariable(br, item);
		}
	}

	public final void itemClick(final MyRecyclerViewAdapter.ClickListener clickListener) {
		setOnItemClickListener((adapter, view, position) -> {
			if (clickListener != null) {
				clickListener.itemClick(view, position);
			}
		});
	}

	public final void itemLongClick(final MyRecyclerViewAdapter.LongClickListener longClickListener) {
		setOnItemLongClickListener((adapter, view, position) -> {
			if (longClickListener != null) {
				return longClickListener.itemLongClick(view, position);
			}
			return false;
		});
	}

}
