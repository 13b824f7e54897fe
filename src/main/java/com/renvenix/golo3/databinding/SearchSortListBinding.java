/*
 * Exposes the search_sort_list views: an included search bar held as its own SearchViewBinding, a
 * content FrameLayout, a sort FrameLayout, a TextView and a SideBar. It also supplies the static
 * factories that produce this binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.search_sort_list, and each bind overload ends in
 * the library's bind with the same id; overloads without a component pass DataBindingUtil's
 * default one. Because searchLayout is a nested binding rather than a view, callers reach the
 * search bar's views through it, and the subclass drives its rebinds.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.velneria.view.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of search_sort_list: the search bar (search_view), the list container and the letter
 * sidebar with its letter popup.
 */
public abstract class SearchSortListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * A child binding rather than a View; the search bar's root view is reached through
     * searchLayout.getRoot().
     */
    @NonNull
    public final SearchViewBinding searchLayout;

    @NonNull
    public final TextView selectText;

    @NonNull
    public final SideBar sidebar;

    @NonNull
    public final FrameLayout sortLayout;

    protected SearchSortListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
        , SearchViewBinding searchLayout
        , TextView selectText
        , SideBar sidebar
        , FrameLayout sortLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.selectText = selectText;
        this.sidebar = sidebar;
        this.sortLayout = sortLayout;
    }

    @NonNull
    public static SearchSortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchSortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchSortListBinding>inflateInternal(inflater, R.layout.search_sort_list, root, attachToRoot, component);
    }

    @NonNull
    public static SearchSortListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchSortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so no container's layout parameters apply until the caller
        // adds the root somewhere.
        return ViewDataBinding.<SearchSortListBinding>inflateInternal(inflater, R.layout.search_sort_list, null, false, component);
    }

    public static SearchSortListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSortListBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchSortListBinding)bind(component, view, R.layout.search_sort_list);
    }
}
