/*
 * Fills the row's two texts from the ReportItem. The constructor maps the inflated tree into
 * slots, passes the views to the parent class and schedules a first pass. setReportItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and copies the item's title and getShowTime() into the texts, and every access to
 * mDirtyFlags is under the instance lock.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.report.ReportItem;

/**
 * Fills the report title and its shown time from the ReportItem. The other views are found by id
 * and set by the screen.
 */
public class SixReportItemLayoutBindingImpl extends SixReportItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the bound texts (tags binding_1, binding_2); the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the view's slot: for example, R.id.img_report_type lands in bindings[4]
        // and becomes imgReportType.
        sViewsWithIds.put(R.id.rl_report_layout, 3);
        sViewsWithIds.put(R.id.img_report_type, 4);
        sViewsWithIds.put(R.id.img_report_check, 5);
        sViewsWithIds.put(R.id.report_no_choose, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixReportItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root, the two tagged texts and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SixReportItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find these views during mapping.
        this.mboundView0.setTag(null);
        this.txtReportName.setTag(null);
        this.txtReportTime.setTag(null);
        setRootTag(root);
        // The first pass runs even if setReportItem is never called, and it then sets both texts
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views bit. executeBindings treats it like a new item, so
                // replacing any other pending bits loses nothing.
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
        // 29 is BR.reportItem.
        if (29 == variableId) {
            setReportItem((ReportItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReportItem(@Nullable ReportItem ReportItem) {
        this.mReportItem = ReportItem;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and the views are set outside it. A
        // setter that runs during the pass sets fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportItemTitle = null;
        java.lang.String reportItemShowTime = null;
        ReportItem reportItem = mReportItem;

        // 0x3 covers both bits. For example, after setReportItem(item) the flags are 0x1, and 0x1
        // & 0x3 is 1, so title and getShowTime() are read; with a null item both texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (reportItem != null) {
                // read reportItem.title
                reportItemTitle = reportItem.title;
                // read reportItem.getShowTime()
                reportItemShowTime = reportItem.getShowTime();
            }
            TextViewBindingAdapter.setText(this.txtReportName, reportItemTitle);
            TextViewBindingAdapter.setText(this.txtReportTime, reportItemShowTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportItem
        flag 1 (0x2L): null
    flag mapping end*/
}
