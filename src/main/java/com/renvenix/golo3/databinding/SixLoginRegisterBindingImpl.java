package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Binds six_login_register by giving its two text views click listeners that forward to loginClick
 * and registerClick on the handler. setLoginRegisterHanlder stores the handler, sets a dirty bit
 * under the lock and requests a rebind. executeBindings then snapshots and clears the flags and
 * reattaches both listeners. The two listener objects are cached in fields and retargeted with
 * setValue rather than recreated.
 */
public class SixLoginRegisterBindingImpl extends SixLoginRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left empty, so no view is collected by id. Slots 1 and 2 are filled from the binding
        // tags of the two views that carry click expressions.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two clickable text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SixLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 1 later receives the login listener and slot 2 the register listener.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the same bit the setter ORs in, and executeBindings tests it through the
                // 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setLoginRegisterHanlder(@Nullable com.velneria.activity.login.LoginRegisterHanlder loginRegisterHanlder) {
        this.mLoginRegisterHanlder = loginRegisterHanlder;
        synchronized(this) {
            // OR keeps any bit already pending from an earlier change.
            mDirtyFlags |= 0x2L;
        }
        // Schedules executeBindings, which rebuilds both listeners from the new handler.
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
            // The snapshot is taken and the flags cleared while the lock is held, so updates made
            // during the pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any set bit in 0x3 rebinds both views; for example, flags of 0x2 give 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener listener0 = null;
            // A null handler leaves listener0 null, and passing that below removes any earlier
            // listener.
            if (mLoginRegisterHanlder != null) {
                listener0 = (((mLoginRegisterHanlderLoginClickAndroidViewViewOnClickListener == null) ? (mLoginRegisterHanlderLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl0()) : mLoginRegisterHanlderLoginClickAndroidViewViewOnClickListener).setValue(mLoginRegisterHanlder));
            }
            // The login click listener is set even when null, so an old handler does not keep
            // receiving clicks.
            this.mboundView1.setOnClickListener(listener0);
            android.view.View.OnClickListener listener1 = null;
            if (mLoginRegisterHanlder != null) {
                listener1 = (((mLoginRegisterHanlderRegisterClickAndroidViewViewOnClickListener == null) ? (mLoginRegisterHanlderRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginRegisterHanlderRegisterClickAndroidViewViewOnClickListener).setValue(mLoginRegisterHanlder));
            }
            this.mboundView2.setOnClickListener(listener1);
        }
    }
    /**
     * Created on first use, then reused across rebinds.
     */
    private OnClickListenerImpl0 mLoginRegisterHanlderLoginClickAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.LoginRegisterHanlder value;
        public OnClickListenerImpl0 setValue(com.velneria.activity.login.LoginRegisterHanlder value) {
            this.value = value;
            // Null in gives null out, so the caller attaches no listener rather than one with an
            // empty handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue is only called after a null check.
            this.value.loginClick(arg0);
        }
    }
    private OnClickListenerImpl1 mLoginRegisterHanlderRegisterClickAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.LoginRegisterHanlder value;
        public OnClickListenerImpl1 setValue(com.velneria.activity.login.LoginRegisterHanlder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to registerClick.
            this.value.registerClick(arg0);
        }
    }
}
