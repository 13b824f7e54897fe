/*
 * Base for ViewPager page fragments that wrap their content in a frame with a hidden error panel.
 * onAttach reads the page index from bundle if bundle was set before attach. loadView inflates or
 * takes the body view, stacks an error overlay above it, and exposes the overlay's layout, image,
 * text and underlined guide link through protected fields. Tapping the guide calls
 * OnClickToListener.onClickRefresh when its text is the refresh prompt, then errorMessClick for
 * subclass handling.
 */
package com.renvenix.golo3.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;

public abstract class ViewPagerFragment extends BaseFragment {

    /**
     * 当前ViewPager中tilte对应的索引值
     */
    public static final String BUNDLE_INDEX_KEY = "BUNDLE_INDEX_KEY";
    public static final String BUNDLE_ID_KEY = "ID";
    public static final String BUNDLE_CAR_GROUP_DATE = "BUNDLE_CAR_GROUP_DATE";
    protected Bundle bundle;
    /**
     * 记录当前Fragment初始化时对应的索引值
     */
    protected int curFragmentIndex;
    /**
     * 主体内容
     */
    protected View bodyView;

    protected RelativeLayout errLayout;

    protected ImageView err_tishi_img;

    protected TextView err_guide_text;

    protected TextView err_tishi_text;
    protected ViewPagerFragment() {
    }



    /**
     * 重写OnAttach方法，获取传递过来的参数值
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without the bundle or the key, curFragmentIndex keeps its default of 0.
        if (bundle != null) {
            if (bundle.containsKey(BUNDLE_INDEX_KEY)) {
                curFragmentIndex = bundle.getInt(BUNDLE_INDEX_KEY);
            }
        }
    }

    /**
     * 加载视图
     * 
     * @param layoutId
     *            布局Id
     * @param root
     *            parent
     * @param context
     */
    protected View loadView(int layoutId, ViewGroup root, Context context) {
        // With attachToRoot false, root only supplies layout params. The view is added to the
        // wrapping frame in the other overload instead.
        View bodyView = LayoutInflater.from(context).inflate(layoutId, root, false);
       return loadView(bodyView,context);
    }

    protected View loadView(View bodyView, Context context) {
        // A null body returns null and leaves bodyView and the error fields unassigned.
        if (bodyView == null) {
            return null;
        }
        this.bodyView = bodyView;

        FrameLayout content = new FrameLayout(context);
        content.addView(bodyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the body, the error view draws above it, but it starts as GONE.
        View errView = LayoutInflater.from(context).inflate(R.layout.framement_base_progress_layout, null, true);
        errLayout=(RelativeLayout)errView.findViewById(R.id.err_tishi_layout);
        err_tishi_img=(ImageView) errView.findViewById(R.id.err_tishi_img);
        err_tishi_text= (TextView) errView.findViewById(R.id.err_tishi_text);
        err_guide_text=(TextView)errView.findViewById(R.id.err_guide_text);
        err_guide_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );// 下划线
        errView.setVisibility(View.GONE);
        content.addView(errView);
        err_guide_text.setOnClickListener(v -> {
            TextView tv = (TextView) v;
            if (tv == null) return;
            String tip = tv.getText().toString();
            // Only the refresh prompt triggers onClickRefresh. Any other guide text reaches only
            // errorMessClick, which runs on every tap.
            if (tip.equals(getString(R.string.cargroup_infomation_click_refresh))){
                if(clickListener!=null){
                    clickListener.onClickRefresh();
                }
            }
            errorMessClick(tv);
        });
        return content;
    }

    /**
     * 多种类型错误tip
     * */
    protected void errorMessClick(TextView v){

    }

public interface OnClickToListener{
    void onClickRefresh();

}
/**
 * Checked for null before use, so no refresh callback fires while it is unset.
 */
private OnClickToListener clickListener;
}
