/*
 * Wraps a given view in a SwipeRefreshLayout inflated through data binding, and turns pulls into
 * onRefresh (top) or onLoadMore (bottom) callbacks. It shows loading and failure views over its
 * root through a lazily created LoadViewManager. The firstLoad flag, which MyRecyclerView also
 * sets, picks the state: while it is false, loading and failure views are shown; once it is true,
 * loading views are skipped and failures become toasts. dismissLoadView also stops the refresh
 * spinner.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.SixSwiperRefreshLayoutBinding;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.load.ILoadFailView;
import com.renvenix.golo3.general.view.load.ILoadView;
import com.renvenix.golo3.general.view.load.LoadView;
import com.renvenix.golo3.general.view.load.LoadViewManager;

public class MySwipeRefreshView {

    private OnRefreshListener onRefreshListener;
    private SixSwiperRefreshLayoutBinding swipeBinding;
    private LoadViewManager loadViewManager;
    /**
     * False until the first dismissLoadView; true means the content has loaded once, so the
     * overlay views are no longer used.
     */
    protected boolean firstLoad;
    private Context context;

    public MySwipeRefreshView(Context context, View view) {
        this.context = context;
        // Inflated without a parent; callers add the root through the intoOtherViewGroup methods
        // or getRootView.
        swipeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.six_swiper_refresh_layout, null, false);
        swipeBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A missing listener, or a direction other than TOP or BOTTOM, is ignored.
        swipeBinding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshLayoutDirection -> {
            if (onRefreshListener != null) {
                if (swipeRefreshLayoutDirection == SwipeRefreshLayoutDirection.BOTTOM) {
                    onRefreshListener.onLoadMore();
                } else if (swipeRefreshLayoutDirection == SwipeRefreshLayoutDirection.TOP) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        // The wrapped view fills the width and wraps its content height.
        swipeBinding.swipeRefreshLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MySwipeRefreshView setBackgroundColor(int color) {
        getRootView().setBackgroundColor(color);
        return this;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeBinding.swipeRefreshLayout;
    }

    public void setBackgroundRes(int res) {
        getRootView().setBackgroundResource(res);
    }

    public void intoOtherViewGroupMatchParent(ViewGroup viewGroup) {
        // Detaches the root from any current parent first, so the wrapper can be moved between
        // containers.
        if (swipeBinding.getRoot().getParent() instanceof ViewGroup) ((ViewGroup) swipeBinding.getRoot().getParent()).removeView(swipeBinding.getRoot());
        viewGroup.addView(swipeBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void intoOtherViewGroupWrapContent(ViewGroup viewGroup) {
        if (swipeBinding.getRoot().getParent() instanceof ViewGroup) ((ViewGroup) swipeBinding.getRoot().getParent()).removeView(swipeBinding.getRoot());
        viewGroup.addView(swipeBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getRootView() {
        return swipeBinding.getRoot();
    }

    /**
     * Stops the refresh spinner; both dismissLoadView and loadFail call it.
     */
    public void loadFinish() {
        swipeBinding.swipeRefreshLayout.setRefreshing(false);
    }

    public MySwipeRefreshView setDirection(SwipeRefreshLayoutDirection refreshDirection) {
        swipeBinding.swipeRefreshLayout.setDirection(refreshDirection);
        return this;
    }

    public MySwipeRefreshView setEnabled(boolean enabled) {
        swipeBinding.swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    /**
     * Read by the pull callback set up in the constructor, so it can be replaced at any time.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Builds the manager at most once, on the root cast to ViewGroup.
     */
    private void checkLoadViewManager() {
        if (loadViewManager == null) {
            View rootView = getRootView();
            if (rootView != null) {
                ViewGroup rootViewGroup = (ViewGroup) rootView;
                loadViewManager = new LoadViewManager(rootViewGroup);
            }
        }
    }

    /**
     * 显示文字加载状态
     */
    public void showLoadView(int res) {
        showLoadView(context.getString(res));
    }

    /**
     * 显示文字加载状态
     */
    public void showLoadView(String loadText) {
        LoadView v = new LoadView(context);
        v.setLoadText(loadText);
        showLoadView(v);
    }

    /**
     * 显示加载状态
     */
    public void showLoadView(ILoadView v) {
        // Skipped once the content has loaded.
        if (firstLoad) return;
        checkLoadViewManager();
        loadViewManager.showLoadView(v);
    }

    /**
     * 隐藏加载状态
     */
    public void dismissLoadView() {
        // The spinner is stopped on every call, but the overlay is dismissed only on the first
        // call, which also sets firstLoad. For example, a later successful pull-to-refresh only
        // stops the spinner.
        loadFinish();
        if (firstLoad) return;
        firstLoad = true;
        checkLoadViewManager();
        loadViewManager.dismissLoadView();
    }

    public void loadFail(ILoadFailView v) {
        // After the first load, a failure only stops the spinner and shows a toast with v's
        // message, or an empty string for a null v. Before it, a non-null v stops the spinner and
        // shows the fail view, and a null v does nothing.
        if (firstLoad) {
            loadFinish();
            Utils.showToast(context, v != null ? v.getMsg() : "");
        } else {
            if (v != null) {
                loadFinish();
                if (firstLoad) return;
                checkLoadViewManager();
                loadViewManager.showLoadFail(v);
            }
        }
    }

    public interface OnRefreshListener {

        void onRefresh();

        void onLoadMore();
    }
}
