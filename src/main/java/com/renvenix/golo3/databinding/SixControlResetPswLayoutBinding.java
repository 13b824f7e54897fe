/*
 * Binding base for six_control_reset_psw_layout, exposing three EditTexts (phone, code, psw) and
 * two TextViews (sendCode, complete). These are final fields that the subclass constructor sets
 * once. There are no variables. The layout is reached through two default-component inflate
 * methods and one bind method, each passing this layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixControlResetPswLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText code;
    @NonNull
    public final android.widget.TextView complete;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.EditText psw;
    @NonNull
    public final android.widget.TextView sendCode;

    /**
     * Parameters come in alphabetical field order, not layout order. The subclass must pass the
     * bindings slots in this same positional order.
     */
    protected SixControlResetPswLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText code
        , android.widget.TextView complete
        , android.widget.EditText phone
        , android.widget.EditText psw
        , android.widget.TextView sendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.complete = complete;
        this.phone = phone;
        this.psw = psw;
        this.sendCode = sendCode;
    }

    @NonNull
    public static SixControlResetPswLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since nothing is added to a parent.
        return ViewDataBinding.<SixControlResetPswLayoutBinding>inflateInternal(inflater, R.layout.six_control_reset_psw_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixControlResetPswLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixControlResetPswLayoutBinding>inflateInternal(inflater, R.layout.six_control_reset_psw_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixControlResetPswLayoutBinding bind(@NonNull View view) {
        // Requires the root view of this layout.
        return (SixControlResetPswLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_control_reset_psw_layout);
    }
}
