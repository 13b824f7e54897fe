/*
 * Base for analysis tabs whose result type is T. The subclass view goes into the analysis child
 * layout, which in turn goes into the date-navigation frame. Results enter through handlerResult,
 * which switches to the UI thread, dismisses progress, and calls refreshView with the data, or
 * with null on failure. Overrides of refreshView are expected to call super, which clears
 * baseViewList. They then add rows styled by setBaseViewStyle and call setBaseViewLayout to show
 * them. loadData does nothing here, and the date type comes from the fragment's bundle.
 */
package com.velneria.activity.trip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.analysis.MonthAnalysisLogic;
import com.renvenix.golo3.databinding.TripAnslysisChildFragmentLayoutBinding;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseTripOtherStatisticsFragment<T> extends BaseTripStatisticsFragment {

    protected List<BaseView> baseViewList;
    protected TripAnslysisChildFragmentLayoutBinding mBinding;
    protected MonthAnalysisLogic logic;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logic = new MonthAnalysisLogic(context);
        // Created on attach and reused across refreshes; refreshView clears it.
        baseViewList = new ArrayList<>();
    }

    /**
     * Wraps twice. The given view goes into baseViewLayout of the analysis child layout, and that
     * layout's contentLayout is passed to the base loadView. The base frame's root is returned.
     */
    protected View loadView(View view) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.trip_anslysis_child_fragment_layout, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
        mBinding.baseViewLayout.addView(view,lp);
        return super.loadView(mBinding.contentLayout);
    }

    /**
     * Each unit substring is drawn at sp_20 in the six_stream_jing colour. The tip layout is made
     * visible here and is not hidden anywhere in this class.
     */
    protected void setTip(String value,String... unit) {
        float sizeId = WindowUtils.getSp(R.dimen.sp_20);
        int colorId = WindowUtils.getColor(R.color.six_stream_jing);
        SpannableText spannableText = new SpannableText(value).getSizeSpannable(sizeId, unit)
                .getColorSpannable(colorId, unit);
        mBinding.tipText.setText(spannableText.builder());
        mBinding.tipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Safe to call from a non-UI thread, because the work is posted with runOnUiThread. If the
     * fragment has no activity, nothing runs and the progress dialog is left as is.
     */
    protected void handlerResult(ServerBean<T> sb) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            dismissProgressDialog();
            if (sb.isSuc()) {
                refreshView(sb.getData());
            } else {
                // Code -9996 shows "暂無数据" (no data yet), and any other failure shows "加载失败" (load
                // failed).
                if (sb.getCode() == -9996) {
                    showToast("暂无数据");
                } else {
                    showToast("加载失败");
                }
                // Overrides of refreshView must accept null, which is passed on every failure.
                refreshView(null);
            }
        });
    }

    protected void refreshView(T data) {
        baseViewList.clear();
    }

    /**
     * Old rows are removed first. An empty list hides the container, and a non-empty list shows it
     * and adds the rows with no click listener.
     */
    protected void setBaseViewLayout() {
        mBinding.staticDatas.removeAllViews();
        if(baseViewList.isEmpty()) mBinding.staticDatas.setVisibility(View.GONE);
        else {
            mBinding.staticDatas.setVisibility(View.VISIBLE);
            BaseViewUtils.addItems(context,baseViewList,mBinding.staticDatas,null);
        }
    }

    @Override
    protected int getDateType() {
        // Reads "date_type" from the fragment arguments, and gives 0 if the key is absent.
        return bundle.getInt("date_type",0);
    }

    /**
     * Same styling as the mileage tab's rows: an sp_24 value in color_333333, with each unit at
     * sp_14 in color_999999 on a new right-hand TextView.
     */
    protected void setBaseViewStyle(BaseView baseView, String text, String... unit) {
        TextView textView = new TextView(context);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BarlowCondensed-BoldItalic.ttf"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,WindowUtils.getSp(R.dimen.sp_24));
        baseView.right(textView).rightColor(WindowUtils.getColor(R.color.color_333333));
        textView.setText(text);
        SpannableText sp = new SpannableText(text);
        sp.getSizeSpannable(WindowUtils.getSp(com.chad.library.R.dimen.sp_14), unit).getColorSpannable(WindowUtils.getColor(R.color.color_999999),unit);
        textView.setText(sp.builder());
    }
}
