/*
 * Builds the recorder car-plate binding. Eleven view ids get slots 1 to 11, mapBindings collects
 * them into a twelve-slot array with the root ConstraintLayout in slot 0, and the private
 * constructor casts and forwards them to the base fields. With no variables or observed fields,
 * invalidateAll sets one dirty bit that executeBindings clears without touching any view.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class FragmentInputCarPlateRecorderBindingImpl extends FragmentInputCarPlateRecorderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.car_plate_layout, 1);
    sViewsWithIds.put(R.id.car_plate_pre_text, 2);
    sViewsWithIds.put(R.id.line_view, 3);
    sViewsWithIds.put(R.id.car_plate_edit, 4);
    sViewsWithIds.put(R.id.mileage_layout, 5);
    sViewsWithIds.put(R.id.car_mileage_pre_text, 6);
    sViewsWithIds.put(R.id.line_view1, 7);
    sViewsWithIds.put(R.id.car_mileage_edit, 8);
    sViewsWithIds.put(R.id.mileage_unit_text, 9);
    sViewsWithIds.put(R.id.carPlatePre_layout, 10);
    sViewsWithIds.put(R.id.keyboardView, 11);
  }

  public FragmentInputCarPlateRecorderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is slot 0 plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentInputCarPlateRecorderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, car_plate_layout has slot 1, so bindings[1] becomes carPlateLayout, the fourth
    // argument, while keyboardView's slot 11 is the seventh. The indices here must follow any
    // change to the table above.
    super(bindingComponent, root, 0, (com.renvenix.golo3.general.view.ClearEditText) bindings[8], (android.widget.TextView) bindings[6], (com.renvenix.golo3.general.view.ClearEditText) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[2], (com.velneria.view.MyKeybroadView) bindings[11], (android.view.View) bindings[3], (android.view.View) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // rootView holds bindings[0], and its tag is cleared before this binding is stored on the
    // root.
    this.rootView.setTag(null);
    setRootTag(root);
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
        // This stays true from construction until executeBindings first runs, because the
        // constructor's invalidateAll leaves 0x1.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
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
