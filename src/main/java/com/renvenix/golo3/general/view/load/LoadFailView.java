/*
 * Builds the view shown when loading fails: the Builder collects a message, image, retry button,
 * button background or a custom view, and build() passes itself to the constructor, which inflates
 * the layout and applies those settings. A custom view is centered and the default hint, image and
 * button block is hidden; otherwise that block is filled in and a global layout listener watches
 * the parent's size. When the parent's size changes, refreshSize narrows the hint to the parent's
 * width and shrinks the image so the block fits within four fifths of the parent's height. It also
 * restores the last shrunk size when the block fits again.
 */
package com.renvenix.golo3.general.view.load;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.SixNoDataLayoutBinding;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

public class LoadFailView implements ILoadFailView {
    /**
     * Static, so it is shared by every instance; it holds the horizontal padding given to the hint
     * when refreshSize narrows it.
     */
    private static int padding;
    private Builder builder;
    private SixNoDataLayoutBinding binding;
    public LoadFailView(Builder builder) {
        // Zero means not yet resolved; the first instance reads the dimension and later instances
        // reuse it.
        if(padding == 0){
            padding = (int) WindowUtils.getDip(R.dimen.dp_20);
        }
        this.builder = builder;
        // Inflated without a parent so LoadViewManager can add the root to its own container
        // later.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context),R.layout.six_no_data_layout,null,false);
        // A custom view takes precedence, and the builder's message, image and button settings are
        // then ignored.
        if (builder.customView != null) {
            binding.defaultLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.noDataLayout.addView(builder.customView, layoutParams);
        } else {
            binding.defaultLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(builder.msg)) {
                binding.txtHint.setVisibility(View.VISIBLE);
                binding.txtHint.setText(builder.msg);
            }
            // Runs after the plain message, so when both are set the spannable text wins; the link
            // movement method lets clickable spans in it react to taps.
            if (builder.spannableStringBuilder != null) {
                binding.txtHint.setVisibility(View.VISIBLE);
                binding.txtHint.setText(builder.spannableStringBuilder);
                binding.txtHint.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (StringUtils.isEmpty(builder.msg) && builder.spannableStringBuilder == null) {
                binding.txtHint.setVisibility(View.GONE);
            }
            // Zero means no image; hiding it also makes refreshSize skip the image scaling.
            if (builder.errorDrawableId != 0) {
                binding.noDataImage.setVisibility(View.VISIBLE);
                binding.noDataImage.setImageResource(builder.errorDrawableId);
            } else {
                binding.noDataImage.setVisibility(View.GONE);
            }
            // The retry button appears only when a listener is set, using the builder's label or a
            // fixed default, and it keeps its layout background unless btnBg is nonzero.
            if (builder.tryClick != null) {
                binding.txtEvaluate.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(builder.btnMsg)) {
                    binding.txtEvaluate.setText(builder.btnMsg);
                } else {
                    binding.txtEvaluate.setText("重新加载");
                }
                if(builder.btnBg != 0){
                    binding.txtEvaluate.setBackgroundResource(builder.btnBg);
                }
                binding.txtEvaluate.setOnClickListener(builder.tryClick);
            }else{
                binding.txtEvaluate.setVisibility(View.GONE);
            }
            // Fires on every layout pass, so the parent size is compared with parentWH and
            // refreshSize runs only on the first pass after attachment and after a real size
            // change; before the root is attached its parent is null and nothing happens.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(()->{
                L.i("onViewAttachedToWindow","addOnGlobalLayoutListener");
                View parent = (View) binding.getRoot().getParent();
                if( parent != null){
                    int[] newWH = new int[]{parent.getWidth(),parent.getHeight()};
                    synchronized (getClass()){
                        if(parentWH == null || (parentWH[0] != newWH[0] || parentWH[1] != newWH[1])){
                            parentWH = newWH;
                            refreshSize(binding.getRoot());
                        }
                    }
                }
            });
        }
    }
    /**
     * Last parent width and height seen by the layout listener; null until the first pass with a
     * parent.
     */
    private int[] parentWH;
    /**
     * Image size measured the last time the image was shrunk; null until then, and used to undo
     * the shrink.
     */
    private int[] imageWH;
    /**
     * Measures the default block and resizes the hint and image against the current parent size;
     * the layout listener calls it only when the root has a parent.
     */
    private void refreshSize(View noDataLayout){
        View parent = (View) noDataLayout.getParent();
        int[] parentSize = new int[]{parent.getWidth(),parent.getHeight()};
        int[] childSize = WindowUtils.getViewWidhAndHeight(binding.defaultLayout);
        L.i("refreshSize","screen", WindowUtils.getScreenWidthAndHeight()[1]);
        L.i("refreshSize","screen-status", WindowUtils.getDisplayWidthAndHeight((Activity) builder.context)[1]);
        L.i("refreshSize","parent",parentSize[0] + "-" + parentSize[1]);
        L.i("refreshSize","child",childSize[0] + "-" + childSize[1]);
        // If the block is wider than the parent, the hint is forced to the parent's width with
        // padding on both sides so its text wraps instead of overflowing.
        if(childSize[0] > parentSize[0]){
            ViewGroup.LayoutParams lp = binding.txtHint.getLayoutParams();
            lp.width = parentSize[0];
            binding.txtHint.setPadding(padding,0,padding,0);
            binding.txtHint.setLayoutParams(lp);
        }
        // Without an image only the width check applies.
        if(binding.noDataImage.getVisibility() == View.GONE){
            //没有图片
            return;
        }
        // Example: parent height 1000 gives x = 800; a block 900 high overflows by y = 100; a
        // 400x300 image gives rate 100/300, width 400 - 133 = 266 and height 200, so the image
        // loses the overflow in height and the same share of its width.
        float x = (float) parentSize[1] / 5f * 4f;
        if(childSize[1] > x){
            float y = childSize[1] - x;
            if(y > 0){
                imageWH = WindowUtils.getViewWidhAndHeight(binding.noDataImage);
                float rate = y / imageWH[1];
                float z = imageWH[0] - imageWH[0] * rate;
                ViewGroup.LayoutParams ll = binding.noDataImage.getLayoutParams();
                ll.width = (int) z;
                ll.height = (int) (imageWH[1] - y);
                binding.noDataImage.setLayoutParams(ll);
            }
        }else{
            // The block fits again, so the image gets back the size recorded before the last
            // shrink, if any.
            if(imageWH != null){
                ViewGroup.LayoutParams ll = binding.noDataImage.getLayoutParams();
                ll.width = imageWH[0];
                ll.height = imageWH[1];
                binding.noDataImage.setLayoutParams(ll);
            }
        }
    }
    @Override
    public View getView(){
        return binding.getRoot();
    }

    @Override
    public String getMsg() {
        if(this.builder != null){
            return this.builder.msg;
        }
        return "";
    }

    /**
     * Fluent options for LoadFailView; zero or null fields mean the option was not set, and each
     * setter returns the builder for chaining.
     */
    public static class Builder{
        private int errorDrawableId;
        private String msg;
        private String btnMsg;
        private int btnBg;
        private SpannableStringBuilder spannableStringBuilder;
        private Context context;
        private View.OnClickListener tryClick;
        private View customView;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resource-id overloads resolve the string through the builder's context and delegate to
         * the String version.
         */
        public Builder errorMsg(int msg){
            return errorMsg(context.getString(msg));
        }
        public Builder errorMsg(String msg){
            this.msg = msg;
            return this;
        }
        public Builder errorMsg(SpannableStringBuilder spannableStringBuilder){
            this.spannableStringBuilder = spannableStringBuilder;
            return this;
        }
        public Builder errorDraw(int errorDrawableId){
            this.errorDrawableId = errorDrawableId;
            return this;
        }
        public Builder errorBtnMsg(int res){
            return errorBtnMsg(context.getString(res));
        }
        public Builder errorBtnMsg(String msg){
            this.btnMsg = msg;
            return this;
        }
        public Builder errorBtnBg(int drawRes){
            this.btnBg = drawRes;
            return this;
        }
        public Builder customView(View view){
            customView = view;
            return this;
        }
        /**
         * Inflates the layout without a parent, then stores it as the custom view.
         */
        public Builder customView(int res){
            return customView(LayoutInflater.from(context).inflate(res,null));
        }
        public Builder onCLick(View.OnClickListener onClickListener){
            this.tryClick = onClickListener;
            return this;
        }
        /**
         * Each call inflates a new view, so building twice gives two independent fail views.
         */
        public LoadFailView build(){
            return new LoadFailView(this);
        }
    }
}
