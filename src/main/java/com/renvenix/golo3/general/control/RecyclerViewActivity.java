/*
 * Base activity that builds a MyRecyclerView from a builder and places its root view in the layout
 * through initView. Load, dismiss and failure calls go to the list instead of the BaseActivity
 * versions. Adapters and state methods dereference myRecyclerView, so initRecyclerView must run
 * first. The list is destroyed along with the activity.
 */
package com.renvenix.golo3.general.control;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.view.BaseListDecoration;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.ILoadFailView;
import com.renvenix.golo3.general.view.load.ILoadView;

/**
 * 类说明：带 RecyclerView 列表界面
 *
 */
public class RecyclerViewActivity extends BaseActivity {
    protected MyRecyclerView myRecyclerView;

    protected void initRecyclerView(int resId, int titleId, MyRecyclerView.Builder builder, int... ids) {
        // The list is built before initView because its root view is the content passed in.
        this.myRecyclerView = builder.build();
        initView(resId, titleId, myRecyclerView.getRootView(), ids);
    }

    protected void initRecyclerView(int resId, String title, MyRecyclerView.Builder builder, int... ids) {
        this.myRecyclerView = builder.build();
        initView(resId, title, myRecyclerView.getRootView(), ids);
    }

    protected MyRecyclerView.Builder create() {
        // Default builder with a list divider; callers can chain more options before passing it to
        // initRecyclerView.
        return new MyRecyclerView.Builder(this).itemDecoration(new BaseListDecoration(this));
    }

    protected <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        myRecyclerView.setBaseAdapter(adapter);
    }

    protected <T extends IExpandAble, K extends BaseViewHolder> void setAdapter(
        BaseMultiItemQuickAdapter<T, K> adapter) {
        myRecyclerView.setBaseAdapter(adapter);
    }

    @Override
    public void showLoadView(int stringID) {
        // Resolves the string id, then uses the String overload so both routes reach the list.
        showLoadView(getString(stringID));
    }

    @Override
    public void showLoadView(String msg) {
        myRecyclerView.showLoadView(msg);
    }

    @Override
    public void showLoadView(ILoadView loadView) {
        myRecyclerView.showLoadView(loadView);
    }

    @Override
    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    @Override
    public void loadFail(ILoadFailView loadFailView) {
        myRecyclerView.loadFail(loadFailView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is null if initRecyclerView never ran, so it is checked before destroying.
        if (myRecyclerView != null) {
            myRecyclerView.onDestroy();
        }
    }
}
