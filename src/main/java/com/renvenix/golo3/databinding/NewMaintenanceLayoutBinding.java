/*
 * Gives typed access to the views of the new_maintenance_layout layout: a progress bar, a
 * consecutive scroller, a common tab layout and five text views. It offers static factories that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component fetch
 * the default component from DataBindingUtil and pass it to the deprecated overloads. Those
 * overloads pass the layout id to the base class, which chooses the concrete binding class.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.flyco.tablayout.CommonTabLayout;

public abstract class NewMaintenanceLayoutBinding extends ViewDataBinding {

  public final ProgressBar pb;
  /**
   * The ConsecutiveScrollerLayout type comes from the consecutivescroller library and the
   * CommonTabLayout type from the flyco tablayout library, so both must be on the build path.
   */
  public final ConsecutiveScrollerLayout sv;
  public final CommonTabLayout tabLayout;
  public final TextView tvBrand;
  public final TextView tvDesc1;
  public final TextView tvDesc2;
  public final TextView tvTitle1;
  public final TextView tvTitle2;

  /**
   * Takes views that a subclass has already located; each final field is fixed here for the life
   * of the binding.
   */
  protected NewMaintenanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, ConsecutiveScrollerLayout sv, CommonTabLayout tabLayout, TextView tvBrand,
      TextView tvDesc1, TextView tvDesc2, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.sv = sv;
    this.tabLayout = tabLayout;
    this.tvBrand = tvBrand;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static NewMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return ViewDataBinding.<NewMaintenanceLayoutBinding>inflateInternal(inflater, R.layout.new_maintenance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply to the root.
    return ViewDataBinding.<NewMaintenanceLayoutBinding>inflateInternal(inflater, R.layout.new_maintenance_layout, null, false, component);
  }

  public static NewMaintenanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMaintenanceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from new_maintenance_layout; the cast expects the view to
    // come from that layout.
    return (NewMaintenanceLayoutBinding)bind(component, view, R.layout.new_maintenance_layout);
  }
}
