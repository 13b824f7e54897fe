/*
 * Declares the typed view handles for the brand_select_item layout and the static factories that
 * produce them. inflate creates a new tree from R.layout.brand_select_item, either under an
 * optional parent or detached. bind wraps a tree that was inflated earlier. The overloads that
 * take no component pass DataBindingUtil's default component on to the full overloads. Only iv and
 * tvName are exposed; the concrete subclass passes them in through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class BrandSelectItemBinding extends ViewDataBinding {
    /**
     * The root RelativeLayout has no field here and is reached through getRoot.
     */
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView tvName;
    protected BrandSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvName = tvName;
    }
    @NonNull
    public static BrandSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return (BrandSelectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_select_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static BrandSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandSelectItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // There is no parent, so the caller must add the returned root to a container.
        return (BrandSelectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_select_item, null, false, _bindingComponent);
    }
    public static BrandSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BrandSelectItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // The lookup is keyed on R.layout.brand_select_item, so the cast assumes view was inflated
        // from that layout.
        return (BrandSelectItemBinding)bind(_bindingComponent, view, R.layout.brand_select_item);
    }

}
