/*
 * Fills one subscription row from a VehicleControlGroupInfo. The setter stores the object and
 * raises dirty bit 0x1. executeBindings reads the group name, price, expiration text, is_support
 * and is_buy, then sets texts, visibilities and the image. is_buy chooses both the image URL
 * (check_url when bought, default_url otherwise) and whether mboundView5 is shown. is_support
 * hides or shows mboundView2 and selects the subscribe label. mDirtyFlags, guarded by
 * synchronized(this), is the only state shared between the setter and the rebind pass.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class ControlSubscrbeItemBindingImpl extends ControlSubscrbeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no bound expression. subsrcbe_flag_text goes to slot 7 and
        // name_layout to slot 8 of the 9-slot bindings array, while slots 0 to 6 hold the views
        // written by executeBindings.
        sViewsWithIds.put(R.id.subsrcbe_flag_text, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ControlSubscrbeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ControlSubscrbeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass order: image, name, nameLayout, priceText,
        // subscrbeText, subsrcbeFlagText. The 0 means no observable local fields, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
                // This replaces any pending bits with 0x2 rather than adding to them.
                // executeBindings treats 0x2 like a variable change through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a rebind is still due. executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is handled. Any other id returns false and changes nothing.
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
        // Null is accepted. executeBindings then reads is_support and is_buy as 0.
        this.mVehicleControlGroupInfo = VehicleControlGroupInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The snapshot and reset happen under the lock, so a setter running during the pass raises
        // new bits and triggers another pass instead of being lost.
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
        java.lang.String vehicleControlGroupInfoDefault_url = null;
        java.lang.String vehicleControlGroupInfoCheck_url = null;
        boolean javaLangBooleanIsSupport = false;
        boolean javaLangBooleanIsBuy = false;
        int mboundView2Visibility = 0;
        int mboundView5Visibility = 0;
        java.lang.String vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport = null;

        // Either a new variable (0x1) or invalidateAll (0x2) recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // These five values are read on every change, unlike the two URLs below. A null
                // object leaves is_support and is_buy at 0.
                if (vehicleControlGroupInfo != null) {
                    // read vehicleControlGroupInfo.showExpiration_time()
                    vehicleControlGroupInfoShowExpiration_time = vehicleControlGroupInfo.showExpiration_time();
                    // read vehicleControlGroupInfo.groupName
                    vehicleControlGroupInfoGroupName = vehicleControlGroupInfo.group_name;
                    // read vehicleControlGroupInfo.isSupport
                    vehicleControlGroupInfoIsSupport = vehicleControlGroupInfo.is_support;
                    // read vehicleControlGroupInfo.isBuy
                    isBuy = vehicleControlGroupInfo.is_buy;
                    // read vehicleControlGroupInfo.showPrice()
                    vehicleControlGroupInfoShowPrice = vehicleControlGroupInfo.showPrice();
                }

            // read vehicleControlGroupInfo.isSupport() == 1
            javaLangBooleanIsSupport = (vehicleControlGroupInfoIsSupport) == (1);
            // read (vehicleControlGroupInfo.isBuy) == (1)
            javaLangBooleanIsBuy = (isBuy) == (1);

            // Branch bits exist only in the local copy. 0x8 means supported and enables the
            // subscribe or renew label further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanIsSupport) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(javaLangBooleanIsBuy) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x800 (bought) and 0x400 (not bought) decide which URL field is read later, so only
            // the URL that will be shown is fetched.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanIsBuy) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // The no-support string is loaded only when the label can use it.
                if (!javaLangBooleanIsSupport) {
                    vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport = subscrbeText.getResources().getString(R.string.pre_no_support);
                }


            // read javaLangBooleanIsSupport ? View.GONE : 0
            mboundView2Visibility = ((javaLangBooleanIsSupport) ? (android.view.View.GONE) : (0));


            // read javaLangBooleanIsBuy ? 0 : View.GONE
            mboundView5Visibility = ((javaLangBooleanIsBuy) ? (0) : (android.view.View.GONE));
        }
        // Reached only for supported groups, because 0x8 was raised solely in the is_support
        // branch.
        if ((dirtyFlags & 0x8L) != 0) {

                // read (vehicleControlGroupInfo.isBuy) == (1) ? R.string.pre_renew_subscribe : R.string.pre_subscribe
                stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe = ((javaLangBooleanIsBuy) ? subscrbeText.getResources().getString(R.string.pre_renew_subscribe) : subscrbeText.getResources().getString(R.string.pre_subscribe));
        }

        // Reached only when is_buy is not 1. With a null object the URL stays null.
        if ((dirtyFlags & 0x400L) != 0) {



                if (vehicleControlGroupInfo != null) {
                    // read vehicleControlGroupInfo.defaultUrl
                    vehicleControlGroupInfoDefault_url = vehicleControlGroupInfo.default_url;
                }
        }
        // Reached only when is_buy equals 1, so check_url is never read for unbought groups.
        if ((dirtyFlags & 0x800L) != 0) {



                if (vehicleControlGroupInfo != null) {
                    // read vehicleControlGroupInfo.checkUrl
                    vehicleControlGroupInfoCheck_url = vehicleControlGroupInfo.check_url;
                }
        }
        java.lang.String imageUrl = null;
        java.lang.String javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive = null;

        // Worked example: is_support 1 with is_buy 0 yields the pre_subscribe label, the
        // default_url image, mboundView2 gone and mboundView5 gone. is_support 0 with is_buy 1
        // yields pre_no_support, the check_url image and both views visible.
        if ((dirtyFlags & 0x3L) != 0) {



                // read javaLangBooleanIsSupport ? stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe : vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport
                javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive = ((javaLangBooleanIsSupport) ? (stringSubscribeSubscribeTextAndroidResourcesGetStringIsBuyRStringPreRenewSubscriveRStringPreSubscribe) : (vehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupport));



                // read javaLangBooleanIsBuy ? vehicleControlGroupInfoCheck_url : vehicleControlGroupInfoDefault_url
                imageUrl = ((javaLangBooleanIsBuy) ? (vehicleControlGroupInfoCheck_url) : (vehicleControlGroupInfoDefault_url));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, both visibilities and all four texts are applied together in the same
            // block, so each pass updates the whole row at once.
            com.renvenix.golo3.general.six.utils.ImageLoader.loadImage(this.image, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.vehicle_control_item_default_bg));
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vehicleControlGroupInfoShowExpiration_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vehicleControlGroupInfoGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vehicleControlGroupInfoShowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscrbeText, javaLangBooleanIsBuyVehicleControlGroupInfoIs_support_boolean_null_subscribe_no_support_stringSubscribeTextAndroidResourcesGetStringRStringPreNoSupportStringSubscribeTextAndroidResourcesGetStringRStringPreRenewSubscrive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
