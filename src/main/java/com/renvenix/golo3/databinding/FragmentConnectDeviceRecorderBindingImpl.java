/*
 * Connects the connect-device recorder layout to its binding. Eight view ids get slots 1 to 8,
 * mapBindings collects the views into a nine-slot array, and the constructor hands them to the
 * base class fields in its parameter order. The layout has no variables or observed fields, so
 * invalidateAll sets the dirty flag and executeBindings clears it without writing to any view.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class FragmentConnectDeviceRecorderBindingImpl extends FragmentConnectDeviceRecorderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.connect_tip_layout, 1);
    sViewsWithIds.put(R.id.wifi_name_psw_tip, 2);
    sViewsWithIds.put(R.id.connect_result_layout, 3);
    sViewsWithIds.put(R.id.info_layout, 4);
    sViewsWithIds.put(R.id.imei_text, 5);
    sViewsWithIds.put(R.id.no_text, 6);
    sViewsWithIds.put(R.id.serial_text, 7);
    sViewsWithIds.put(R.id.reset_connect_text, 8);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentConnectDeviceRecorderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentConnectDeviceRecorderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the base parameters. For example, connect_result_layout is slot 3
    // and goes first as connectResultLayout, while connect_tip_layout's slot 1 goes second.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root NestedScrollView's tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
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
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No branch reads variableId, so every call reports success and nothing is kept.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever marks the binding dirty.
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
