/*
 * Gives typed access to the rental_item layout's logo image and its title, content and price text
 * views, and creates or attaches that binding through static factories. The inflate overloads
 * build a new view tree from R.layout.rental_item, optionally under a parent, while bind wraps a
 * root that is already inflated. The shorter overloads supply DataBindingUtil's default component
 * and delegate to the deprecated ones, which call into ViewDataBinding. The fields are final and
 * are set once by the protected constructor from the subclass's mapped views.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class RentalItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvPrice;
    protected RentalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , android.widget.ImageView logoImage
        , android.widget.TextView titleText
        , android.widget.TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.tvPrice = tvPrice;
    }
    @NonNull
    public static RentalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RentalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast relies on the library returning the binding registered for
        // R.layout.rental_item. root only lends layout parameters unless attachToRoot is true, in
        // which case the new view is also added to it.
        return (RentalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rental_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static RentalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RentalItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (RentalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rental_item, null, false, _bindingComponent);
    }
    public static RentalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RentalItemBinding bind(@NonNull View view, Object _bindingComponent) {
        return (RentalItemBinding)bind(_bindingComponent, view, R.layout.rental_item);
    }

}
