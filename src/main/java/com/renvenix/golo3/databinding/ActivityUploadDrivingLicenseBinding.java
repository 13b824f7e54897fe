/*
 * Declares the binding for the activity_upload_driving_license layout: eight public view
 * references filled once by the constructor. They include a ScrollView, a ConstraintLayout with
 * its images and upload text, a LinearLayout and a bottom TextView. Static inflate and bind
 * factories create or wrap the hierarchy, and those without a component argument take
 * DataBindingUtil's default component before forwarding to the deprecated overloads. No data
 * variable is declared, so the binding serves just for view access.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ActivityUploadDrivingLicenseBinding extends ViewDataBinding {

    public final TextView bottomBtn;
    public final ImageView close;
    public final ConstraintLayout drivingLicenseLayout;
    public final ImageView drivingLiscenImg;
    public final ImageView drivingUploadImg;
    public final TextView drivingUploadText;
    public final LinearLayout itemLinearlayout;
    public final ScrollView scroll;

    /**
     * A subclass must pass the views in this order. The three ImageView parameters close,
     * drivingLiscenImg and drivingUploadImg share a type, so swapping them still compiles but
     * points fields at the wrong views.
     */
    protected ActivityUploadDrivingLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomBtn, ImageView close, ConstraintLayout drivingLicenseLayout
        , ImageView drivingLiscenImg, ImageView drivingUploadImg, TextView drivingUploadText
        , LinearLayout itemLinearlayout, ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.close = close;
        this.drivingLicenseLayout = drivingLicenseLayout;
        this.drivingLiscenImg = drivingLiscenImg;
        this.drivingUploadImg = drivingUploadImg;
        this.drivingUploadText = drivingUploadText;
        this.itemLinearlayout = itemLinearlayout;
        this.scroll = scroll;
    }

    @NonNull
    public static ActivityUploadDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadDrivingLicenseBinding>inflateInternal(inflater, R.layout.activity_upload_driving_license, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadDrivingLicenseBinding>inflateInternal(inflater, R.layout.activity_upload_driving_license, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityUploadDrivingLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadDrivingLicenseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUploadDrivingLicenseBinding)bind(component, view, R.layout.activity_upload_driving_license);
    }
}
