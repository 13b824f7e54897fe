/*
 * Concrete binding for im_about_new that collects the layout's views into a slot array and fills
 * TextVersion with the version string from ApplicationConfig.appInfo. The constructor sets the
 * dirty flag through invalidateAll. executeBindings then clears the flag and writes the text once.
 * Because ApplicationConfig.appInfo is a static field and not an observable, a later change to it
 * reaches the screen only after invalidateAll is called again.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.config.AppConfigInfo;
import com.renvenix.golo3.general.six.config.ApplicationConfig;

public class ImAboutNewBindingImpl extends ImAboutNewBinding  {

    /**
     * Null: no included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent from this map, so mapBindings must find TextVersion by its binding tag
        // rather than by an id; slots 2 to 5 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ImageView1, 2);
        sViewsWithIds.put(R.id.itemLayout, 3);
        sViewsWithIds.put(R.id.terms, 4);
        sViewsWithIds.put(R.id.inc, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set, so the binding is pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ImAboutNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root at 0, the tag-found TextVersion at 1, and four id-mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImAboutNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, TextVersion takes bindings[1] and terms takes bindings[4], matching the map
        // above. The slot numbers must agree, or the cast fails or a field holds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tag used to locate TextVersion so the view keeps no binding marker.
        this.TextVersion.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so the first executeBindings fills in the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it triggers the version read in executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flag under the lock, so an invalidateAll that
            // arrives during the write sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aboutNewFragmentAppversion = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // read ApplicationConfig.appInfo.app_version
                AppConfigInfo appInfo = ApplicationConfig.appInfo;
                // When appInfo is null the string stays null, and TextVersion is set to empty
                // text.
                if (appInfo != null) {
                    aboutNewFragmentAppversion = appInfo.app_version;
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.TextVersion, aboutNewFragmentAppversion);
        }
    }
}
