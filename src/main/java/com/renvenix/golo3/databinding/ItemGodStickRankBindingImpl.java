/*
 * Renders a RankInfo into a ranking row. Construction maps ten views, hands seven to the base
 * class, keeps the root, the praise icon and the like-count text privately, and schedules a first
 * pass. setRankInfo, or setVariable with id 27, stores the entry, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits, reads like count, like state, nickname,
 * rank and thumb, and chooses the praise icon and count colour from the like state. It then writes
 * the head image, icon, count, rank and name together.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ItemGodStickRankBindingImpl extends ItemGodStickRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four views have ids but no expressions and land in slots 6 to 9, after the
        // expression views in 0 to 5, so mapBindings needs a size of 10.
        sViewsWithIds.put(R.id.rank_layout, 6);
        sViewsWithIds.put(R.id.rank_out_bg, 7);
        sViewsWithIds.put(R.id.praise_layout, 8);
        sViewsWithIds.put(R.id.rank_detail, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGodStickRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemGodStickRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to headView 2, praiseLayout 8, rankDetail 9, rankLayout 6, rankNum 1,
        // rankOutBg 7 and userName 3, matching the base constructor's parameter order; slots 4 and
        // 5 are kept here as the praise icon and the count.
        super(bindingComponent, root, 0
                , (com.renvenix.golo3.general.widget.RoundImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.headView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rankNum.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x2 alone still passes the 0x3 test, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of rankInfo
        if (27 == variableId) {
            setRankInfo((com.renvenix.golo3.business.logic.trip.RankInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable com.renvenix.golo3.business.logic.trip.RankInfo RankInfo) {
        this.mRankInfo = RankInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entry is read once here; a setRankInfo during the pass sets 0x1 again and is shown
        // by the next pass.
        com.renvenix.golo3.business.logic.trip.RankInfo rankInfo = mRankInfo;
        java.lang.String rankInfoLike_count = null;
        boolean rankInfoIsLike = false;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableIcPraiseSelectedMboundView4AndroidDrawableIcPraise = null;
        java.lang.String rankInfoNick_name = null;
        java.lang.String integerToStringRankInfoRank = null;
        java.lang.String rankInfoThumb = null;
        // These defaults apply when rankInfo is null: not liked, rank 0 and null strings.
        int rankInfoRank = 0;
        int mboundView5AndroidColorColor03B097Mboundv = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (rankInfo != null) {
                    // read rankInfo.like_count
                    rankInfoLike_count = rankInfo.like_count;
                    // read rankInfo.isLike
                    rankInfoIsLike = rankInfo.isLike();
                    // read rankInfo.nick_name
                    rankInfoNick_name = rankInfo.getNick_name();
                    // read rankInfo.getRank()
                    rankInfoRank = rankInfo.getRank();
                    // read rankInfo.getThumb()
                    rankInfoThumb = rankInfo.getThumb();
                }
                // The branch bits go only into the local copy, per the flag mapping at the end;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(rankInfoIsLike) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read String.valueOf(rankInfo.getRank())
                integerToStringRankInfoRank = java.lang.String.valueOf(rankInfoRank);


                // Liked entries colour the count with color_03B097 and others with color_9FA5B4,
                // each resolved against mboundView5.
                if (rankInfoIsLike) {
                    mboundView5AndroidColorColor03B097Mboundv = getColorFromResource(mboundView5, R.color.color_03B097);
                } else {
                    mboundView5AndroidColorColor03B097Mboundv = getColorFromResource(mboundView5, R.color.color_9FA5B4);
                }
                // AppCompatResources resolves the drawable through AppCompat, which also covers
                // vector drawables on older platform versions; a null entry counts as not liked
                // and gets ic_praise.
                if (rankInfoIsLike) {
                    // read @drawable/ic_praise_selected
                    mboundView4AndroidDrawableIcPraiseSelectedMboundView4AndroidDrawableIcPraise = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_praise_selected);
                } else {
                    // read @drawable/ic_praise
                    mboundView4AndroidDrawableIcPraiseSelectedMboundView4AndroidDrawableIcPraise = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_praise);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumb value and the square_default_head drawable, resolved anew on each pass, go
            // to ImageLoader.loadImage together with headView.
            com.renvenix.golo3.general.six.utils.ImageLoader.loadImage(this.headView, rankInfoThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headView.getContext(), R.drawable.square_default_head));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableIcPraiseSelectedMboundView4AndroidDrawableIcPraise);
            // Text and colour are set in the same pass, so a change in isLike flips both the icon
            // and the count colour in one rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rankInfoLike_count);
            this.mboundView5.setTextColor(mboundView5AndroidColorColor03B097Mboundv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankNum, integerToStringRankInfoRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, rankInfoNick_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankInfo
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): !rankInfo.isLike()
        flag 3 (0x8L), flag 5 (0x20L): rankInfo.isLike()
    flag mapping end*/
}
