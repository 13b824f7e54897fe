/*
 * Holds typed references to the 23 views of the activity_tmps_main layout: one button, four
 * constraint layouts, two guidelines and sixteen text views. Callers get an instance from inflate,
 * which builds a new view tree, or from bind, which attaches to an existing one. The overloads
 * that take no component supply DataBindingUtil's default component and delegate to the deprecated
 * variants with an explicit component. Every field is final and non-null, set once in the
 * constructor from views found in the layout.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public abstract class ActivityTmpsMainBinding extends ViewDataBinding {
  @NonNull
  public final Button bnCmdSEND;

  @NonNull
  public final ConstraintLayout clFl;

  @NonNull
  public final ConstraintLayout clFr;

  @NonNull
  public final ConstraintLayout clRl;

  @NonNull
  public final ConstraintLayout clRr;

  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final Guideline guidelineVer;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvFl0;

  @NonNull
  public final TextView tvFr;

  @NonNull
  public final TextView tvFr0;

  @NonNull
  public final TextView tvFrontLC;

  @NonNull
  public final TextView tvFrontLP;

  @NonNull
  public final TextView tvFrontRC;

  @NonNull
  public final TextView tvFrontRP;

  @NonNull
  public final TextView tvRearLC;

  @NonNull
  public final TextView tvRearLP;

  @NonNull
  public final TextView tvRearRC;

  @NonNull
  public final TextView tvRearRP;

  @NonNull
  public final TextView tvRl;

  @NonNull
  public final TextView tvRl0;

  @NonNull
  public final TextView tvRr;

  @NonNull
  public final TextView tvRr0;

  /**
   * Subclasses must pass the 23 views in exactly this order; each argument is stored in the field
   * with the same name, so a swapped argument would point a field at the wrong view.
   */
  protected ActivityTmpsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnCmdSEND, ConstraintLayout clFl, ConstraintLayout clFr, ConstraintLayout clRl,
      ConstraintLayout clRr, Guideline guidelineHor, Guideline guidelineVer, TextView tvFl,
      TextView tvFl0, TextView tvFr, TextView tvFr0, TextView tvFrontLC, TextView tvFrontLP,
      TextView tvFrontRC, TextView tvFrontRP, TextView tvRearLC, TextView tvRearLP,
      TextView tvRearRC, TextView tvRearRP, TextView tvRl, TextView tvRl0, TextView tvRr,
      TextView tvRr0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnCmdSEND = bnCmdSEND;
    this.clFl = clFl;
    this.clFr = clFr;
    this.clRl = clRl;
    this.clRr = clRr;
    this.guidelineHor = guidelineHor;
    this.guidelineVer = guidelineVer;
    this.tvFl = tvFl;
    this.tvFl0 = tvFl0;
    this.tvFr = tvFr;
    this.tvFr0 = tvFr0;
    this.tvFrontLC = tvFrontLC;
    this.tvFrontLP = tvFrontLP;
    this.tvFrontRC = tvFrontRC;
    this.tvFrontRP = tvFrontRP;
    this.tvRearLC = tvRearLC;
    this.tvRearLP = tvRearLP;
    this.tvRearRC = tvRearRC;
    this.tvRearRP = tvRearRP;
    this.tvRl = tvRl;
    this.tvRl0 = tvRl0;
    this.tvRr = tvRr;
    this.tvRr0 = tvRr0;
  }

  @NonNull
  public static ActivityTmpsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTmpsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_tmps_main into root, attaching it only when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityTmpsMainBinding>inflateInternal(inflater, R.layout.activity_tmps_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTmpsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTmpsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in its hierarchy.
    return ViewDataBinding.<ActivityTmpsMainBinding>inflateInternal(inflater, R.layout.activity_tmps_main, null, false, component);
  }

  public static ActivityTmpsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTmpsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds the activity_tmps_main layout, creating no new views; the
    // result is cast to this type.
    return (ActivityTmpsMainBinding)bind(component, view, R.layout.activity_tmps_main);
  }
}
