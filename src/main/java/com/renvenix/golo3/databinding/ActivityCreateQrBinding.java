/*
 * Declares the typed view handles for the activity_create_qr layout and the static entry points
 * that create them. The inflate overloads build a new view tree from R.layout.activity_create_qr,
 * while bind wraps a tree that already exists. Every route ends in the ViewDataBinding base class,
 * which returns a concrete subclass instance whose constructor fills the six final fields. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * normally never supply one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_create_qr: the licence photo with its camera and close buttons, the recognised
 * items and the submit button.
 */
public abstract class ActivityCreateQrBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView drivingLiscenCarmer;

    @NonNull
    public final ImageView drivingLiscenImg;

    @NonNull
    public final LinearLayout itemLinearlayout;

    @NonNull
    public final ScrollView scroll;

    /**
     * Receives the six views already found in the inflated tree. The subclass passes them in this
     * parameter order, so reordering these parameters means reordering its casts as well.
     */
    protected ActivityCreateQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomBtn
        , ImageView close
        , ImageView drivingLiscenCarmer
        , ImageView drivingLiscenImg
        , LinearLayout itemLinearlayout
        , ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.close = close;
        this.drivingLiscenCarmer = drivingLiscenCarmer;
        this.drivingLiscenImg = drivingLiscenImg;
        this.itemLinearlayout = itemLinearlayout;
        this.scroll = scroll;
    }

    @NonNull
    public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root's layout parameters are resolved
        // against that parent, but the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateQrBinding>inflateInternal(inflater, R.layout.activity_create_qr, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateQrBinding>inflateInternal(inflater, R.layout.activity_create_qr, null, false, component);
    }

    public static ActivityCreateQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateQrBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_create_qr.
        return (ActivityCreateQrBinding)bind(component, view, R.layout.activity_create_qr);
    }
}
