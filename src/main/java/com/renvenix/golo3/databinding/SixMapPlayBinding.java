/*
 * Exposes the playback controls of six_map_play as fields fixed at construction: back, fast,
 * playPause, the seek bar and the nested speedLayout binding. It also offers static ways to obtain
 * an instance. Every inflate overload ends in inflateInternal with the same layout id, passing
 * DataBindingUtil's default component unless a component is given. bind wraps a view that was
 * already inflated from that layout. The concrete subclass supplies the views in constructor
 * order.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class SixMapPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fast;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar seek;

  /**
   * A nested binding rather than a view; the views of the included panel are reached through it.
   */
  @NonNull
  public final SixCarBodyIncludeData1LayoutBinding speedLayout;

  protected SixMapPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView fast, ImageView playPause, SeekBar seek, SixCarBodyIncludeData1LayoutBinding speedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fast = fast;
    this.playPause = playPause;
    this.seek = seek;
    this.speedLayout = speedLayout;
  }

  @NonNull
  public static SixMapPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixMapPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixMapPlayBinding>inflateInternal(inflater, R.layout.six_map_play, root, attachToRoot, component);
  }

  @NonNull
  public static SixMapPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixMapPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the returned root gets no parent layout params and stays detached.
    return ViewDataBinding.<SixMapPlayBinding>inflateInternal(inflater, R.layout.six_map_play, null, false, component);
  }

  public static SixMapPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixMapPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from six_map_play.
    return (SixMapPlayBinding)bind(component, view, R.layout.six_map_play);
  }
}
