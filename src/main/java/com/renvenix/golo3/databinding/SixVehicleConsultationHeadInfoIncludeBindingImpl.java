/*
 * Concrete binding for the consultation head info layout. mapBindings fills a fourteen-entry
 * array, with the root in slot 0 and the thirteen id-mapped views in slots 1 to 13. The private
 * constructor casts each slot to the parent's field type and passes them in the parent's parameter
 * order. No variables or observed fields exist, so after construction the only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixVehicleConsultationHeadInfoIncludeBindingImpl extends SixVehicleConsultationHeadInfoIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow no alphabetical order: user_head is 1, nick_name_text is 2, up to delete at
        // 13. Whoever changes a slot must change the matching bindings index below. For example,
        // R.id.delete maps to 13, and bindings[13] becomes the delete TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_imgs, 6);
        sViewsWithIds.put(R.id.attention, 3);
        sViewsWithIds.put(R.id.car_type, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.nick_name_text, 2);
        sViewsWithIds.put(R.id.report, 10);
        sViewsWithIds.put(R.id.report_icon, 9);
        sViewsWithIds.put(R.id.report_layout, 8);
        sViewsWithIds.put(R.id.single_image, 7);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.user_head, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixVehicleConsultationHeadInfoIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds fourteen entries: thirteen mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SixVehicleConsultationHeadInfoIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. So bindings[6] comes
        // first, as allImgs, and bindings[1] comes last, as userHead.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.velneria.view.GrayImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.velneria.view.GrayImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so it is not read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
