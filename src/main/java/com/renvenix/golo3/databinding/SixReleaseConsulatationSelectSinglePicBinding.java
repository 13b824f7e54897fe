/*
 * Exposes the picture and delete ImageViews of six_release_consulatation_select_single_pic. Static
 * inflate and bind methods route to inflateInternal or bind with the default component and this
 * layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixReleaseConsulatationSelectSinglePicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.widget.ImageView pic;

    protected SixReleaseConsulatationSelectSinglePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView delete
        , android.widget.ImageView pic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.pic = pic;
    }

    @NonNull
    public static SixReleaseConsulatationSelectSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached until the caller adds it.
        return ViewDataBinding.<SixReleaseConsulatationSelectSinglePicBinding>inflateInternal(inflater, R.layout.six_release_consulatation_select_single_pic, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixReleaseConsulatationSelectSinglePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; the view is added to root only if attachToRoot is true.
        return ViewDataBinding.<SixReleaseConsulatationSelectSinglePicBinding>inflateInternal(inflater, R.layout.six_release_consulatation_select_single_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixReleaseConsulatationSelectSinglePicBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (SixReleaseConsulatationSelectSinglePicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_release_consulatation_select_single_pic);
    }
}
