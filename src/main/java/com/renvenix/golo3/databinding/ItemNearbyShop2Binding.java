/*
 * Declares the views and the SearchBusinessInfo variable of the item_nearby_shop2 layout: an
 * address, distance and name TextView and a RoundImageView. Instances come from the static inflate
 * methods, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * The subclass implements setBusinessInfo2 and copies the company's fields into these views.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.business.SearchBusinessInfo;
import com.renvenix.golo3.general.widget.RoundImageView;

public abstract class ItemNearbyShop2Binding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final RoundImageView headImage;
    @NonNull
    public final TextView nameText;
    /**
     * Read by the subclass's binding pass; null is allowed, and the subclass then writes null
     * texts and a zero distance.
     */
    @Bindable
    protected SearchBusinessInfo mBusinessInfo2;

    protected ItemNearbyShop2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText,
            TextView distanceText, RoundImageView headImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.headImage = headImage;
        this.nameText = nameText;
    }

    public abstract void setBusinessInfo2(@Nullable SearchBusinessInfo item);

    @Nullable
    public SearchBusinessInfo getBusinessInfo2() {
        return mBusinessInfo2;
    }

    /**
     * Supplies the default component from DataBindingUtil and delegates to the deprecated overload
     * that performs the inflation; attachToRoot true adds the root to the given parent.
     */
    @NonNull
    public static ItemNearbyShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_shop2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller is responsible for adding the
     * returned root view.
     */
    @NonNull
    public static ItemNearbyShop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyShop2Binding>inflateInternal(inflater, R.layout.item_nearby_shop2, null, false, component);
    }

    /**
     * Expects a view inflated from item_nearby_shop2; the binding found for it is cast to this
     * type.
     */
    public static ItemNearbyShop2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNearbyShop2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNearbyShop2Binding)bind(component, view, R.layout.item_nearby_shop2);
    }
}
