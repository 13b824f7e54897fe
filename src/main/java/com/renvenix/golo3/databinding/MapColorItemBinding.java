/*
 * Exposes three TextViews of the map_color_item layout as final fields and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * give ViewDataBinding the layout id. The bind path casts the library's result to this type.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class MapColorItemBinding extends ViewDataBinding {


    public final TextView colorItem;

    public final TextView flag;

    public final TextView toast;

    protected MapColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView colorItem, TextView flag, TextView toast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorItem = colorItem;
        this.flag = flag;
        this.toast = toast;
    }

    /**
     * root may be null, and attachToRoot follows LayoutInflater's meaning of adding the new view
     * tree to root.
     */
    @NonNull
    public static MapColorItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MapColorItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapColorItemBinding>inflateInternal(inflater, R.layout.map_color_item, root, attachToRoot, component);
    }
    @NonNull
    public static MapColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the returned binding's root view is not
     * yet in any view hierarchy.
     */
    @NonNull
    @Deprecated
    public static MapColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MapColorItemBinding>inflateInternal(inflater, R.layout.map_color_item, null, false, component);
    }
    public static MapColorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapColorItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapColorItemBinding)bind(component, view, R.layout.map_color_item);
    }
}
