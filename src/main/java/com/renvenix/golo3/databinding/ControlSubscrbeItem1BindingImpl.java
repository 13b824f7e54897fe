/*
 * Binds one VehicleControlGroupInfo to a subscription row. setVehicleControlGroupInfo stores the
 * object, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the group name,
 * price, expiration text and check_url image into the views, and picks the subscribe label from
 * string resources using is_support and is_buy. mDirtyFlags is the only state shared between the
 * setters and the rebind pass. Every read and write of it happens inside synchronized(this). Bit
 * 0x2 marks a full invalidation, and either bit causes every view to be rewritten.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class ControlSubscrbeItem1BindingImpl extends ControlSubscrbeItem1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // name_layout has no bound expression, so it is mapped by id into slot 6 of the bindings
        // array. Slots 0 to 5 hold the root, image, name, priceText, mboundView4 and subscrbeText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ControlSubscrbeItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each indexed view from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ControlSubscrbeItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. The 0 is the number of observed
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.priceText.setTag(null);
        this.subscrbeText.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Forces one full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces any pending bits with 0x2.
                // executeBindings treats 0x2 the same as a variable change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including 0x1 from the setter, means a rebind is still due.
            // executeBindings puts the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (41 == variableId) {
            setVehicleControlGroupInfo((com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleControlGroupInfo(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo VehicleControlGroupInfo) {
        // The field is written before the dirty bit is raised, so the pass that consumes the bit
        // reads the new object. Null is accepted, and executeBindings then treats is_support as 0.
        this.mVehicleControlGroupInfo = VehicleControlGroupInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 41 that setVariable accepts.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setter that runs after this point raises
        // fresh bits and schedules another pass instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleControlGroupInfoGroupName = null;
        int vehicleControlGroupInfoIsSupport = 0;
        java.lang.String vehicleControlGroupInfoShowExpiration_time = null;
        java.lang.String vehicleControlGroupInfoShowPrice = null;
        com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo vehicleControlGroupInfo = mVehicleControlGroupInfo;
        java.lang.String stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe = null;
        int isBuy = 0;
        java.lang.String vehicleControlGroupInfoCheck_url = null;
        boolean javaLangBooleanIsSupport = false;
        java.lang.String vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport = null;

        // 0x3 covers both a new variable (0x1) and invalidateAll (0x2). Either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object every local keeps its default. is_support stays 0, so the row
                // gets the no-support label, a null image URL and null texts.
                if (vehicleControlGroupInfo != null) {
                    // read vehicleControlGroupInfo.isSupport
                    vehicleControlGroupInfoIsSupport = vehicleControlGroupInfo.is_support;
                    // read vehicleControlGroupInfo.showExpiration_time()
                    vehicleControlGroupInfoShowExpiration_time = vehicleControlGroupInfo.showExpiration_time();
                    // read vehicleControlGroupInfo.groupName
                    vehicleControlGroupInfoGroupName = vehicleControlGroupInfo.group_name;
                    // read vehicleControlGroupInfo.showPrice()
                    vehicleControlGroupInfoShowPrice = vehicleControlGroupInfo.showPrice();
                    // read vehicleControlGroupInfo.checkUrl
                    vehicleControlGroupInfoCheck_url = vehicleControlGroupInfo.check_url;
                }

            // read vehicleControlGroupInfo.isSupport() == 1
            javaLangBooleanIsSupport = (vehicleControlGroupInfoIsSupport) == (1);

            // Bits 0x4 and 0x8 are set only on the local copy and record which is_support branch
            // was taken. 0x8 gates the is_buy lookup that follows.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanIsSupport) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (!javaLangBooleanIsSupport) {
                    vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport = subscrbeText.getResources().getString(R.string.pre_no_support);
                }
        }
        // Reached only when is_support equals 1, so is_buy is read and the subscribe strings are
        // loaded only for supported groups.
        if ((dirtyFlags & 0x8L) != 0) {

                if (vehicleControlGroupInfo != null) {
                    // read vehicleControlGroupInfo.isBuy
                    isBuy = vehicleControlGroupInfo.is_buy;
                }


                // read (vehicleControlGroupInfo.isBuy) == (1)
                boolean javaLangBooleanIsBuy = (isBuy) == (1);
                if((dirtyFlags & 0x8L) != 0) {
                    if(javaLangBooleanIsBuy) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (vehicleControlGroupInfo.isBuy) == (1) ? R.string.pre_renew_subscribe : R.string.pre_subscribe
                stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe = ((isBuy) == (1) ? subscrbeText.getResources().getString(R.string.pre_renew_subscribe) : subscrbeText.getResources().getString(R.string.pre_subscribe));
        }

        // Example: is_support 1 with is_buy 1 gives pre_renew_subscribe, and is_support 1 with
        // is_buy 0 gives pre_subscribe. is_support 0, or any value other than 1, gives
        // pre_no_support whatever is_buy is.
        java.lang.String javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read javaLangBooleanIsSupport ? stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe : vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport
                javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive = ((javaLangBooleanIsSupport) ? (stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe) : (vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the image always comes from check_url, regardless of is_buy. A drawable loaded
            // from vehicle_control_item_default_bg is passed to ImageLoader.loadImage with it.
            com.renvenix.golo3.general.six.utils.ImageLoader.loadImage(this.image, vehicleControlGroupInfoCheck_url, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.vehicle_control_item_default_bg));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vehicleControlGroupInfoShowExpiration_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vehicleControlGroupInfoGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vehicleControlGroupInfoShowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscrbeText, javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
