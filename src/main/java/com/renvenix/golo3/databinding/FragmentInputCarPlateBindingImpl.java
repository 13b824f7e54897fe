/*
 * Builds the car-plate input binding from an inflated tree. Fifteen view ids get slots 1 to 15,
 * mapBindings gathers a sixteen-slot array with the root ConstraintLayout in slot 0, and the
 * private constructor casts each slot to its base field type. The layout declares no variables and
 * observes no fields, so rebinding just toggles one dirty bit that executeBindings clears.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class FragmentInputCarPlateBindingImpl extends FragmentInputCarPlateBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers must stay below 16, the array size passed to mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.passenger_view, 1);
    sViewsWithIds.put(R.id.commercial_view, 2);
    sViewsWithIds.put(R.id.passenger_text, 3);
    sViewsWithIds.put(R.id.commercial_text, 4);
    sViewsWithIds.put(R.id.car_plate_layout, 5);
    sViewsWithIds.put(R.id.car_plate_pre_text, 6);
    sViewsWithIds.put(R.id.line_view, 7);
    sViewsWithIds.put(R.id.car_plate_edit, 8);
    sViewsWithIds.put(R.id.mileage_layout, 9);
    sViewsWithIds.put(R.id.car_mileage_pre_text, 10);
    sViewsWithIds.put(R.id.line_view1, 11);
    sViewsWithIds.put(R.id.car_mileage_edit, 12);
    sViewsWithIds.put(R.id.mileage_unit_text, 13);
    sViewsWithIds.put(R.id.carPlatePre_layout, 14);
    sViewsWithIds.put(R.id.keyboardView, 15);
  }

  public FragmentInputCarPlateBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentInputCarPlateBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, car_mileage_edit is slot 12, so bindings[12] is cast to ClearEditText and
    // passed first as carMileageEdit, and keyboardView's slot 15 becomes the ninth argument.
    // Changing a slot in the table means changing the matching index here.
    super(bindingComponent, root, 0, (com.renvenix.golo3.general.view.ClearEditText) bindings[12], (android.widget.TextView) bindings[10], (com.renvenix.golo3.general.view.ClearEditText) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.view.View) bindings[2], (com.velneria.view.MyKeybroadView) bindings[15], (android.view.View) bindings[7], (android.view.View) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[3], (android.view.View) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears the tag on the root ConstraintLayout, now reachable through the rootView field,
    // before setRootTag records this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field initializer with 0x1 and schedules executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any variableId is accepted and ignored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
