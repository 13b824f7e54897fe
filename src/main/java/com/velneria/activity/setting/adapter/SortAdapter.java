/*
 * Base for list adapters that keep a full source list and a separately displayed list, for example
 * a filtered view over the same data. Both start as the same list object; updateListView replaces
 * only the displayed list, so getSourceData still returns the original. Subclasses supply the row
 * views and the section-to-position mapping.
 */
package com.velneria.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.List;

/**
 * 排序，索引适配器
 */
public abstract class SortAdapter<T> extends BaseAdapter implements SectionIndexer {
    protected List<T> sourceList; // 源数据列表

    protected List<T> showList; // 展示数据列表

    protected Context mContext;

    public SortAdapter(Context context, List<T> source) {
        super();
        this.mContext = context;
        this.sourceList = source;
        // Aliased, not copied, so changes to the source list show in the display until
        // updateListView replaces it.
        showList = sourceList;
    }

    /**
     * 获取源数据列表
     */
    public List<T> getSourceData() {
        return sourceList;
    }

    /**
     * 获取展示数据列表
     */
    public List<T> getShowData() {
        return showList;
    }

    /**
     * 刷新展示数据列表
     */
    public void updateListView(List<T> list) {
        this.showList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null display list counts as empty, but getItem would still throw if it were called.
        return showList == null ? 0 : showList.size();
    }

    @Override
    public T getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public abstract int getPositionForSection(int sectionIndex);

    @Override
    public Object[] getSections() {
        // No section labels are given; only getPositionForSection does the indexing.
        return null;
    }
}
