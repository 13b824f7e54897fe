/*
 * Declares the views of the shop-info layout and a BusinessDetailInfo variable whose setter a
 * subclass provides. The nine view fields are filled once through the constructor. The inflate and
 * bind overloads all resolve to the activity_shopinfo layout and supply the default
 * DataBindingComponent when the caller gives none.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.business.BusinessDetailInfo;

public abstract class ActivityShopinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView callPhoneText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView naviText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView serviceIntroductionText;

  @NonNull
  public final LinearLayout serviceLayout;

  /**
   * Holds the last value given to setBusinessInfo. It is null until the first call and is returned
   * unchanged by getBusinessInfo.
   */
  @Bindable
  protected BusinessDetailInfo mBusinessInfo;

  /**
   * The parameter order is fixed. A subclass must pass each mapped view in the matching position,
   * or same-typed fields such as the TextViews would hold the wrong widgets.
   */
  protected ActivityShopinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtn, TextView addressText, TextView callPhoneText, ImageView headImage,
      TextView nameText, TextView naviText, TextView phoneText, TextView serviceIntroductionText,
      LinearLayout serviceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.addressText = addressText;
    this.callPhoneText = callPhoneText;
    this.headImage = headImage;
    this.nameText = nameText;
    this.naviText = naviText;
    this.phoneText = phoneText;
    this.serviceIntroductionText = serviceIntroductionText;
    this.serviceLayout = serviceLayout;
  }

  /**
   * The implementation stores the info, marks it dirty and schedules a rebind. The view texts
   * change only on the next binding pass.
   */
  public abstract void setBusinessInfo(@Nullable BusinessDetailInfo businessInfo);

  @Nullable
  public BusinessDetailInfo getBusinessInfo() {
    return mBusinessInfo;
  }

  @NonNull
  public static ActivityShopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the new view is attached to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityShopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopinfoBinding>inflateInternal(inflater, R.layout.activity_shopinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityShopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached, and the caller must place it in a container.
    return ViewDataBinding.<ActivityShopinfoBinding>inflateInternal(inflater, R.layout.activity_shopinfo, null, false, component);
  }

  public static ActivityShopinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  public static ActivityShopinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding lookup return an instance of this type for an already
    // inflated view.
    return (ActivityShopinfoBinding)bind(component, view, R.layout.activity_shopinfo);
  }
}
