/*
 * Abstract holder for a download row inflated from item_download_layout. Nine final fields expose
 * its text views, progress bar and two containers, and mDownLoadInfo holds the single bindable
 * DownLoadInfo variable. The subclass's setDownLoadInfo both stores that object and schedules a
 * rebind, so row data should go through it rather than through the field. getDownLoadInfo returns
 * the last object set, or null before any call. The static inflate and bind methods forward to
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * given.
 */
package com.renvenix.golo.diagnostic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.diagnostic.logic.DownLoadInfo;

public abstract class ItemDownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected DownLoadInfo mDownLoadInfo;

  /**
   * Views arrive in the order the subclass lists them from its bindings array and are stored
   * unchanged.
   */
  protected ItemDownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, TextView nameText, ProgressBar progressBar, LinearLayout progressLayout,
      TextView sizeText, TextView statusBtn, ConstraintLayout statusLayout, TextView statusText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.sizeText = sizeText;
    this.statusBtn = statusBtn;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.versionText = versionText;
  }

  /**
   * In the subclass, null is accepted: the next pass then clears name, size and version and sets
   * progress to 0.
   */
  public abstract void setDownLoadInfo(@Nullable DownLoadInfo DownLoadInfo);

  @Nullable
  public DownLoadInfo getDownLoadInfo() {
    return mDownLoadInfo;
  }

  @NonNull
  public static ItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.item_download_layout, null, false, component);
  }

  @NonNull
  public static ItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent passed with attachToRoot false lets the row get that parent's layout params while
    // leaving the attaching to the caller.
    return ViewDataBinding.<ItemDownloadLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.item_download_layout, root, attachToRoot, component);
  }

  public static ItemDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_download_layout.
    return (ItemDownloadLayoutBinding)bind(component, view, com.renvenix.golo.diagnostic.R.layout.item_download_layout);
  }
}
