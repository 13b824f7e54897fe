/*
 * An abstract sortable recycler adapter that keeps two list references: sourceList, the full data,
 * and showList, the rows now displayed. Both start as the constructor's list. updateListView swaps
 * only showList and hands it to setNewData. Subclasses supply getView and the section-to-position
 * lookup.
 */
package com.velneria.activity.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;

import java.util.List;

public abstract class RecyclerSortAdapter<T> extends MyRecyclerViewAdapter1<T> implements SectionIndexer {

    protected Context mContext;
    protected List<T> sourceList;         // 数据源
    protected List<T> showList;           // 显示列表

    public List<T> getSourceData(){
        return sourceList;
    }

    public List<T> getShowData() {
        return showList;
    }

    /**
     * Only showList changes, so sourceList still holds the constructor's list to rebuild from.
     */
    public void updateListView(List<T> list){
        this.showList = list;
        setNewData(list);
    }

    public int getCount() {
        // Gives 0 when showList is null, for example after updateListView(null).
        return showList == null ? 0 : showList.size();
    }

    @Override
    public T getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever showList changes.
        return position;
    }

    public abstract View getView(int position, View view, ViewGroup arg2);

    @Override
    public abstract int getPositionForSection(int sectionIndex);

    @Override
    public Object[] getSections() {
        return null;
    }

    public RecyclerSortAdapter(int layoutResId, int emptyViewId, List<T> data) {
        super(layoutResId, emptyViewId,data);
        // Both fields hold the same reference as data until updateListView runs.
        this.sourceList = data;
        this.showList = data;
    }

}
