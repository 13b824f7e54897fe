/*
 * Fragment version of the list screen: builders are created from the context cached in onAttach,
 * and loadView builds the list and returns its root view to use as the fragment's view. Adapters,
 * load states and isEmpty all delegate to myRecyclerView, so loadView must run before any of them.
 */
package com.renvenix.golo3.general.control;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.view.BaseListDecoration;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.ILoadFailView;

/**
 * 类说明：带 RecyclerView 列表界面
 *
 */
public class RecyclerViewFragment extends BaseFragment implements View.OnClickListener {
    public MyRecyclerView myRecyclerView;

    protected MyRecyclerView.Builder createList() {
        // Uses the context cached in onAttach, so call this only after the fragment is attached.
        return new MyRecyclerView.Builder(context).itemDecoration(new BaseListDecoration(context));
    }

    protected MyRecyclerView.Builder createGrid(int s) {
        // Passes s unchanged to gridType and, unlike createList, adds no item decoration.
        return new MyRecyclerView.Builder(context).gridType(s);
    }

    protected View loadView(MyRecyclerView.Builder builder) {
        // This is the only place the field is assigned, so the other list methods need this call
        // first.
        this.myRecyclerView = builder.build();
        return myRecyclerView.getRootView();
    }

    protected <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        myRecyclerView.setBaseAdapter(adapter);
    }

    protected <T extends IExpandAble, K extends BaseViewHolder> void setAdapter(
        BaseMultiItemQuickAdapter<T, K> adapter) {
        myRecyclerView.setBaseAdapter(adapter);
    }

    public void showLoadView(int stringID) {
        showLoadView(getString(stringID));
    }

    public void showLoadView(String msg) {
        myRecyclerView.showLoadView(msg);
    }

    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    public void loadFail(ILoadFailView loadFailView) {
        myRecyclerView.loadFail(loadFailView);
    }

    public boolean isEmpty() {
        // True when the list reports no data, as the negation of hasData.
        return !myRecyclerView.hasData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is null if loadView never ran, so it is checked before destroying.
        if (myRecyclerView != null) {
            myRecyclerView.onDestroy();
        }
    }
}
