/*
 * Exposes the avatar, nickname, user id, phone and tishi views of six_remote_control_user. The
 * plain inflate and bind methods supply DataBindingUtil's default component and delegate to
 * deprecated overloads that accept one. Those overloads call inflateInternal or bind with this
 * layout id and cast the result to this type.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixRemoteControlUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView head;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.TextView tishi;
    @NonNull
    public final android.widget.TextView userId;
    /**
     * Views arrive already cast; the subclass chooses each one by its slot.
     */
    protected SixRemoteControlUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView head
        , android.widget.TextView nickNameText
        , android.widget.TextView phone
        , android.widget.TextView tishi
        , android.widget.TextView userId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.nickNameText = nickNameText;
        this.phone = phone;
        this.tishi = tishi;
        this.userId = userId;
    }
    @NonNull
    public static SixRemoteControlUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixRemoteControlUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixRemoteControlUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_remote_control_user, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixRemoteControlUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixRemoteControlUserBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Parent null and attachToRoot false, so the root comes back detached.
        return (SixRemoteControlUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_remote_control_user, null, false, _bindingComponent);
    }
    public static SixRemoteControlUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixRemoteControlUserBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds only for a view inflated from six_remote_control_user.
        return (SixRemoteControlUserBinding)bind(_bindingComponent, view, R.layout.six_remote_control_user);
    }

}
