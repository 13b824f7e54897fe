/*
 * Declares typed handles for the eight views of control_activity_pay_layout, plus static entry
 * points that create a binding for it. inflate builds the view tree from that layout through the
 * data-binding runtime with the default component, while bind wraps a tree that already exists.
 * Both return the concrete subclass. The fields are final and filled once by that subclass's
 * constructor, so callers read views from them instead of looking them up by id.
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

public abstract class ControlActivityPayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView add;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView jianshao;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView payPriceText;
    @NonNull
    public final android.widget.TextView payText;
    @NonNull
    public final android.widget.TextView price;

    protected ControlActivityPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView add
        , android.widget.TextView count
        , android.widget.ImageView image
        , android.widget.ImageView jianshao
        , android.widget.TextView name
        , android.widget.TextView payPriceText
        , android.widget.TextView payText
        , android.widget.TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given; the subclass passes views cast from its bindings array
        // in exactly this parameter order, so adding a view means changing both signatures
        // together.
        this.add = add;
        this.count = count;
        this.image = image;
        this.jianshao = jianshao;
        this.name = name;
        this.payPriceText = payPriceText;
        this.payText = payText;
        this.price = price;
    }

    @NonNull
    public static ControlActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ControlActivityPayLayoutBinding>inflateInternal(inflater, R.layout.control_activity_pay_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, that parent's layout params are applied to the inflated root;
        // attachToRoot decides whether the tree is also added to root immediately.
        return ViewDataBinding.<ControlActivityPayLayoutBinding>inflateInternal(inflater, R.layout.control_activity_pay_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ControlActivityPayLayoutBinding bind(@NonNull View view) {
        // The view must be the root of control_activity_pay_layout; the result is cast to this
        // type.
        return (ControlActivityPayLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.control_activity_pay_layout);
    }
}
