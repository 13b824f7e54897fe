/*
 * Binds the subscribe_frag_layout screen: a relative root, a header row holding two
 * CommonTabLayout tab bars, and a RecyclerView for the list. Static factories inflate the layout
 * or attach to an existing tree, and all of them reach a library call keyed by the layout id whose
 * result is cast here. The overloads without a component argument pass the library's default
 * component.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.flyco.tablayout.CommonTabLayout;

public abstract class SubscribeFragLayoutBinding extends ViewDataBinding {

    /**
     * The root RelativeLayout arrives as rlContent, and the other four views are its descendants
     * found by id.
     */
    protected SubscribeFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llHead, RelativeLayout rlContent, RecyclerView rv,
        CommonTabLayout tabLayout, CommonTabLayout tabLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHead = llHead;
        this.rlContent = rlContent;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.tabLayout2 = tabLayout2;
    }
    //---------------以下为databinding生成的代码------------//
    public final LinearLayout llHead;
    public final RelativeLayout rlContent;
    public final RecyclerView rv;
    public final CommonTabLayout tabLayout;
    public final CommonTabLayout tabLayout2;


    public static SubscribeFragLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default binding component; attachToRoot decides whether root becomes
        // the real parent or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeFragLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        return (SubscribeFragLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_frag_layout, root,
            attachToRoot, bindingComponent);
    }

    public static SubscribeFragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeFragLayoutBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root later.
        return (SubscribeFragLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_frag_layout, null, false,
            bindingComponent);
    }

    public static SubscribeFragLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeFragLayoutBinding bind(View view,
        Object bindingComponent) {
        // The view passed in must already contain subscribe_frag_layout, because the lookup is by
        // that id.
        return (SubscribeFragLayoutBinding) bind(bindingComponent, view,
            R.layout.subscribe_frag_layout);
    }
}
