/*
 * Exposes six views of activity_recommend_detail and builds bindings for that layout: two image
 * views, a LinearLayout, a RelativeLayout and two text views. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those inflate or wrap
 * R.layout.activity_recommend_detail through ViewDataBinding and cast the result. The fields are
 * final and set once in the constructor, so a binding keeps the views it was made with.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_recommend_detail: the header with back button, the question and the answer.
 */
public abstract class ActivityRecommendDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvAsk;

    protected ActivityRecommendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , LinearLayout llHead
        , RelativeLayout rlContent
        , ImageView settingImg
        , TextView tvAnswer
        , TextView tvAsk) {
        // Callers must pass views in this parameter order. A swap of two same-typed views, such as
        // imgBack and settingImg or tvAnswer and tvAsk, would compile and bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.llHead = llHead;
        this.rlContent = rlContent;
        this.settingImg = settingImg;
        this.tvAnswer = tvAnswer;
        this.tvAsk = tvAsk;
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecommendDetailBinding>inflateInternal(inflater, R.layout.activity_recommend_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and no attach, so the caller adds the view itself.
        return ViewDataBinding.<ActivityRecommendDetailBinding>inflateInternal(inflater, R.layout.activity_recommend_detail, null, false, component);
    }

    public static ActivityRecommendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecommendDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_recommend_detail.
        return (ActivityRecommendDetailBinding)bind(component, view, R.layout.activity_recommend_detail);
    }
}
