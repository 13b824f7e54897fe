/*
 * Base screen that places a SearchSortList into its layout and keeps the list's recycler view in
 * mMyRecyclerView. Subclasses call initSearchSortList and then set an adapter. Adapter installs,
 * load views and load failures go to that recycler view once it exists, and otherwise fall back to
 * BaseActivity. Clicks on the search bar are routed to the abstract onSearchClick.
 */
package com.velneria.activity.search;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.ILoadFailView;

/**
 * 带有搜索栏与排序Adapter的父类
 *
 */
public abstract class WithSearchSortListActivity extends BaseActivity {

    /**
     * Null until initSearchSortList runs; the methods below check it before each use.
     */
    public MyRecyclerView mMyRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initSearchSortList(int viewId, int layoutId, int searchHint, boolean withSort, int... ids) {
        // This overload supplies a plain recycler builder bound to this screen.
        initSearchSortList(viewId, layoutId, searchHint, withSort, new MyRecyclerView.Builder(this), ids);
    }

    public void initSearchSortList(int viewId, int layoutId, int searchHint, boolean withSort, MyRecyclerView.Builder builder, int... ids) {
        SearchSortList<?> searchSortList = new SearchSortList.Builder(this)
                .withSort(withSort)
                .searchHint(searchHint)
                .recyclerViewBuilder(builder)
                .onSearchClick(this::onSearchClick)
                .build();
        // The list view goes to initView with the caller's view id, layout id and extra ids, and
        // the recycler reference is read only after that.
        initView(viewId,layoutId,searchSortList.getView(), ids);
        mMyRecyclerView = searchSortList.myRecyclerView;
    }

    public abstract void onSearchClick(View v);

    /**
     * Both overloads do nothing before initSearchSortList has set a recycler view.
     */
    protected <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        if (mMyRecyclerView != null)
            mMyRecyclerView.setBaseAdapter(adapter);
    }

    protected <T extends IExpandAble,K extends BaseViewHolder> void setAdapter(BaseMultiItemQuickAdapter<T,K> adapter) {
        if (mMyRecyclerView != null)
            mMyRecyclerView.setBaseAdapter(adapter);
    }

    @Override
    public void showLoadView(int whichView) {
        // Before the list exists, the activity shows the load state itself.
        if (mMyRecyclerView != null)
            mMyRecyclerView.showLoadView(whichView);
        else
            super.showLoadView(whichView);
    }

    @Override
    public void loadFail(ILoadFailView failView) {
        if (mMyRecyclerView != null)
            mMyRecyclerView.loadFail(failView);
        else
            super.loadFail(failView);
    }
}
