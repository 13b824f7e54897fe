/*
 * Abstract binding for the car_insepction_process_item_db layout that exposes a time TextView and
 * a content TextView along with a data variable of type ContentItem. The subclass implements
 * setData, and getData returns the stored value. The static factories pass the default
 * DataBindingComponent with this layout id to the ViewDataBinding helpers.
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

public abstract class CarInsepctionProcessItemDbBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Stores the last item passed to setData, or null before any call or after null is set. The
     * subclass reads it during executeBindings.
     */
    @Nullable
    protected com.velneria.activity.car.diag.ContentItem mData;

    protected CarInsepctionProcessItemDbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , android.widget.TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.timeText = timeText;
    }

    /**
     * CarInsepctionProcessItemDbBindingImpl stores the item, flags it dirty and requests a rebind.
     * The TextViews change on the following binding pass, not within this call.
     */
    public abstract void setData(@Nullable com.velneria.activity.car.diag.ContentItem data);

    @Nullable
    public com.velneria.activity.car.diag.ContentItem getData() {
        // Returns the stored reference as is, which may be null.
        return mData;
    }

    @NonNull
    public static CarInsepctionProcessItemDbBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CarInsepctionProcessItemDbBinding>inflateInternal(inflater, R.layout.car_insepction_process_item_db, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInsepctionProcessItemDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarInsepctionProcessItemDbBinding>inflateInternal(inflater, R.layout.car_insepction_process_item_db, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarInsepctionProcessItemDbBinding bind(@NonNull View view) {
        return (CarInsepctionProcessItemDbBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.car_insepction_process_item_db);
    }
}
