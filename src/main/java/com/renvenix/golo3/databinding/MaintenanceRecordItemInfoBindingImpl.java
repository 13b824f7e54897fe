/*
 * Fills the maintenance record row from a CarMaintenance. setMaintences stores the value, sets a
 * dirty bit and requests a rebind, and executeBindings later writes the date, mileage, items and
 * price into four TextViews. mapBindings fills a ten-slot array: slot 0 is the root
 * RelativeLayout, slots 1 to 4 are the TextViews with bound text, and slots 5 to 9 are the views
 * listed by id. mDirtyFlags is shared by the setters and executeBindings, and is only read or
 * written while synchronized on the binding.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenance;

public class MaintenanceRecordItemInfoBindingImpl extends MaintenanceRecordItemInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots for views with no bound text, and the constructor reads each
        // slot back; for example, slot 5 becomes imgRecordEdit.
        sViewsWithIds.put(R.id.imgRecordEdit, 5);
        sViewsWithIds.put(R.id.maintenance_time_text, 6);
        sViewsWithIds.put(R.id.maintenance_mileage_text, 7);
        sViewsWithIds.put(R.id.maintenance_item_text, 8);
        sViewsWithIds.put(R.id.maintenance_price_text, 9);
    }

    /**
     * Bit 0x1 marks a changed maintences value and 0x2 marks an invalidate-all; -1 sets every bit
     * so a new binding already counts as pending.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public MaintenanceRecordItemInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaintenanceRecordItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
        );

        // Clears the tags left on the bound views and the root from when mapBindings located them.
        this.maintenanceItem.setTag(null);
        this.maintenanceMileage.setTag(null);
        this.maintenancePrice.setTag(null);
        this.maintenanceTime.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only property id 21 is handled; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (21 == variableId) {
            setMaintences((com.renvenix.golo3.business.logic.vehicle.CarMaintenance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaintences(@Nullable CarMaintenance Maintences) {
        this.mMaintences = Maintences;
        synchronized(this) {
            // OR-ing keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a setter running after this
            // point sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueJavaLangStringKm = null;
        com.renvenix.golo3.business.logic.vehicle.CarMaintenance maintences = mMaintences;
        java.lang.String maintencesDate = null;
        java.lang.String maintencesMileage = null;
        java.lang.String maintencesPrice = null;
        java.lang.String maintencesItems = null;
        java.lang.String stringValueJavaLangStringKmMMaintencePriceAndroidResourcesGetStringRStringPreMaintenancePriceMMaintencePrice = null;

        // The mask 0x3 covers both bits. After setMaintences the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so all four texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null CarMaintenance the four values stay null, and item and date reach
                // setText as null.
                if (maintences != null) {
                    // read maintences.date
                    maintencesDate = maintences.getDate();
                    // read maintences.mileage
                    maintencesMileage = maintences.getMileage();
                    // read maintences.price
                    maintencesPrice = maintences.getPrice();
                    // read maintences.items
                    maintencesItems = maintences.getItems();
                }


                // read (maintences.mileage) + ("km")
                stringValueJavaLangStringKm = (maintencesMileage) + ("km");
                // read maintenancePrice.getResources().getString(R.string.pre_maintenance_price, maintencesPrice)
                stringValueJavaLangStringKmMMaintencePriceAndroidResourcesGetStringRStringPreMaintenancePriceMMaintencePrice = maintenancePrice.getResources().getString(R.string.pre_maintenance_price, maintencesPrice);
        }
        // Mileage is shown with km appended, so 12000 becomes 12000km, and string concatenation
        // turns a null mileage into nullkm. The price text is the pre_maintenance_price resource
        // formatted with the price, read through the price view's resources.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceItem, maintencesItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceMileage, stringValueJavaLangStringKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenancePrice, stringValueJavaLangStringKmMMaintencePriceAndroidResourcesGetStringRStringPreMaintenancePriceMMaintencePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceTime, maintencesDate);
        }
    }
}
