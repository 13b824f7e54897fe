/*
 * Gives typed access to five views of the activity_cloud_album layout and creates or attaches a
 * binding for that layout. The four inflate overloads all end in inflateInternal with
 * R.layout.activity_cloud_album. The two bind overloads end in ViewDataBinding.bind with the same
 * id. Forms without a component argument fill in DataBindingUtil.getDefaultComponent(). The view
 * fields are final and are set once by the protected constructor, which a subclass such as
 * ActivityCloudAlbumBindingImpl calls after it has located every view.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public abstract class ActivityCloudAlbumBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flWebVideoContainer;
    @NonNull
    public final FrameLayout flWebView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout llHead;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in alphabetical field order, not layout order, so a subclass must match its
     * located views to them by name and type. _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    protected ActivityCloudAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flWebVideoContainer, FrameLayout flWebView, ImageView imgBack, RelativeLayout llHead,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flWebVideoContainer = flWebVideoContainer;
        this.flWebView = flWebView;
        this.imgBack = imgBack;
        this.llHead = llHead;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        // With true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCloudAlbumBinding>inflateInternal(inflater, R.layout.activity_cloud_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false mean the layout_* attributes on the layout's root are ignored, and
        // the caller adds the view to a parent itself.
        return ViewDataBinding.<ActivityCloudAlbumBinding>inflateInternal(inflater, R.layout.activity_cloud_album, null, false, component);
    }

    public static ActivityCloudAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCloudAlbumBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the binding the library builds for this layout id is a subclass
        // of ActivityCloudAlbumBinding.
        return (ActivityCloudAlbumBinding)bind(component, view, R.layout.activity_cloud_album);
    }
}
