/*
 * Concrete binding for one download row. It fills the nine exposed views and the root from a
 * ten-slot array, then keeps them in step with a DownLoadInfo through two dirty bits.
 * setDownLoadInfo, reached directly or through setVariable with BR.downLoadInfo, stores the
 * object, raises 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the bits and clears them under the lock. It redraws the fixed rounded backgrounds
 * only when 0x2 is set, and pushes name, progress, size and version when either bit is set.
 * onFieldChange returns false, so changes inside a DownLoadInfo are not observed; callers refresh
 * a row by setting the object again.
 */
package com.renvenix.golo.diagnostic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.diagnostic.BR;
import com.renvenix.golo.diagnostic.R;

public class ItemDownloadLayoutBindingImpl extends ItemDownloadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 are found by id; slot 0 and slots 1 to 5 (name, version, progress bar,
        // size, status button) are found by their binding tags, which is why those views get
        // setTag(null) below.
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.status_layout, 8);
        sViewsWithIds.put(R.id.status_text, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five tagged views and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.sizeText.setTag(null);
        this.statusBtn.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // At this point mDownLoadInfo is still null, so the first pass draws the backgrounds,
        // leaves the texts empty and sets progress to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 without harm: the data block tests mask
                // 0x3, so 0x2 alone already re-reads the DownLoadInfo.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.downLoadInfo == variableId) {
            setDownLoadInfo((com.renvenix.golo.diagnostic.logic.DownLoadInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownLoadInfo(@Nullable com.renvenix.golo.diagnostic.logic.DownLoadInfo DownLoadInfo) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // object; notifyPropertyChanged informs listeners on this binding, and requestRebind
        // schedules executeBindings.
        this.mDownLoadInfo = DownLoadInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.downLoadInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downLoadInfoName = null;
        int downLoadInfoShowProgress = 0;
        java.lang.String downLoadInfoShowVersion = null;
        java.lang.String downLoadInfoShowSizeMB = null;
        // Reads the field once, so every view in this pass comes from the same object even if
        // setDownLoadInfo runs meanwhile.
        com.renvenix.golo.diagnostic.logic.DownLoadInfo downLoadInfo = mDownLoadInfo;

        // Mask 0x3 covers both new data and full invalidation; when the object is null the locals
        // keep their defaults, which are null texts and progress 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (downLoadInfo != null) {
                    // read downLoadInfo.name
                    downLoadInfoName = downLoadInfo.getName();
                    // read downLoadInfo.showProgress()
                    downLoadInfoShowProgress = downLoadInfo.showProgress();
                    // read downLoadInfo.showVersion()
                    downLoadInfoShowVersion = downLoadInfo.showVersion();
                    // read downLoadInfo.showSizeMB()
                    downLoadInfoShowSizeMB = downLoadInfo.showSizeMB();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The backgrounds depend on no variable, so only invalidateAll redraws them: after
            // setDownLoadInfo alone the flags are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
            com.renvenix.golo.diagnostic.utils.Tools.setRectangleGradient(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.dp_4), getColorFromResource(this.mboundView0, R.color.color_f1f5f4), (java.lang.Integer) null, (java.lang.Integer) null);
            com.renvenix.golo.diagnostic.utils.Tools.setRectangleGradient4HalfRadius(this.statusBtn, getColorFromResource(this.statusBtn, R.color.color_008875), (java.lang.Integer) null, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes with the same data don't re-set the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, downLoadInfoName);
            // The showProgress value goes straight to ProgressBar, which clamps it to the bar's
            // min and max range.
            this.progressBar.setProgress(downLoadInfoShowProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, downLoadInfoShowSizeMB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, downLoadInfoShowVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downLoadInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
