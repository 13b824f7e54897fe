/*
 * Declares the six TextViews of the item_notify_msg_layout layout (carPlate, content, dateText,
 * remark, skipDetail and time) and the ChatMessage variable bound to them. Instances come from the
 * static inflate methods, which inflate that layout, or from bind for a view already inflated from
 * it. The subclass implements setChatMessage and writes the message into these views.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.message.model.ChatMessage;

public abstract class ItemNotifyMsgLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView carPlate;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView skipDetail;
    @NonNull
    public final TextView time;
    /**
     * Nullable; held here so that getChatMessage returns whatever the subclass's setter stored.
     */
    @Bindable
    protected ChatMessage mChatMessage;

    protected ItemNotifyMsgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carPlate,
            TextView content, TextView dateText, TextView remark, TextView skipDetail, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carPlate = carPlate;
        this.content = content;
        this.dateText = dateText;
        this.remark = remark;
        this.skipDetail = skipDetail;
        this.time = time;
    }

    public abstract void setChatMessage(@Nullable ChatMessage item);

    @Nullable
    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    /**
     * Passes the default component from DataBindingUtil to the deprecated overload that does the
     * inflation; with attachToRoot true the root view is added to the given parent.
     */
    @NonNull
    public static ItemNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notify_msg_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the caller must add the returned root view.
     */
    @NonNull
    public static ItemNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNotifyMsgLayoutBinding>inflateInternal(inflater, R.layout.item_notify_msg_layout, null, false, component);
    }

    /**
     * The view must come from item_notify_msg_layout; the binding found for it is cast to this
     * type.
     */
    public static ItemNotifyMsgLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotifyMsgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNotifyMsgLayoutBinding)bind(component, view, R.layout.item_notify_msg_layout);
    }
}
