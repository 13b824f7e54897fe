/*
 * Shows the latest pressure and temperature of four tyres for a device, read through the track
 * manager. onCreate requests the car data for the deviceSn extra. On code 0 it takes the data-info
 * map and, on the UI thread, passes one pressure/temperature pair per tyre to setViewData.
 * setViewData compares each pair with maxC, maxP and minP and either starts or stops the flashing
 * warning on that tyre's panel.
 */
package com.renvenix.golo3.tt7n;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.business.logic.map.TrackDashboardLogic;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsMainBinding;
import com.renvenix.golo3.tt7n.service.Constants;
import com.renvenix.golo3.tt7n.view.AniUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 远程查看胎压数据
 */
public class TMPSRemoteActivity extends BaseActivity {

    private TrackDashboardLogic mTrackDashboardLogic;
    private Map<String, String> tyreData;
    private String sn;
    private ActivityTmpsMainBinding binding;
    /**
     * The thresholds are read once, when the instance is constructed, from Constants keys with 80,
     * 3.3f and 1.7f passed alongside. Nothing here reloads them.
     */
    int maxC = Constants.getSpValueInt(Constants.KEY_TYREDEVICE_TEMPERATURE_MAX, 80);
    float maxP = Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MAX, 3.3f);
    float minP = Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MIN, 1.7f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_main, null, false);
        initView(R.drawable.six_back, "胎压监测", binding.getRoot());
        setTitleStyleColor(ContextCompat.getColor(this, R.color.color_black));
        sn = getIntent().getExtras().getString("deviceSn");
        mTrackDashboardLogic = new TrackDashboardLogic(this);
        // The callback's thread is not assumed, so view updates are posted with runOnUiThread. A
        // non-zero code leaves the screen unchanged.
        mTrackDashboardLogic.mTrackManager.getCarTrackData(sn, (code, message, info) -> {
            if (code == 0) {
                tyreData = info.getTrackStatusInfo().getDataInfoMap();
                runOnUiThread(() -> {
                    // Any exception, such as a value that does not parse as a number, is printed,
                    // and the tyres after it keep their previous state.
                    try {
                        setViewData(tyreData.get("00000730"), tyreData.get("00000731"), binding.tvFrontRP, binding.tvFrontRC, binding.clFr, binding.tvFr, binding.tvFr0);
                        setViewData(tyreData.get("00000732"), tyreData.get("00000733"), binding.tvFrontLP, binding.tvFrontLC, binding.clFl, binding.tvFl, binding.tvFl0);
                        setViewData(tyreData.get("00000734"), tyreData.get("00000735"), binding.tvRearRP, binding.tvRearRC, binding.clRr, binding.tvRr, binding.tvRr0);
                        setViewData(tyreData.get("00000736"), tyreData.get("00000737"), binding.tvRearLP, binding.tvRearLC, binding.clRl, binding.tvRl, binding.tvRl0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 胎压/温度
     */
    void setViewData(String p, String c, TextView tvP, TextView tvC, View mView, TextView btnState, TextView tvWarnTip) {
        // A tyre is skipped if either value is missing or empty. Pressure is rounded to two
        // decimals with half-down, so "2.346" becomes 2.35 and "2.345" becomes 2.34, and is shown
        // as "2.35 BAR".
        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c)) {
            BigDecimal decimal = new BigDecimal(p);
            float pressure = decimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
            int temperature = Integer.parseInt(c);
            tvP.setText(formatBar(pressure + " BAR"));
            tvC.setText(temperature + " ℃");
            // A warning shows unless pressure lies strictly between minP and maxP and temperature
            // is below maxC. With the defaults, 3.5 BAR at 85 ℃ gives the high-pressure tip plus a
            // second line for high temperature.
            if (!(pressure < maxP) || !(pressure > minP) || !(temperature < maxC)) {
                String warnTip = pressure > maxP ? "胎压高" : pressure < minP ? "胎压低" : "";
                if (temperature > maxC) warnTip += "\n温度高";
                warnTyreFlash(mView, btnState, tvWarnTip, warnTip);
            } else {
                stopWarnTyreFlash(mView, btnState, tvWarnTip);
            }
        }
    }

    /**
     * 胎压数据进行异常闪烁提醒
     */
    private void warnTyreFlash(View parentFrameView, TextView tvState, TextView tvDetailWarn, String diffTip) {
        parentFrameView.setBackgroundResource(R.drawable.bg_fill_ff5368);
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(diffTip);

        tvDetailWarn.setVisibility(View.VISIBLE);
        AniUtils.showFlash(parentFrameView);
    }

    /**
     * 停止胎压提醒：停止闪烁，恢复状态
     */
    private void stopWarnTyreFlash(View parentFrameView, TextView tvState, TextView tvDetailWarn) {
        parentFrameView.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        tvState.setVisibility(View.GONE);
        tvDetailWarn.setVisibility(View.GONE);
        AniUtils.stopFlash(parentFrameView);
    }

    /**
     * 设置胎压单位字体大小
     */
    private SpannableString formatBar(String str) {
        // The size span covers the last four characters, which are the " BAR" suffix added by
        // setViewData, and sets them to 25 pixels.
        SpannableString spannableString = new SpannableString(str);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(25);
        spannableString.setSpan(sizeSpan, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
