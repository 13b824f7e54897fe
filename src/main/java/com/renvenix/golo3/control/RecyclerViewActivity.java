/*
 * Activity base that builds a vertical MyRecyclerView as its content and sends all loading and
 * load-failure display into that view. Subclasses must call an initRecyclerView overload first,
 * because every other method uses myRecyclerView. The activity registers itself as the refresh
 * listener, so refresh and load-more events arrive at onRefresh and onLoadMore.
 */
package com.renvenix.golo3.control;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.expand.IExpandAble;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.MyRecyclerView;
import com.renvenix.golo3.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.view.MySwiperRefreshView;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.load.ILoadFailView;
import com.renvenix.golo3.view.load.ILoadView;

public class RecyclerViewActivity extends BaseActivity implements MySwiperRefreshView.OnRefreshListener {
    protected MyRecyclerView myRecyclerView;

    /**
     * Builds the list first, then passes its root view to initView as the screen content, with the
     * header buttons and title.
     */
    protected void initRecyclerView(int leftResId, int titleResId, int deviderResId, int... rightResId) {
        initRecyclerView(deviderResId);
        initView(leftResId, titleResId, myRecyclerView.getRootView(), rightResId);
    }

    protected void initRecyclerView(int leftResId, String title, int deviderResId, int... rightResId) {
        initRecyclerView(deviderResId);
        initView(leftResId, title, myRecyclerView.getRootView(), rightResId);
    }

    private void initRecyclerView(int deviderResId) {
        // Passing this activity as the listener means subclasses react to pull and load-more
        // events by overriding onRefresh and onLoadMore.
        myRecyclerView = new MyRecyclerView.Builder(this)
                .listType(MyRecyclerView.Type.VETICAL)
                .diverResId(deviderResId)
                .onRefreshLinstener(this)
                .build();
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
    @Override
    public void showLoadView(@StringRes int msgResId) {
        // Resolves the string and then uses the String overload, so overriding that overload
        // covers both.
        showLoadView(getString(msgResId));
    }

    /**
     * 显示loading View
     *
     * @param message loading msg
     */
    @Override
    public void showLoadView(String message) {
        // Overrides the BaseActivity version and places the load view inside myRecyclerView.
        myRecyclerView.showLoadView(message);
    }

    /**
     * 显示loading View
     */
    @Override
    public void showLoadView(ILoadView loadView) {
        myRecyclerView.showLoadView(loadView);
    }

    /**
     * 隐藏loading view
     */
    @Override
    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    /**
     * 网络load数据失败时调用
     */
    @Override
    public void loadFail(ILoadFailView loadFailView) {
        myRecyclerView.loadFail(loadFailView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myRecyclerView is null when the activity is destroyed before initRecyclerView has run.
        if (myRecyclerView != null) {
            myRecyclerView.onDestroy();
        }
    }

    /**
     * Empty defaults; subclasses override these to fetch or append data.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
