/*
 * Fragment version of the list screen. Each loadView form builds a vertical refreshable list or a
 * grid and returns its root as the fragment's view, and the remaining methods forward to that
 * list. Only the vertical form is given this fragment as its refresh listener.
 */
package com.renvenix.golo3.control;

import android.view.View;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.expand.IExpandAble;
import com.renvenix.golo3.view.MyRecyclerView;
import com.renvenix.golo3.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.view.MySwiperRefreshView;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.load.ILoadFailView;

public class RecyclerViewFragment extends BaseFragment implements MySwiperRefreshView.OnRefreshListener, View.OnClickListener {
    protected MyRecyclerView myRecyclerView;

    /**
     * One of the loadView forms must run before any other method here, since they all use
     * myRecyclerView.
     */
    protected View loadView(final int deviderResId) {
        myRecyclerView = new MyRecyclerView.Builder(context)
                .listType(MyRecyclerView.Type.VETICAL)
                .diverResId(deviderResId)
                .onRefreshLinstener(this)
                .build();
        return myRecyclerView.getRootView();
    }

    /**
     * spanCount and orientation go to the grid layout. No divider or refresh listener is set.
     */
    protected View loadView(int spanCount, int orientation) {
        myRecyclerView = new MyRecyclerView.Builder(context)
                .gridType(spanCount, orientation)
                .build();
        return myRecyclerView.getRootView();
    }

    protected <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        this.myRecyclerView.setAdapter(adapter);
    }

    protected <T extends IExpandAble, K extends BaseViewHolder> void setAdapter(BaseMultiItemQuickAdapter<T, K> adapter) {
        this.myRecyclerView.setAdapter(adapter);
    }

    protected void setEnabled(boolean enabled) {
        myRecyclerView.setEnabled(enabled);
    }

    protected void setDirection(SwipeRefreshLayoutDirection direction) {
        myRecyclerView.setDirection(direction);
    }

    /**
     * 显示loading View
     *
     * @param msgResId msg
     */
    public void showLoadView(@StringRes int msgResId) {
        // Resolves the string and reuses the String overload.
        showLoadView(getString(msgResId));
    }

    /**
     * 显示loading View
     *
     * @param message loading msg
     */
    public void showLoadView(String message) {
        myRecyclerView.showLoadView(message);
    }

    /**
     * 隐藏loading view
     */
    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    /**
     * 网络load数据失败时调用
     */
    public void loadFail(ILoadFailView loadFailView) {
        myRecyclerView.loadFail(loadFailView);
    }

    public boolean isEmpty() {
        // True when the list reports that it holds no data.
        return !myRecyclerView.hasDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // myRecyclerView is null if loadView never ran.
        if (myRecyclerView != null) {
            myRecyclerView.onDestroy();
        }
    }

    /**
     * Empty click handler for subclasses to override; nothing here registers it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
