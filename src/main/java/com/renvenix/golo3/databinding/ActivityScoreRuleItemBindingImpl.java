/*
 * Fills a score-rule row from a ScoreRule: the name and integral TextViews get text, and the icon
 * ImageView gets an image from the rule's url through ImageLoader. The button TextView is found
 * only by its id and is never written here. setScoreRule sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings swaps the flags to zero under the lock and redraws the three views when
 * either bit is set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.score.ScoreRule;
import com.renvenix.golo3.general.six.utils.ImageLoader;

public class ActivityScoreRuleItemBindingImpl extends ActivityScoreRuleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps btn_text to slot 4 so that mapBindings finds that view by id, since it has no binding
    // expression.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_text, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityScoreRuleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: root at 0, icon 1, name 2, integral 3 and button 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityScoreRuleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Only views found through binding tags have their tags cleared. btnText is skipped because it
    // was found by id.
    this.iconImg.setTag(null);
    this.integralText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending 0x1 bit is overwritten. However, 0x2 alone still passes the 0x3 test, so a
        // full redraw follows.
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
    // 30 is the one id this binding answers to. Other ids return false without touching
    // mScoreRule.
    if (30 == variableId) {
      setScoreRule((ScoreRule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScoreRule(@Nullable ScoreRule ScoreRule) {
    this.mScoreRule = ScoreRule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setScoreRule call arriving while views are updated sets a
      // new bit and triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String scoreRuleName = null;
    java.lang.String scoreRuleShowIntergral = null;
    java.lang.String scoreRuleUrl = null;
    com.renvenix.golo3.business.logic.score.ScoreRule scoreRule = mScoreRule;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null rule leaves name, integral and url null, so the texts are cleared and ImageLoader
      // receives a null url.
      if (scoreRule != null) {
        // read scoreRule.name
        scoreRuleName = scoreRule.getName();
        // read scoreRule.showIntergral
        scoreRuleShowIntergral = scoreRule.getShowIntergral();
        // read scoreRule.url
        scoreRuleUrl = scoreRule.getUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The shop_default_head drawable is looked up from the icon's own context on every pass,
      // even when a url is present.
      ImageLoader.loadImage(this.iconImg, scoreRuleUrl, AppCompatResources.getDrawable(iconImg.getContext(), R.drawable.shop_default_head));
      TextViewBindingAdapter.setText(this.integralText, scoreRuleShowIntergral);
      TextViewBindingAdapter.setText(this.nameText, scoreRuleName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreRule
        flag 1 (0x2L): null
    flag mapping end*/
}
