/*
 * Wraps a content view in an inflated swipe refresh layout and shows loading and failure views
 * over it through LoadViewManager. Swipes are routed by direction: from the top to onRefresh, from
 * the bottom to onLoadMore. The firstLoad flag splits behaviour: while it is false, showLoadView
 * and loadFail hide the content and show full views; once dismissLoadView sets it, loading calls
 * do nothing and failures become toasts. Callers attach the result to a parent with one of the
 * intoOtherViewGroup methods.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixSwiperRefreshLayoutBinding;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.load.ILoadFailView;
import com.renvenix.golo3.view.load.ILoadView;
import com.renvenix.golo3.view.load.LoadView;
import com.renvenix.golo3.view.load.LoadViewManager;

public class MySwiperRefreshView {
    private SixSwiperRefreshLayoutBinding swiperBinding;
    private OnRefreshListener onRefreshLinstener;
    private Context context;
    private LoadViewManager loadViewManager;
    /**
     * Set here only by dismissLoadView, and overwritten by MyRecyclerView before each load or
     * failure call.
     */
    protected boolean firstLoad;

    /**
     * The wrapped content view, hidden while a loading or failure view is shown.
     */
    protected View addView;


    public MySwiperRefreshView(Context context, View view) {
        this.context = context;
        swiperBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.six_swiper_refresh_layout, null, false);
        swiperBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swiperBinding.swipeRefreshLayout.setOnRefreshListener(direction -> {
            if (onRefreshLinstener != null) {
                if (direction == SwipeRefreshLayoutDirection.BOTTOM) {
                    onRefreshLinstener.onLoadMore();
                } else if (direction == SwipeRefreshLayoutDirection.TOP) {
                    onRefreshLinstener.onRefresh();
                }
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content spans the width and takes
        // its own height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        swiperBinding.swipeRefreshLayout.addView(view, layoutParams);
        addView = view;
        // LoadViewManager works on the binding's root, the same view that callers attach and
        // style.
        loadViewManager = new LoadViewManager((ViewGroup) swiperBinding.getRoot());
    }

    public MySwiperRefreshView setBackgroundColor(int color) {
        getRootView().setBackgroundColor(color);

        return this;
    }

    public void setBackgroundRes(int res) {
        getRootView().setBackgroundResource(res);
    }

    /**
     * Fills the parent in both dimensions; the WrapContent variant keeps the parent's width but
     * sizes the height to the content.
     */
    public void intoOtherViewGroupMatchParent(ViewGroup root) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        root.addView(swiperBinding.getRoot(), layoutParams);

    }

    public void intoOtherViewGroupWrapContent(ViewGroup root) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        root.addView(swiperBinding.getRoot(), layoutParams);

    }

    public View getRootView() {
        return swiperBinding.getRoot();
    }

    /**
     * * @Description: 加载完毕时调用
     */
    public void loadFinish() {
        swiperBinding.swipeRefreshLayout.setRefreshing(false);
    }

    public MySwiperRefreshView setDirection(SwipeRefreshLayoutDirection direction) {
        swiperBinding.swipeRefreshLayout.setDirection(direction);
        return this;
    }

    public MySwiperRefreshView setEnabled(boolean enabled) {
        swiperBinding.swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public void setOnRefreshLinstener(OnRefreshListener onRefreshLinstener) {
        this.onRefreshLinstener = onRefreshLinstener;
    }

    public void showLoadView(int tipsResid) {
        showLoadView(context.getString(tipsResid));
    }

    /**
     * Does nothing once firstLoad is true, so a refresh over existing content keeps showing it.
     */
    public void showLoadView(String tipsStr) {
        if (!firstLoad) {
            addView.setVisibility(View.GONE);
            LoadView loadView = new LoadView(context);
            loadView.setLoadText(tipsStr);
            loadViewManager.showLoadView(loadView);
        }
    }

    public void showLoadView(ILoadView loadView) {
        if (!firstLoad) {
            addView.setVisibility(View.GONE);
            loadViewManager.showLoadView(loadView);
        }
    }

    /**
     * Always stops the refresh spinner; the swap back to content happens only the first time,
     * after which firstLoad stays true.
     */
    public void dismissLoadView() {
        loadFinish();
        if (!firstLoad) {
            firstLoad = true;
            loadViewManager.dismissLoadView();
            addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the first load only a toast is shown; before it, a non-null failView stops the spinner
     * and replaces the content, while a null one changes nothing at all.
     */
    public void loadFail(ILoadFailView failView) {
        if (firstLoad) {
            loadFinish();
            if (failView != null) {
                Utils.showToast(context, failView.getMsg());
            } else {
                Utils.showToast(context, "");
            }
        } else {
            if (failView != null) {
                loadFinish();
                if (!firstLoad) {
                    addView.setVisibility(View.GONE);
                    loadViewManager.showLoadFail(failView);
                }
            }
        }
    }

    public interface OnRefreshListener {

        /**
         * * @Description: 刷新时调用
         */
        public void onRefresh();

        /**
         * * @Description: 加载更多时调用
         */
        public void onLoadMore();
    }

}
