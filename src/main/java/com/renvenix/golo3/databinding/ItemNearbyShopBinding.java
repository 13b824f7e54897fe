/*
 * Declares the eight views and the Shop variable of the item_nearby_shop layout: address,
 * distance, name, nav, phone and service-count TextViews, a RoundImageView and a service
 * LinearLayout. Callers create it through the static inflate methods, which inflate that layout,
 * or through bind for a view already inflated from it. The subclass implements setShop and writes
 * the shop's values into some of these views.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Shop;
import com.renvenix.golo3.general.widget.RoundImageView;

public abstract class ItemNearbyShopBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final RoundImageView headImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView navText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final TextView serviceNum;
    /**
     * Read by the subclass's binding pass; null is allowed, and the texts are then written from
     * empty values.
     */
    @Bindable
    protected Shop mShop;

    /**
     * The constructor parameters follow the field order here, not the slot order of the subclass's
     * mapping array.
     */
    protected ItemNearbyShopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText,
            TextView distanceText, RoundImageView headImage, TextView nameText, TextView navText, TextView phoneText,
            LinearLayout serviceLayout, TextView serviceNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.headImage = headImage;
        this.nameText = nameText;
        this.navText = navText;
        this.phoneText = phoneText;
        this.serviceLayout = serviceLayout;
        this.serviceNum = serviceNum;
    }

    public abstract void setShop(@Nullable Shop item);

    @Nullable
    public Shop getShop() {
        return mShop;
    }

    /**
     * Passes the default component from DataBindingUtil to the deprecated overload, which inflates
     * R.layout.item_nearby_shop; attachToRoot true adds the root to the given parent.
     */
    @NonNull
    public static ItemNearbyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_shop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * view.
     */
    @NonNull
    public static ItemNearbyShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyShopBinding>inflateInternal(inflater, R.layout.item_nearby_shop, null, false, component);
    }

    /**
     * The view must have been inflated from item_nearby_shop; the binding found for it is cast to
     * this type.
     */
    public static ItemNearbyShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNearbyShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNearbyShopBinding)bind(component, view, R.layout.item_nearby_shop);
    }
}
