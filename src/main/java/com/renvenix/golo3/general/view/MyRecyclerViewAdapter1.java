/*
 * Data-binding form of MyRecyclerViewAdapter: each holder binds its item view through
 * DataBindingUtil, and convert sets the item as the binding variable whose id is brName.
 */
package com.renvenix.golo3.general.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRecyclerViewAdapter1<T> extends MyRecyclerViewAdapter<T, MyRecyclerViewAdapter1.GenericViewHolder> {

    protected int brName;

    public MyRecyclerViewAdapter1(int layoutResId, int brName, List<T> data) {
        super(layoutResId, data);
        this.brName = brName;
    }

    @Override
    public void convert(GenericViewHolder helper, T item) {
        helper.getBinding().setVariable(brName, item);
    }

    public static class GenericViewHolder extends BaseViewHolder {
        private final ViewDataBinding mBinding;

        public GenericViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }

        /**
         * The cast is unchecked, so asking for the wrong binding class fails with
         * ClassCastException at the caller's assignment.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewDataBinding> T getBinding() {
            return (T) mBinding;
        }
    }

}
