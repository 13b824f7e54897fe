/*
 * Concrete binding for six_use_car_layout_new. mapBindings fills seven slots, four by id and three
 * by binding tag, and the constructor passes five slots to the base fields while keeping the root
 * and a TextView. A dirty bit, guarded by the instance lock, drives one pass that sets the
 * backgrounds of bindDeviceLayout and that TextView.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class SixUseCarLayoutNewBindingImpl extends SixUseCarLayoutNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The ids take slots 3 to 6, while slots 0 to 2 hold the root, bindDeviceLayout and the
    // TextView, which are found by binding tags.
    sViewsWithIds.put(R.id.cl_car, 3);
    sViewsWithIds.put(R.id.cl_no_car, 4);
    sViewsWithIds.put(R.id.no_car_image, 5);
    sViewsWithIds.put(R.id.cl_has_car, 6);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public SixUseCarLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one more than the highest slot, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SixUseCarLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (bindDeviceLayout, clCar, clHasCar, clNoCar,
    // noCarImage), which is why the slot indices are not ascending.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // Its binding tag is cleared because executeBindings styles it, the same as the two private
    // views.
    this.bindDeviceLayout.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    // Comes after every field is set, since executeBindings reads bindDeviceLayout and
    // mboundView2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock keeps an invalidateAll made during the pass from
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // On the first pass after construction or after invalidateAll, bit 0x1 is set, so both
    // backgrounds are applied.
    if ((dirtyFlags & 0x1L) != 0) {
      // bindDeviceLayout gets the color_white resource and the TextView gets color_008875, each
      // resolved through the view's own context.
      com.velneria.utils.BindingHelper.setRectangleGradient4HalfRadius(this.bindDeviceLayout, getColorFromResource(bindDeviceLayout, R.color.color_white), (java.lang.Integer)null, (java.lang.Integer)null);
      com.velneria.utils.BindingHelper.setRectangleGradient4HalfRadius(this.mboundView2, getColorFromResource(mboundView2, R.color.color_008875), (java.lang.Integer)null, (java.lang.Integer)null);
    }
  }
}
