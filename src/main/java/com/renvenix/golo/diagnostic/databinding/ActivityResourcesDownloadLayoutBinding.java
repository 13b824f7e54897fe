/*
 * Declares the typed view holder for the activity_resources_download_layout resource: six final
 * fields expose views from that layout, and static inflate and bind methods build an instance
 * through ViewDataBinding. The overloads that take no component look up DataBindingUtil's default
 * component and forward to their deprecated counterparts. Those counterparts call inflateInternal
 * or ViewDataBinding.bind with this layout's id and cast the result. The class is abstract and its
 * constructor only stores the views it is handed, so callers always receive a concrete subclass.
 */
package com.renvenix.golo.diagnostic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResourcesDownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView enterDiag;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Keeps the views the subclass has already located in the inflated hierarchy; _bindingComponent,
   * _root and _localFieldCount pass to the superclass unchanged.
   */
  protected ActivityResourcesDownloadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, LinearLayout contentLayout, TextView enterDiag,
      RelativeLayout titleLayout, TextView titleText, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.contentLayout = contentLayout;
    this.enterDiag = enterDiag;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityResourcesDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcesDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout params from a parent
    // and is not attached, so the caller must add it to a container itself.
    return ViewDataBinding.<ActivityResourcesDownloadLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.activity_resources_download_layout, null, false, component);
  }

  @NonNull
  public static ActivityResourcesDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcesDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the inflater build layout params for
    // that parent without adding the view to it.
    return ViewDataBinding.<ActivityResourcesDownloadLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.activity_resources_download_layout, root, attachToRoot, component);
  }

  public static ActivityResourcesDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourcesDownloadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's hierarchy was inflated from
    // activity_resources_download_layout, because that layout id picks the binding class.
    return (ActivityResourcesDownloadLayoutBinding)bind(component, view, com.renvenix.golo.diagnostic.R.layout.activity_resources_download_layout);
  }
}
