/*
 * Finds the root FrameLayout and the fl_content FrameLayout of the scores layout and has no data
 * to bind. Its dirty flag has one bit, 0x1, which invalidateAll sets. executeBindings only resets
 * that bit to zero, so no view is written here.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ActivityScoresCicpBindingImpl extends ActivityScoresCicpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // fl_content has no binding expression, so mapBindings finds it by id and places it in slot 1.
    sViewsWithIds.put(R.id.fl_content, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  public ActivityScoresCicpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has two slots: root at 0 and the content frame at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityScoresCicpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    // The content frame's tag is not cleared, because it was found by id rather than by tag.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this binding does. hasPendingBindings then reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
