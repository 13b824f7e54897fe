/*
 * Builds a RecyclerView inside a MySwiperRefreshView and drives its loading, failure and refresh
 * state from adapter changes. The Builder collects layout, divider, background and refresh
 * settings, and the private constructor turns them into a layout manager and decorations before
 * wrapping the list. Callers place the wrapper with one of the intoOtherViewGroup methods and then
 * set an adapter, which registers this object as that adapter's data observer. The change and
 * insert callbacks dismiss the load view when items exist, while showLoadView and loadFail first
 * copy whether items exist into the wrapper's firstLoad flag. onDestroy unregisters the observer.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.expand.IExpandAble;
import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.view.load.ILoadFailView;
import com.renvenix.golo3.view.load.ILoadView;

/**
 * Extends AdapterDataObserver so it can register itself on whatever adapter is set and react to
 * data notifications by hiding the load view.
 */
public class MyRecyclerView extends RecyclerView.AdapterDataObserver {


    private MySwiperRefreshView swiperRefreshView;
    public RecyclerView recyclerView;
    private Builder builder;

    private MyRecyclerView(Builder builder) {
        this.builder = builder;
        RecyclerView.LayoutManager layoutManager = null;
        // Inflated without a parent, because MySwiperRefreshView adds it to its own layout below.
        recyclerView = (RecyclerView) LayoutInflater.from(builder.context).inflate(R.layout.six_swiper_refresh_recyclerview, null);
        // A positive rowCount wins over listType: gridType(3, 8) gives a three-column grid with 8
        // passed as the item offset, and the list branch, dividers and fixed size are skipped.
        if (builder.rowCount > 0) {
            layoutManager = new GridLayoutManager(builder.context, builder.rowCount);
            recyclerView.addItemDecoration(new ItemOffsetDecoration(builder.margin));
        } else if (builder.listType != null) {
            layoutManager = new LinearLayoutManager(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL
                    : LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // diverResId picks the divider: -1, the Builder default, adds none, 0 adds the default
            // divider for the orientation, and any other value is passed on as the divider
            // resource.
            if (builder.diverResId != -1) {
                RecycleViewDivider divider;
                if (builder.diverResId == 0) {
                    divider = new RecycleViewDivider(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL
                            : LinearLayoutManager.HORIZONTAL);
                } else {
                    divider = new RecycleViewDivider(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL
                            : LinearLayoutManager.HORIZONTAL, builder.diverResId);
                }
                recyclerView.addItemDecoration(divider);
            }
        }
        // Stays null when rowCount is 0 and listType was set to null, in which case no layout
        // manager or animator is set here.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        swiperRefreshView = new MySwiperRefreshView(builder.context, recyclerView);
        // These setters ignore non-positive or null values, so Builder fields left at their
        // defaults change nothing on the wrapper.
        setBackgroundColor(builder.bgColor);
        setBackgroundRes(builder.bgRes);
        setDirection(builder.refreshDirection);
        setOnRefreshLinstener(builder.onRefreshLinstener);
    }

    public View getRootView() {
        return swiperRefreshView.getRootView();
    }

    public void setEnabled(boolean enable) {
        swiperRefreshView.setEnabled(enable);
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        if (direction != null) {
            swiperRefreshView.setDirection(direction);
        }
    }

    /**
     * A non-null listener also enables the swipe layout; a null one leaves both the previous
     * listener and the enabled state as they were.
     */
    public void setOnRefreshLinstener(MySwiperRefreshView.OnRefreshListener onRefreshLinstener) {
        if (onRefreshLinstener != null) {
            swiperRefreshView.setOnRefreshLinstener(onRefreshLinstener);
            swiperRefreshView.setEnabled(true);
        }
    }

    /**
     * bgColor is a color resource id resolved through ContextCompat; 0 or less is treated as
     * unset.
     */
    public void setBackgroundColor(int bgColor) {
        if (bgColor > 0) {
            swiperRefreshView.setBackgroundColor(ContextCompat.getColor(builder.context, bgColor));
        }
    }

    public void setBackgroundRes(int bgRes) {
        if (bgRes > 0) {
            swiperRefreshView.setBackgroundRes(bgRes);
        }
    }

    public void intoOtherViewGroupMatchParent(ViewGroup root) {
        swiperRefreshView.intoOtherViewGroupMatchParent(root);

    }

    public void intoOtherViewGroupWrapContent(ViewGroup root) {
        swiperRefreshView.intoOtherViewGroupWrapContent(root);

    }

    public <T, VH extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, VH> adapter) {
        setBaseAdapter(adapter);

    }

    public <T extends IExpandAble, VH extends BaseViewHolder> void setAdapter(BaseMultiItemQuickAdapter<T, VH> adapter) {
        setBaseAdapter(adapter);

    }

    /**
     * Registers this observer before installing the adapter so later notifications reach onChanged
     * and the range callbacks; the load view is dismissed at once, which also marks the wrapper as
     * past its first load even when the adapter is empty.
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
     * resetState runs first so a list that already shows items keeps them instead of being
     * replaced by the loading view.
     */
    public void showLoadView(int tipsResid) {
        resetState();
        swiperRefreshView.showLoadView(tipsResid);
    }

    public void showLoadView(String tipsStr) {
        resetState();
        swiperRefreshView.showLoadView(tipsStr);
    }

    public void showLoadView(ILoadView loadView) {
        resetState();
        swiperRefreshView.showLoadView(loadView);
    }

    public void dismissLoadView() {
        swiperRefreshView.dismissLoadView();
    }

    /**
     * With items present firstLoad becomes true and the wrapper only toasts the message; with an
     * empty list a non-null failure view replaces the list.
     */
    public void loadFail(ILoadFailView loadFailView) {
        resetState();
        swiperRefreshView.loadFail(loadFailView);
    }

    public void loadFinish() {
        swiperRefreshView.loadFinish();
    }

    /**
     * With 5 items this sets true; with 0 items or no adapter it sets false.
     */
    private void resetState() {
        swiperRefreshView.firstLoad = hasDatas();
    }

    /**
     * -1 is ignored. scrollToPositionWithOffset with offset 0 pins item n to the start edge; the
     * cast holds in grid mode too because GridLayoutManager extends LinearLayoutManager.
     */
    private void moveToPosition(int n) {
        if (n != -1) {
            recyclerView.scrollToPosition(n);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(n, 0);
        }
    }

    public void moveToTop() {
        moveToPosition(0);
    }

    /**
     * True only when an adapter is set and reports at least one item.
     */
    public boolean hasDatas() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.getItemCount() == 0 ? false : true;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Only a non-empty adapter dismisses the load view, so a notify on an empty list leaves
        // the loading or failure view up.
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount,
                                   @Nullable Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    /**
     * Unregisters from the current adapter so it stops calling back into this object; getAdapter
     * reads it from the RecyclerView, so this must run while that adapter is still set.
     */
    public void onDestroy() {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(this);
        }
    }

    public enum Type {
        VETICAL, HORIZONTAL
    }

    public static class Builder {
        private Context context;
        private int diverResId = -1;
        private int bgColor;
        private int bgRes;
        private Type listType = Type.VETICAL;
        /**
         * 0 keeps list mode; gridType with a positive count switches the constructor to a grid.
         */
        private int rowCount;
        private int margin;
        private SwipeRefreshLayoutDirection refreshDirection;
        private MySwiperRefreshView.OnRefreshListener onRefreshLinstener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder diverResId(int diverResId) {
            this.diverResId = diverResId;
            return this;
        }

        public Builder listType(Type listType) {
            this.listType = listType;
            return this;
        }

        public Builder refreshDirection(SwipeRefreshLayoutDirection refreshDirection) {
            this.refreshDirection = refreshDirection;
            return this;
        }

        public Builder gridType(int rowCount, int margin) {
            this.rowCount = rowCount;
            this.margin = margin;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder bgRes(int bgRes) {
            this.bgRes = bgRes;
            return this;
        }

        public Builder onRefreshLinstener(MySwiperRefreshView.OnRefreshListener onRefreshLinstener) {
            this.onRefreshLinstener = onRefreshLinstener;
            return this;
        }

        public MyRecyclerView build() {
            return new MyRecyclerView(this);
        }
    }
}
