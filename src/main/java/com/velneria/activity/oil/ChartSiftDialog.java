/*
 * Shows a centered period picker whose radio buttons report a numeric period code to a listener
 * set through setChartSiftChange. onCreate builds the view with data binding and wires the cancel
 * button and the radio group, and onStart then sizes the window. The listener is kept in a field
 * and called directly on each check change, so it has to be set before the user picks an option.
 */
package com.velneria.activity.oil;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.DialogChartSiftBinding;
import com.renvenix.golo3.general.tools.DrawableUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.BaseDialog;

public class ChartSiftDialog extends BaseDialog {

    private DialogChartSiftBinding binding;
    private ChartSiftChange mRunnable;

    public ChartSiftDialog(Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chart_sift, null, false);
        // The same 12dp value rounds the white background here and sets the side margins of the
        // window in onStart.
        float radius = WindowUtils.getDip(R.dimen.dp_12);
        DrawableUtils.setRectangleGradient(binding.bgLayout, new float[]{radius}, Color.WHITE);
        binding.bnCancel.setOnClickListener(v -> this.dismiss());
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // period codes passed to the listener: 1 quarter, 2 half year, 3 year, 5 all
            switch (checkedId) {
                case R.id.rbTrimester:
                    mRunnable.onChange(1);
                    break;
                case R.id.rbHalf:
                    mRunnable.onChange(2);
                    break;
                case R.id.rbYear:
                    mRunnable.onChange(3);
                    break;
                case R.id.rbAll:
                    mRunnable.onChange(5);
                    break;
            }
        });
        // Back presses and outside taps are ignored, so the cancel button is the only way the
        // dialog closes. Picking a period leaves the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the screen width less 12dp on each side. For a 1080px screen where 12dp is
        // 36px, the window is 1008px wide.
        params.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] - WindowUtils.getDip(R.dimen.dp_12) * 2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Returns null until onCreate has run, because binding is assigned there.
     */
    public View getView() {
        return binding.getRoot();
    }

    public void setChartSiftChange(ChartSiftChange runnable) {
        mRunnable = runnable;
    }

    interface ChartSiftChange {

        void onChange(int type);
    }
}
