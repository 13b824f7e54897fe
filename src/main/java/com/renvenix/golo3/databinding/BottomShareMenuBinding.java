/*
 * Abstract binding for the bottom_share_menu layout that exposes a LinearLayout and three
 * TextViews as final fields. Each factory comes in two forms: a plain overload that supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload taking an explicit
 * component. Only the deprecated overload calls ViewDataBinding.inflateInternal or bind, with
 * R.layout.bottom_share_menu. Changing that pairing therefore changes every caller's path through
 * both forms.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class BottomShareMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomMenuSubLayout;
    @NonNull
    public final android.widget.TextView llTripShareFriend;
    @NonNull
    public final android.widget.TextView llTripShareWechat;
    @NonNull
    public final android.widget.TextView rlSharwindowCancle;
    protected BottomShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomMenuSubLayout
        , android.widget.TextView llTripShareFriend
        , android.widget.TextView llTripShareWechat
        , android.widget.TextView rlSharwindowCancle
        ) {
        // The constructor stores the views exactly as the subclass passes them, in the order
        // bottomMenuSubLayout, llTripShareFriend, llTripShareWechat, rlSharwindowCancle.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenuSubLayout = bottomMenuSubLayout;
        this.llTripShareFriend = llTripShareFriend;
        this.llTripShareWechat = llTripShareWechat;
        this.rlSharwindowCancle = rlSharwindowCancle;
    }
    @NonNull
    public static BottomShareMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates, so that the parent and attachToRoot reach
        // inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomShareMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal is called without a type argument here, so its result needs an explicit
        // cast.
        return (BottomShareMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_share_menu, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static BottomShareMenuBinding inflate(LayoutInflater inflater) {
        // Delegates through the default component to the overload below, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomShareMenuBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false yields a detached root view.
        return (BottomShareMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_share_menu, null, false, _bindingComponent);
    }
    public static BottomShareMenuBinding bind(@NonNull View view) {
        // Binds an existing view with the default component by forwarding to the deprecated
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomShareMenuBinding bind(@NonNull View view, Object _bindingComponent) {
        // Passes the layout id so the existing view can be matched to this layout's binding, then
        // casts the result.
        return (BottomShareMenuBinding)bind(_bindingComponent, view, R.layout.bottom_share_menu);
    }

}
