/*
 * Fills an item_nearby_shop1 row from a BusinessInfo1: its name, address and formatted distance go
 * to the TextViews, and its thumb URL goes to the round image. setBusinessInfo stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the flags under the object lock and, when either bit is
 * set, reads the item's fields and writes every bound view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.business.BusinessInfo1;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.widget.RoundImageView;

public class ItemNearbyShop1BindingImpl extends ItemNearbyShop1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, each bound view is located through its binding tag; mapBindings fills five
     * slots: root 0, headImage 1, nameText 2, addressText 3, distanceText 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNearbyShop1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNearbyShop1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding tags are only needed while the views are being mapped, so they are cleared
        // here.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.headImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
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
        // Only variable id 3 is accepted; any other id returns false, which tells the caller the
        // variable was not set.
        if (3 == variableId) {
            setBusinessInfo((BusinessInfo1) variable);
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
    public void setBusinessInfo(@Nullable BusinessInfo1 BusinessInfo) {
        this.mBusinessInfo = BusinessInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told now, before the rebind is scheduled; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter call made during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        double dis = 0;
        String serviceNumberItem = null;
        String address = null;
        String imageUrl = null;
        String distanceStr = null;
        BusinessInfo1 BusinessInfo = mBusinessInfo;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, dis stays 0 and every string stays null, so the distance text is
            // still formatted, from 0.0. With an item whose dis is 1.5, the value 1.5 is passed to
            // pre_distance.
            if (BusinessInfo != null) {
                // read BusinessInfo.dis
                dis = BusinessInfo.dis;
                // read BusinessInfo.pub_name
                serviceNumberItem = BusinessInfo.pub_name;
                // read BusinessInfo.address
                address = BusinessInfo.address;
                // read BusinessInfo.thumb
                imageUrl = BusinessInfo.thumb;
            }


            // format @string/pre_distance with BusinessInfo.dis
            distanceStr = distanceText.getResources().getString(R.string.pre_distance, dis);
        }
        // The same 0x3 mask as above, so the views are written exactly when the values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.distanceText, distanceStr);
            // The default shop-head drawable is passed to ImageLoader together with the URL, and
            // the URL is null when no item is set.
            ImageLoader.loadImage(this.headImage, imageUrl, AppCompatResources.getDrawable(headImage.getContext(), R.drawable.ic_default_shop_head));
            TextViewBindingAdapter.setText(this.nameText, serviceNumberItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
