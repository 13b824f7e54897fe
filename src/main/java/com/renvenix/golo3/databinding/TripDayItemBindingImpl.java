/*
 * Fills the trip day row's text and image views from a TripDayRecordInfo.DetailBean.
 * setTripDetailInfo stores the bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings later takes and clears the bits under the object lock, reads
 * each needed value from the bean once, and pushes the values to the views. mDirtyFlags is the
 * state shared between the setters and the binding pass, and the methods touch it only inside
 * synchronized(this) blocks.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class TripDayItemBindingImpl extends TripDayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are looked up by id, and they take slots 8 to
        // 10. The root and the seven bound views at slots 0 to 7 are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mileage_total, 8);
        sViewsWithIds.put(R.id.unit, 9);
        sViewsWithIds.put(R.id.img_mark, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TripDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, from the root at 0 through img_mark at 10, so the array
        // handed to the private constructor has one entry per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TripDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching superclass parameter; for example, bindings[2]
        // becomes date and bindings[7] becomes end. A wrong index would store the wrong view or
        // throw ClassCastException. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on the views that were found by tag; the id-mapped views at slots
        // 8 to 10 have none to clear.
        this.date.setTag(null);
        this.end.setTag(null);
        this.lc.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sc.setTag(null);
        this.start.setTag(null);
        this.yh.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first binding pass sees all views and fills
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit. Because executeBindings tests the mask 0x3, this alone
                // refreshes every view even when no bean was ever set.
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
        // 37 is the id of the tripDetailInfo variable
        if (37 == variableId) {
            setTripDetailInfo((com.renvenix.golo3.business.logic.trip.TripDayRecordInfo.DetailBean) variable);
        }
        else {
            // Any id other than the one handled above is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripDetailInfo(@Nullable com.renvenix.golo3.business.logic.trip.TripDayRecordInfo.DetailBean TripDetailInfo) {
        // The field is written before the dirty bit is set, so the pass this requests reads the
        // new bean. After invalidateAll plus this call the flags are 0x3, and one pass clears both
        // bits.
        this.mTripDetailInfo = TripDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during this pass
            // sets a fresh bit and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every view in this pass comes from the same bean
        // even if the field is reassigned meanwhile.
        com.renvenix.golo3.business.logic.trip.TripDayRecordInfo.DetailBean tripDetailInfo = mTripDetailInfo;
        java.lang.String tripDetailInfoShowDateFlag = null;
        double tripDetailInfoShowAvgOilMileageMileage = 0;
        double tripDetailInfoShowAvgOil = 0;
        java.lang.String stringLogoTripDetailInfoThumbUrl = null;
        java.lang.String tripDetailInfoShowEndTimeAddress = null;
        java.lang.String stringScTripDetailInfoShowTripTime = null;
        java.lang.String tripDetailInfoShowStartTimeAddress = null;
        java.lang.String javaLangStringMileageValueOfTripDetailInfoM = null;
        double roundDigitmileageMileage2ValueOf = 0;
        java.lang.String stringYhGetResourcesGetStringPreAvgOilTripDetailInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep their defaults: the five strings stay null, and
                // mileage and average oil stay 0. The lc and yh text is then still derived from 0
                // rather than left empty.
                if (tripDetailInfo != null) {
                    // read tripDetailInfo.showDateFlag
                    tripDetailInfoShowDateFlag = tripDetailInfo.getShowDateFlag();
                    // read tripDetailInfo.mileage
                    tripDetailInfoShowAvgOilMileageMileage = tripDetailInfo.mileage;
                    // read tripDetailInfo.showTripTime
                    stringScTripDetailInfoShowTripTime = tripDetailInfo.getShowTripTime();
                    // read tripDetailInfo.thumb_url
                    stringLogoTripDetailInfoThumbUrl = tripDetailInfo.thumb_url;
                    // read tripDetailInfo.showEndTimeAddress
                    tripDetailInfoShowEndTimeAddress = tripDetailInfo.getShowEndTimeAddress();
                    // read tripDetailInfo.showStartTimeAddress
                    tripDetailInfoShowStartTimeAddress = tripDetailInfo.getShowStartTimeAddress();
                    // read tripDetailInfo.showAvgOil
                    tripDetailInfoShowAvgOil = tripDetailInfo.getShowAvgOil();
                }


                // read StringUtils.roundSaveDigit(tripDetailInfo.mileage, 2)
                roundDigitmileageMileage2ValueOf = com.renvenix.golo3.general.tools.StringUtils.roundSaveDigit(tripDetailInfoShowAvgOilMileageMileage, 2);
                // read String.valueOf(StringUtils.roundSaveDigit(tripDetailInfo.mileage, 2))
                javaLangStringMileageValueOfTripDetailInfoM = java.lang.String.valueOf(roundDigitmileageMileage2ValueOf);
                // read yh.getResources().getString(R.string.pre_avg_oil, tripDetailInfo.getShowAvgOil())
                stringYhGetResourcesGetStringPreAvgOilTripDetailInfo = yh.getResources().getString(R.string.pre_avg_oil, tripDetailInfoShowAvgOil);
        }
        // This uses the same 0x3 mask as the block above, so the values computed there are written
        // together. These are the mileage rounded by StringUtils.roundSaveDigit to 2 and turned
        // into text for lc, and the average oil formatted into the pre_avg_oil string for yh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, tripDetailInfoShowDateFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.end, tripDetailInfoShowEndTimeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lc, javaLangStringMileageValueOfTripDetailInfoM);
            // Passes the thumb URL to ImageLoader.loadImage along with the xiaocheche drawable,
            // which is resolved from the logo's context on every pass.
            com.renvenix.golo3.general.six.utils.ImageLoader.loadImage(this.logo, stringLogoTripDetailInfoThumbUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(logo.getContext(), R.drawable.xiaocheche));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sc, stringScTripDetailInfoShowTripTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, tripDetailInfoShowStartTimeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yh, stringYhGetResourcesGetStringPreAvgOilTripDetailInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
