/*
 * Shows a BusinessDetailInfo on the shop-info screen: name, address, phone and service text go
 * into TextViews, and the company_face url goes into the head image through ImageLoader. Four
 * views are found by id only and are never written here: the action button, the navigation text,
 * the call text and the service layout. setBusinessInfo sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock; when either bit is set, it
 * reads five public fields of the info object and pushes them to the views.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.business.BusinessDetailInfo;
import com.renvenix.golo3.general.six.utils.ImageLoader;

public class ActivityShopinfoBindingImpl extends ActivityShopinfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These entries fill slots 6 to 9 with views located by id, while slots 1 to 5 hold views with
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navi_text, 6);
    sViewsWithIds.put(R.id.call_phone_text, 7);
    sViewsWithIds.put(R.id.service_layout, 8);
    sViewsWithIds.put(R.id.action_btn, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityShopinfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has ten slots: the root ConstraintLayout at 0, head image 1, name 2, address 3,
    // phone 4, service text 5, then slots 6 to 9 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityShopinfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[8]
        );
    // Only the five tagged views and the root have their tags cleared. The id-only views keep
    // theirs.
    this.addressText.setTag(null);
    this.headImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.serviceIntroductionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites any pending bit. 0x2 still passes the 0x3 test, so every bound view is
        // refreshed.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the single id this binding handles. For any other id it returns false and leaves
    // mBusinessInfo unchanged.
    if (3 == variableId) {
      setBusinessInfo((com.renvenix.golo3.business.logic.business.BusinessDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBusinessInfo(@Nullable BusinessDetailInfo BusinessInfo) {
    this.mBusinessInfo = BusinessInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then zeroing under the lock lets a setter call made during binding schedule
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String businessInfoAddress = null;
    java.lang.String businessInfoCompanyFace = null;
    java.lang.String businessInfoIntensiveCars = null;
    java.lang.String businessInfoContactPhone = null;
    java.lang.String businessInfoPubName = null;
    com.renvenix.golo3.business.logic.business.BusinessDetailInfo businessInfo = mBusinessInfo;

    if ((dirtyFlags & 0x3L) != 0) {



      // The fields are read directly rather than through getters. A null info leaves all five
      // values null, which clears the texts and sends a null url to ImageLoader.
      if (businessInfo != null) {
        // read businessInfo.address
        businessInfoAddress = businessInfo.address;
        // read businessInfo.company_face
        businessInfoCompanyFace = businessInfo.company_face;
        // read businessInfo.intensive_cars
        businessInfoIntensiveCars = businessInfo.intensive_cars;
        // read businessInfo.contact_phone
        businessInfoContactPhone = businessInfo.contact_phone;
        // read businessInfo.pub_name
        businessInfoPubName = businessInfo.pub_name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.addressText, businessInfoAddress);
      ImageLoader.loadImage(this.headImage, businessInfoCompanyFace, AppCompatResources.getDrawable(headImage.getContext(), R.drawable.ic_default_shop_head));
      TextViewBindingAdapter.setText(this.nameText, businessInfoPubName);
      TextViewBindingAdapter.setText(this.phoneText, businessInfoContactPhone);
      // The service introduction view shows the intensive_cars field.
      TextViewBindingAdapter.setText(this.serviceIntroductionText, businessInfoIntensiveCars);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): businessInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
