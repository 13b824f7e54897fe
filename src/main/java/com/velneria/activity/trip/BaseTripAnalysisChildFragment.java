/*
 * Base for one month's page of a trip analysis. On attach it reads the month from its arguments
 * and the current vehicle's serial number. loadView wraps a subclass view in a shared layout that
 * also has a tip line. Data loads lazily: the first time the page becomes visible, refreshUI calls
 * loadData, which here only shows the progress dialog. handlerResult closes the dialog on the UI
 * thread and passes successful data to refreshView, which is empty here.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.databinding.TripAnslysisChildFragmentLayoutBinding;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.analysis.MonthAnalysisLogic;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.SpannableText;

public class BaseTripAnalysisChildFragment<T> extends BaseFragment {

    protected TripAnslysisChildFragmentLayoutBinding mBinding;
    protected MonthAnalysisLogic logic;
    protected String date;
    protected String serial_no;
    /**
     * Set only on success, so a failed load is tried again the next time the page becomes visible.
     */
    private boolean isLoad;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A yyyy-MM month string, as put in by BaseTripAnalysisFragment.
        date = bundle.getString("DATE");
        serial_no = VehicleLogic.getInstance().getCurrentCarCord().getSerial_no();
        logic = new MonthAnalysisLogic(context);
    }

    /**
     * The given view is added at full width and wrapped height inside baseViewLayout. The shared
     * layout's root, not the given view, is what gets returned.
     */
    protected View loadView(View view) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.trip_anslysis_child_fragment_layout, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBinding.baseViewLayout.addView(view, params);
        return mBinding.getRoot();
    }

    /**
     * The same color arguments go to both span calls, together with a 20sp size and the
     * six_stream_jing colour.
     */
    protected void setTip(String text, String... color) {
        int size = resources.getDimensionPixelSize(R.dimen.sp_20);
        int mColor = ContextCompat.getColor(context, R.color.six_stream_jing);
        SpannableText spannableText = new SpannableText(text).getSizeSpannable(size, color).getColorSpannable(mColor, color);
        mBinding.tipText.setText(spannableText.builder());
    }

    protected void loadData() {
        showProgressDialog(R.string.loading, null);
    }

    protected void handlerResult(ServerBean<T> bean) {
        // The result is handled on the UI thread; a result that arrives after the fragment is
        // detached is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            dismissProgressDialog();
            if (bean.isSuc()) {
                isLoad = true;
                T data = bean.getData();
                // A successful reply with no data still shows the toast and then calls refreshView
                // with null, so overrides must accept null.
                if (data == null) {
                    showToast("暂无数据");
                }
                refreshView(data);
            } else {
                showToast("加载失败");
            }
        });
    }

    protected void refreshView(T data) {
    }

    @Override
    protected void refreshUI(boolean isVisibleToUser) {
        super.refreshUI(isVisibleToUser);
        if (isVisibleToUser && !isLoad) {
            loadData();
        }
    }

}
