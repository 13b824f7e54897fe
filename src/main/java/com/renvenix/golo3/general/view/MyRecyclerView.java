/*
 * Builds a RecyclerView from a layout resource and gives it a grid, vertical or horizontal layout
 * manager and an item decoration, all chosen through the nested Builder. It wraps the list in a
 * MySwipeRefreshView when a refresh listener is given, or else in a plain LinearLayout. Callers
 * add the wrapper through getRootView or the intoOtherViewGroup methods, then pass an adapter to
 * setBaseAdapter, which registers this object as the adapter's data observer. Loading and failure
 * states go to the swipe wrapper when it exists, otherwise to a LoadViewManager built lazily on
 * the LinearLayout. Data callbacks hide the loading view once items exist, and onDestroy
 * unregisters the observer.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.load.ILoadFailView;
import com.renvenix.golo3.general.view.load.ILoadView;
import com.renvenix.golo3.general.view.load.LoadView;
import com.renvenix.golo3.general.view.load.LoadViewManager;

public class MyRecyclerView extends RecyclerView.AdapterDataObserver {

    /**
     * Kept after construction: the anonymous layout managers read its isScroll field on each
     * scroll check, so the same Builder object stays in use, and the load methods take their
     * context from it.
     */
    private final Builder builder;
    /**
     * Set only when the builder had a refresh listener; exactly one of this and linearLayout is
     * non-null, and most methods branch on which one it is.
     */
    private MySwipeRefreshView swiperRefreshView;
    public RecyclerView recyclerView;
    private LinearLayout linearLayout;
    /**
     * Created on first use by checkLoadViewManager and used only when there is no swipe wrapper.
     */
    private LoadViewManager loadViewManager;

    private MyRecyclerView(Builder builder) {
        this.builder = builder;
        // Inflated without a parent, so it has no layout params until one of the wrappers adds it
        // as a child.
        recyclerView = (RecyclerView) LayoutInflater.from(builder.context).inflate(R.layout.six_swiper_refresh_recyclerview, null);
        recyclerView.setVerticalScrollBarEnabled(false);

        LinearLayoutManager layoutManager = null;
        // A positive span count selects a grid and wins over listType; for example gridType(3)
        // gives three columns whatever listType holds. A decoration object takes precedence over
        // the Rect offsets.
        if (builder.rowCount > 0) {
            layoutManager = new GridLayoutManager(builder.context, builder.rowCount) {
                @Override
                public boolean canScrollVertically() {
                    return builder.isScroll;
                }
            };
            if (builder.mItemDecoration != null) {
                recyclerView.addItemDecoration(builder.mItemDecoration);
            } else if (builder.rect != null) {
                recyclerView.addItemDecoration(new BaseGridDecoration(builder.rect));
            }
        } else if (builder.listType != null) {
            if (builder.listType == Type.VERTICAL) {
                layoutManager = new LinearLayoutManager(builder.context) {
                    @Override
                    public boolean canScrollVertically() {
                        return builder.isScroll;
                    }
                };
            } else if (builder.listType == Type.HORIZONTAL) {
                layoutManager = new LinearLayoutManager(builder.context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return builder.isScroll;
                    }
                };
            }
            // Only the list layouts are marked fixed-size; the grid path does not make this call.
            recyclerView.setHasFixedSize(true);
            if (builder.mItemDecoration != null) {
                recyclerView.addItemDecoration(builder.mItemDecoration);
            } else if (builder.rect != null) {
                // The Rect offsets go to BaseListDecoration together with the orientation that
                // matches listType.
                recyclerView.addItemDecoration(new BaseListDecoration(builder.context, builder.listType == Type.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, builder.rect));
            }
        }

        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // The swipe wrapper adds the RecyclerView as its own child; otherwise the list sits in a
        // LinearLayout at full width and wrap-content height.
        if (builder.onRefreshLinstener != null) {
            swiperRefreshView = new MySwipeRefreshView(builder.context, recyclerView);
        } else {
            linearLayout = new LinearLayout(builder.context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(recyclerView, lp);
        }
        // A null direction is ignored, and without a swipe wrapper the direction has no effect.
        setDirection(builder.refreshDirection);
        // In this constructor the call always enables pull-to-refresh, because the swipe wrapper
        // is only created when a listener was supplied.
        setOnRefreshListener(builder.onRefreshLinstener);
        // -11 is the marker the Builder sets on the background option that was not chosen, so
        // whichever of bgColor or bgRes was called last wins. If neither was called, bgColor is 0
        // and color 0 is applied.
        if (builder.bgColor != -11) {
            setBackgroundColor(builder.bgColor);
        } else {
            setBackgroundRes(builder.bgRes);
        }
    }

    /**
     * The view callers must place in their layout: the swipe wrapper's root, or the LinearLayout.
     */
    public View getRootView() {
        return swiperRefreshView != null ? swiperRefreshView.getRootView() : linearLayout;
    }

    /**
     * Has no effect when there is no swipe wrapper.
     */
    public void setEnabled(boolean enabled) {
        if (swiperRefreshView != null) {
            swiperRefreshView.setEnabled(enabled);
        }
    }

    public void setDirection(SwipeRefreshLayoutDirection refreshDirection) {
        if (refreshDirection == null) return;
        if (swiperRefreshView != null) {
            swiperRefreshView.setDirection(refreshDirection);
        }
    }

    private void setOnRefreshListener(MySwipeRefreshView.OnRefreshListener onRefreshLinstener) {
        if (swiperRefreshView == null) return;
        if (onRefreshLinstener != null) {
            swiperRefreshView.setOnRefreshListener(onRefreshLinstener);
            swiperRefreshView.setEnabled(true);
        } else {
            swiperRefreshView.setEnabled(false);
        }
    }

    /**
     * A failure while setting the background is printed and not thrown.
     */
    public void setBackgroundColor(int color) {
        try {
            getRootView().setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBackgroundRes(int res) {
        try {
            getRootView().setBackgroundResource(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the swipe wrapper, the root is detached first only if its parent is this same
     * viewGroup, so otherwise it must have no parent here. The swipe wrapper instead detaches from
     * any parent.
     */
    public void intoOtherViewGroupMatchParent(ViewGroup viewGroup) {
        if (swiperRefreshView != null) {
            swiperRefreshView.intoOtherViewGroupMatchParent(viewGroup);
        } else {
            if (getRootView().getParent() == viewGroup) viewGroup.removeView(getRootView());
            viewGroup.addView(getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void intoOtherViewGroupWrapContent(ViewGroup viewGroup) {
        if (swiperRefreshView != null) {
            swiperRefreshView.intoOtherViewGroupWrapContent(viewGroup);
        } else {
            if (getRootView().getParent() == viewGroup) viewGroup.removeView(getRootView());
            viewGroup.addView(getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The observer is registered before the adapter is attached, and any loading view is hidden at
     * once; a null adapter is ignored.
     */
    public <VH extends RecyclerView.ViewHolder> void setBaseAdapter(RecyclerView.Adapter<VH> adapter) {
        if (adapter != null && recyclerView != null) {
            adapter.registerAdapterDataObserver(this);
            dismissLoadView();
            recyclerView.setAdapter(adapter);
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView != null ? recyclerView.getAdapter() : null;
    }

    /**
     * Builds the manager at most once, on the root view cast to ViewGroup.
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
        showLoadView(builder.context.getString(res));
    }

    /**
     * 显示文字加载状态
     */
    public void showLoadView(String loadText) {
        LoadView v = new LoadView(builder.context);
        v.setLoadText(loadText);
        showLoadView(v);
    }

    /**
     * 显示加载状态
     */
    public void showLoadView(ILoadView v) {
        // Refreshes the swipe wrapper's firstLoad from hasData so it can decide whether to show
        // the loader.
        resetState();
        if (swiperRefreshView != null) {
            swiperRefreshView.showLoadView(v);
        } else {
            // A list that already has items never shows the loading view in this branch.
            if (hasData()) return;
            checkLoadViewManager();
            if (loadViewManager == null) return;
            loadViewManager.showLoadView(v);
        }
    }

    /**
     * 隐藏加载状态
     */
    public void dismissLoadView() {
        if (swiperRefreshView != null) {
            swiperRefreshView.dismissLoadView();
        } else {
            checkLoadViewManager();
            if (loadViewManager == null) return;
            loadViewManager.dismissLoadView();
        }
    }

    /**
     * When items are present, a failure only shows a toast with v's message, or an empty string
     * for a null v. With no items, the fail view is shown instead.
     */
    public void loadFail(ILoadFailView v) {
        resetState();
        if (swiperRefreshView != null) {
            swiperRefreshView.loadFail(v);
        } else {
            checkLoadViewManager();
            if (hasData()) {
                Utils.showToast(builder.context, v != null ? v.getMsg() : "");
            } else {
                if (loadViewManager == null) return;
                loadViewManager.showLoadFail(v);
            }
        }
    }

    /**
     * Sets firstLoad to true when the adapter has items; MySwipeRefreshView then skips its loading
     * view and reports failures as toasts.
     */
    private void resetState() {
        if (swiperRefreshView != null) {
            swiperRefreshView.firstLoad = hasData();
        }
    }

    /**
     * @param position 待滚动的位置
     */
    public void moveToPosition(int position) {
        // -1 is ignored. For linear and grid managers (GridLayoutManager extends
        // LinearLayoutManager), the item is then pinned to the start edge with offset 0; for
        // example moveToTop brings item 0 flush to the top.
        if (position != -1) {
            recyclerView.scrollToPosition(position);
            RecyclerView.LayoutManager l = recyclerView.getLayoutManager();
            if (l instanceof LinearLayoutManager) {
                ((LinearLayoutManager) l).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public void moveToTop() {
        moveToPosition(0);
    }

    /**
     * False when there is no adapter or the adapter reports zero items.
     */
    public boolean hasData() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) return false;
        return adapter.getItemCount() != 0;
    }

    /**
     * Each of these observer callbacks hides the loading view only when the adapter has items
     * after the change, so an update that leaves the list empty keeps the loader shown.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        if (hasData()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        if (hasData()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        if (hasData()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        if (hasData()) {
            dismissLoadView();
        }
    }

    /**
     * Unregisters from the adapter currently set on the RecyclerView, so its data changes no
     * longer reach this object.
     */
    public void onDestroy() {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(this);
        }
    }

    /**
     * Starts a Builder preset with a default BaseListDecoration; any later itemDecoration call
     * replaces it.
     */
    public static Builder create(Context context) {
        return new Builder(context)
                .itemDecoration(new BaseListDecoration(context));
    }

    /**
     * Defaults: vertical list, scrolling enabled, no grid, no refresh listener, and bgColor and
     * bgRes both 0.
     */
    public static class Builder {
        private final Context context;
        private Type listType = Type.VERTICAL;
        private SwipeRefreshLayoutDirection refreshDirection;
        private int bgColor, bgRes;
        private int rowCount;
        private boolean isScroll = true;
        private RecyclerView.ItemDecoration mItemDecoration;
        private Rect rect;
        private MySwipeRefreshView.OnRefreshListener onRefreshLinstener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder listType(Type type) {
            this.listType = type;
            return this;
        }

        public Builder refreshDirection(SwipeRefreshLayoutDirection refreshDirection) {
            this.refreshDirection = refreshDirection;
            return this;
        }

        /**
         * The value becomes the span count of a GridLayoutManager; any value above 0 switches to a
         * grid.
         */
        public Builder gridType(int rowCount) {
            this.rowCount = rowCount;
            return this;
        }

        /**
         * Marks bgRes with -11 so that the constructor applies this color.
         */
        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            this.bgRes = -11;
            return this;
        }

        public Builder bgRes(int bgRes) {
            this.bgRes = bgRes;
            this.bgColor = -11;
            return this;
        }

        /**
         * When false, the layout manager reports that it cannot scroll along its axis.
         */
        public Builder isScroll(boolean isScroll) {
            this.isScroll = isScroll;
            return this;
        }

        /**
         * The two decoration options clear each other, so only the last one set is used.
         */
        public Builder itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.mItemDecoration = itemDecoration;
            rect = null;
            return this;
        }

        public Builder itemDecoration(int left, int top, int right, int bottom) {
            this.rect = new Rect(left, top, right, bottom);
            this.mItemDecoration = null;
            return this;
        }

        /**
         * Supplying a listener is what makes build wrap the list in a MySwipeRefreshView.
         */
        public Builder onRefreshListener(MySwipeRefreshView.OnRefreshListener listener) {
            onRefreshLinstener = listener;
            return this;
        }

        public MyRecyclerView build() {
            return new MyRecyclerView(this);
        }
    }

    public enum Type {
        VERTICAL, HORIZONTAL
    }
}
