/*
 * Holds the eighteen id-carrying views of article_item as final fields that a subclass constructor
 * fills from the inflated tree: five ImageViews, seven TextViews, four LinearLayouts, a CardView
 * and a cn.jzvd JzvdStd view. The static factories either inflate article_item or bind an existing
 * view. All of them reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.article_item, and the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(). Callers reach each view through these fields instead of
 * looking it up by id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ArticleItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImageView;
    @NonNull
    public final android.widget.ImageView carImageView1;
    @NonNull
    public final android.widget.ImageView carImageView2;
    @NonNull
    public final android.widget.ImageView carImageView3;
    @NonNull
    public final android.widget.LinearLayout carImagesContainer;
    @NonNull
    public final android.widget.TextView categoryTextView;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.TextView descriptionTextView;
    @NonNull
    public final android.widget.TextView likeCountTextView;
    @NonNull
    public final android.widget.ImageView likeIconImageView;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout part1;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView usernameTextView;
    @NonNull
    public final android.widget.TextView vehicleDetailsTextView;
    @NonNull
    public final cn.jzvd.JzvdStd vv;
    @NonNull
    public final androidx.cardview.widget.CardView vvCardView;
    /**
     * Parameters are in field-name order, not slot order; the subclass maps each one from its
     * mapBindings slot, for example avatarImageView from slot 1 and vv from slot 12. Any change to
     * this parameter list must be matched in the subclass call.
     */
    protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImageView
        , android.widget.ImageView carImageView1
        , android.widget.ImageView carImageView2
        , android.widget.ImageView carImageView3
        , android.widget.LinearLayout carImagesContainer
        , android.widget.TextView categoryTextView
        , android.widget.TextView dateTextView
        , android.widget.TextView descriptionTextView
        , android.widget.TextView likeCountTextView
        , android.widget.ImageView likeIconImageView
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout part1
        , android.widget.TextView titleTextView
        , android.widget.TextView usernameTextView
        , android.widget.TextView vehicleDetailsTextView
        , cn.jzvd.JzvdStd vv
        , androidx.cardview.widget.CardView vvCardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.carImageView1 = carImageView1;
        this.carImageView2 = carImageView2;
        this.carImageView3 = carImageView3;
        this.carImagesContainer = carImagesContainer;
        this.categoryTextView = categoryTextView;
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.likeCountTextView = likeCountTextView;
        this.likeIconImageView = likeIconImageView;
        this.llLike = llLike;
        this.llShare = llShare;
        this.part1 = part1;
        this.titleTextView = titleTextView;
        this.usernameTextView = usernameTextView;
        this.vehicleDetailsTextView = vehicleDetailsTextView;
        this.vv = vv;
        this.vvCardView = vvCardView;
    }
    /**
     * Supplies DataBindingUtil.getDefaultComponent(). In a RecyclerView adapter, pass attachToRoot
     * false, because RecyclerView adds item views itself.
     */
    @NonNull
    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so the result is cast to this type.
        return (ArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.article_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ArticleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ArticleItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // No parent is given, so the layout_* attributes of the item root are not resolved against
        // a container.
        return (ArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.article_item, null, false, _bindingComponent);
    }
    public static ArticleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ArticleItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // Finds or creates the binding for a view already inflated from article_item and casts the
        // base result.
        return (ArticleItemBinding)bind(_bindingComponent, view, R.layout.article_item);
    }

}
