/*
 * Binds six_login: four views found by id go to the public fields, and two more text views get
 * click listeners that call into the LoginHandler. setLoginHandler or setVariable stores the
 * handler, sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * under the lock and, when any of the bits in 0x3 is set, attaches the listeners. Each listener
 * class is created once and reused, and only its handler reference is swapped on later rebinds.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixLoginBindingImpl extends SixLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 4. Slots 5 and 6 hold the two clickable text views, which have no id
        // here and are found by their binding tags, so the array holds 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.account, 2);
        sViewsWithIds.put(R.id.psw, 3);
        sViewsWithIds.put(R.id.login, 4);
    }
    /**
     * These two views take the handler's click listeners in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SixLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Their tags are cleared after the views are captured, so the binding markers do not stay
        // on them.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. With the handler still null, that pass leaves both
        // views with no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit this class sets on invalidation and on a new handler;
                // executeBindings tests both bits of 0x3.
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
        // BR.loginHandler is the only id accepted. Any other id returns false, and the handler is
        // left as it was.
        if (com.renvenix.golo3.BR.loginHandler == variableId) {
            setLoginHandler((com.velneria.activity.login.LoginHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginHandler(@Nullable com.velneria.activity.login.LoginHandler loginHandler) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit
        // always reads the new handler.
        this.mLoginHandler = loginHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of the bindable loginHandler property learn about the change.
        notifyPropertyChanged(com.renvenix.golo3.BR.loginHandler);
        // Calls the parent's requestRebind directly, which schedules executeBindings.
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
            // The flags are copied and cleared together under the lock, so a change arriving
            // during the rebind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setLoginHandler the flags are 0x2, 0x2 & 0x3 is 0x2, and both
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener listener0 = null;
            // The cached listener is created on first use and then reused; setValue points it at
            // the current handler.
            if (mLoginHandler != null) {
                listener0 = (((mLoginHandlerMoreClickAndroidViewViewOnClickListener == null) ? (mLoginHandlerMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl0()) : mLoginHandlerMoreClickAndroidViewViewOnClickListener).setValue(mLoginHandler));
            }
            // listener0 stays null when there is no handler, so this also removes any listener
            // attached on an earlier pass.
            this.mboundView5.setOnClickListener(listener0);
            android.view.View.OnClickListener listener1 = null;
            if (mLoginHandler != null) {
                listener1 = (((mLoginHandlerUserSmsCodeClickAndroidViewViewOnClickListener == null) ? (mLoginHandlerUserSmsCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginHandlerUserSmsCodeClickAndroidViewViewOnClickListener).setValue(mLoginHandler));
            }
            this.mboundView6.setOnClickListener(listener1);
        }
    }
    /**
     * Cache for the listener that forwards clicks to moreClick.
     */
    private OnClickListenerImpl0 mLoginHandlerMoreClickAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.LoginHandler value;
        public OnClickListenerImpl0 setValue(com.velneria.activity.login.LoginHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach nothing. Since setValue is
            // only called with a non-null handler, onClick always has a value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler.
            this.value.moreClick(arg0);
        }
    }
    private OnClickListenerImpl1 mLoginHandlerUserSmsCodeClickAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.LoginHandler value;
        public OnClickListenerImpl1 setValue(com.velneria.activity.login.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to userSmsCodeClick. The handler is never null here for the same reason as
            // in OnClickListenerImpl0.
            this.value.userSmsCodeClick(arg0);
        }
    }
}
