// Stand-in for zhy FlowLayout's TagAdapter (com.zhy.view.flowlayout), not served by any registry.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes one tag view per item and styles it as selected or not. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    FlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Marks these positions selected (the layout shows it once it holds this adapter). */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            if (pos >= 0 && pos < getCount()) mCheckedPosList.add(pos);
        }
        // The library's adapter also offers notifyDataChanged and a Set form of setSelectedList;
        // here only this varargs form lays the tags out again.
        if (mLayout != null) mLayout.changeAdapter();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
