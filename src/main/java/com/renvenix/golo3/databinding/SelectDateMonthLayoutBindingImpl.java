/*
 * Concrete binding for select_date_month_layout whose one moving part is the included six_viewpage
 * binding. The constructor maps seven slots, links the child binding and invalidates both.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child as well, so the pair rebinds together. The child is the single observed field; a
 * whole-object change on it sets dirty bit 0.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.databinding.SixViewpageBinding;

public class SelectDateMonthLayoutBindingImpl extends SelectDateMonthLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all seven slots; the view in slot 0 contains the include, and the included
        // binding is placed in slot 1 using R.layout.six_viewpage.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"six_viewpage"},
            new int[] {1},
            new int[] {R.layout.six_viewpage});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 2 to 6, after the root in 0 and the include in 1.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.less, 3);
        sViewsWithIds.put(R.id.title_year, 4);
        sViewsWithIds.put(R.id.plus, 5);
        sViewsWithIds.put(R.id.grid_month, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SelectDateMonthLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectDateMonthLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives room for one observed object, the included binding,
        // handled as local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (GridView) bindings[6]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (SixViewpageBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding so its rebind requests go through this one.
        setContainedBinding(this.viewpager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the flag not tied to the child, and also invalidates the child so
                // both are rebuilt on the next pass.
                mDirtyFlags = 0x2L;
        }
        viewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be clear while the child still has work, so the child is asked as well.
        if (viewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child so its bindings follow the same lifecycle.
        this.viewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the child binding; any other id falls through to false.
                return onChangeViewpager((SixViewpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewpager(SixViewpageBinding Viewpager, int fieldId) {
        // BR._all signals that the whole object changed: bit 0 is set, for example flags 0x0
        // become 0x1, and true tells the caller a rebind is needed. Changes to a single field are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass after clearing this binding's flags.
        executeBindingsOn(viewpager);
    }

    /**
     * Starts as all ones; invalidateAll sets 0x2, onChangeViewpager ORs in 0x1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewpager
        flag 1 (0x2L): null
    flag mapping end*/
}
