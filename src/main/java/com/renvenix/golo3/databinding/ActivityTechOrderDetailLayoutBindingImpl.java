/*
 * Fills the tech-order-detail screen from a TechOrderDetailInfo. The constructors locate fifteen
 * views, hand them to the parent's fields and mark everything dirty. setTechOrderDetailInfo, or
 * setVariable with id 35, stores a new order, sets a dirty bit and requests a rebind.
 * executeBindings later reads the order's fields, formats order time, number, count and price
 * through string resources, and writes all the texts and the product image. The dirty word,
 * guarded by synchronized(this), is the state these steps share, and hasPendingBindings reports
 * whether it is non-zero.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class ActivityTechOrderDetailLayoutBindingImpl extends ActivityTechOrderDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the four views without binding expressions are found by id, in slots 11 to 14.
        // Slots 1 to 10 hold the views that receive values and are found through their layout
        // tags. Slot 0 is the NestedScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_icon_img, 11);
        sViewsWithIds.put(R.id.status_img, 12);
        sViewsWithIds.put(R.id.location_img, 13);
        sViewsWithIds.put(R.id.copy_text, 14);
    }
    /**
     * Keeps the root view, which no parent field exposes.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityTechOrderDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTechOrderDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: addressText comes from slot 2, copyText from
        // slot 14, and so on. Each slot number here must agree with the layout tags and with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags used to find the bound views and the root now that they are
        // mapped.
        this.addressText.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderTimeText.setTag(null);
        this.phoneText.setTag(null);
        this.priceText.setTag(null);
        this.productImg.setTag(null);
        this.productNameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x2, overwriting the all-ones initializer. The first pass
        // therefore runs even if no order is ever set, and every text is then written from nulls.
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
        // Accepts only id 35, the same id that setTechOrderDetailInfo notifies. Any other id
        // returns false to tell the caller this binding has no such variable, and a value of the
        // wrong type fails at the cast.
        if (35 == variableId) {
            setTechOrderDetailInfo((com.renvenix.golo3.business.logic.order.TechOrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flag is ORed in so that a pending 0x2 from invalidateAll survives: 0x2 | 0x1 gives 0x3,
     * and executeBindings clears both bits together.
     */
    public void setTechOrderDetailInfo(@Nullable com.renvenix.golo3.business.logic.order.TechOrderDetailInfo TechOrderDetailInfo) {
        this.mTechOrderDetailInfo = TechOrderDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 35, then schedules executeBindings instead of touching
        // the views right away.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter call during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String techOrderDetailInfoOrderNo = null;
        java.lang.Integer techOrderDetailInfoTotalNum = null;
        // Reads the field once into a local, so one pass never mixes values from two different
        // orders.
        com.renvenix.golo3.business.logic.order.TechOrderDetailInfo techOrderDetailInfo = mTechOrderDetailInfo;
        java.lang.String techOrderDetailInfoPrice = null;
        java.lang.String techOrderDetailInfoReceivingAddress = null;
        java.lang.String techOrderDetailInfoProductName = null;
        java.lang.String techOrderDetailInfoImage = null;
        java.lang.String techOrderDetailInfoReceivingPhone = null;
        java.lang.String techOrderDetailInfoStatusText = null;
        java.lang.String techOrderDetailInfoShowDate = null;
        java.lang.String techOrderDetailInfoReceivingContact = null;
        java.lang.String orderTimeString = null;
        java.lang.String orderNoString = null;
        java.lang.String orderCountString = null;
        java.lang.String allPriceString = null;
        java.lang.String stringValueOfPrice = null;

        // The mask 0x3 covers both the order flag and the invalidate flag, so either cause
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order every local stays null, yet the format calls below still run
                // with null arguments. stringValueOfPrice then becomes the text "null", because
                // String.valueOf picks the Object overload for a String-typed null.
                if (techOrderDetailInfo != null) {
                    // read techOrderDetailInfo.showDate()
                    techOrderDetailInfoShowDate = techOrderDetailInfo.showDate();
                    // read techOrderDetailInfo.orderNo
                    techOrderDetailInfoOrderNo = techOrderDetailInfo.getOrder_no();
                    // read techOrderDetailInfo.totalNum
                    techOrderDetailInfoTotalNum = techOrderDetailInfo.getTotal_num();
                    // read techOrderDetailInfo.price
                    techOrderDetailInfoPrice = techOrderDetailInfo.getPrice();
                    // read techOrderDetailInfo.receivingAddress
                    techOrderDetailInfoReceivingAddress = techOrderDetailInfo.getReceiving_address();
                    // read techOrderDetailInfo.productName
                    techOrderDetailInfoProductName = techOrderDetailInfo.getProduct_name();
                    // read techOrderDetailInfo.image
                    techOrderDetailInfoImage = techOrderDetailInfo.getImage();
                    // read techOrderDetailInfo.receivingPhone
                    techOrderDetailInfoReceivingPhone = techOrderDetailInfo.getReceiving_phone();
                    // read techOrderDetailInfo.statusText
                    techOrderDetailInfoStatusText = techOrderDetailInfo.getStatus_text();
                    // read techOrderDetailInfo.receivingContact
                    techOrderDetailInfoReceivingContact = techOrderDetailInfo.getReceiving_contact();
                }

                // read @string/pre_order_time
                orderTimeString = orderTimeText.getResources().getString(R.string.pre_order_time, techOrderDetailInfoShowDate);
                // read @string/pre_order_no
                orderNoString = orderNoText.getResources().getString(R.string.pre_order_no, techOrderDetailInfoOrderNo);
                // read @string/pre_order_count
                orderCountString = countText.getResources().getString(R.string.pre_order_count, techOrderDetailInfoTotalNum);
                // read @string/pre_all_price
                allPriceString = priceText.getResources().getString(R.string.pre_all_price, techOrderDetailInfoPrice);
                // read @java.lang.String.valueOf(techOrderDetailInfo.price)
                stringValueOfPrice = java.lang.String.valueOf(techOrderDetailInfoPrice);
        }
        // Uses the same mask as above, so values are computed and written in one pass. A flag word
        // of 0 leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, techOrderDetailInfoReceivingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, orderCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, techOrderDetailInfoReceivingContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeText, orderTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, techOrderDetailInfoReceivingPhone);
            // The price view receives both the formatted full line and the bare price text, along
            // with the color_e62e2e color and the sp_16 dimension. getDimension returns that
            // dimension converted to pixels before everything is handed to BindingHelper.setSpan.
            com.velneria.utils.BindingHelper.setSpan(this.priceText, allPriceString, stringValueOfPrice, getColorFromResource(this.priceText, R.color.color_e62e2e), this.priceText.getResources().getDimension(R.dimen.sp_16));
            // ImageLoader receives the image string and the pre_order_default drawable, which is
            // resolved through AppCompatResources with the view's context.
            com.renvenix.golo3.general.six.utils.ImageLoader.loadImage(this.productImg, techOrderDetailInfoImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImg.getContext(), R.drawable.pre_order_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, techOrderDetailInfoProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, techOrderDetailInfoStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): techOrderDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
