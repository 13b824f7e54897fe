/*
 * Fills an item_nearby_shop row from a Shop: the store name, address, a formatted service count
 * and a formatted distance are written to four TextViews. The head image, service layout, nav and
 * phone views are only looked up by id and are never written here. setShop stores the shop, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the object lock and rewrites the four texts when either bit is set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Shop;
import com.renvenix.golo3.general.widget.RoundImageView;

public class ItemNearbyShopBindingImpl extends ItemNearbyShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id: head_image in slot 5, service_layout 6,
     * nav_text 7, phone_text 8. Slots 1 to 4 (name, service count, address, distance) are found by
     * tag, and slot 0 is the root, nine slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.service_layout, 6);
        sViewsWithIds.put(R.id.nav_text, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNearbyShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNearbyShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RoundImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // Only the tag-mapped views have binding tags to clear; the id-mapped views are left
        // untouched.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.serviceNum.setTag(null);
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
        // Only variable id 31 is handled; any other id returns false.
        if (31 == variableId) {
            setShop((Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShop(@Nullable Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 31 hear of the change now; the texts update on the next
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int report_number = 0;
        String address = null;
        String serviceNumStr = null;
        String distanceStr = null;
        String serviceNumberItem = null;
        String distance = null;
        Shop Shop = mShop;

        // The 0x3 mask covers both a new shop and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null shop leaves report_number at 0 and distance null, and both are still passed
            // to their format strings, so the service count text is formatted from 0. Unlike the
            // other shop rows, distance here is a String passed as is: a distance of "2.3" goes
            // into pre_distance as the string "2.3".
            if (Shop != null) {
                // read Shop.store_name
                serviceNumberItem = Shop.store_name;
                // read Shop.address
                address = Shop.address;
                // read Shop.report_number
                report_number = Shop.report_number;
                // read Shop.distance
                distance = Shop.distance;
            }


            // read @{@string/pre_service_num(Shop.report_number)}
            serviceNumStr = serviceNum.getResources().getString(R.string.pre_service_num, report_number);
            // read @{@string/pre_distance(Shop.distance)}
            distanceStr = distanceText.getResources().getString(R.string.pre_distance, distance);
        }
        // The same 0x3 test, so the four texts are written exactly when they were just recomputed;
        // headImage is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.distanceText, distanceStr);
            TextViewBindingAdapter.setText(this.nameText, serviceNumberItem);
            TextViewBindingAdapter.setText(this.serviceNum, serviceNumStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
