/*
 * Shows a battery test result screen in one of two modes chosen by the intent action. In test mode
 * it binds BleService, connects to the passed device, waits for a result broadcast, converts the
 * voltage and CCA readings, and saves a history record. In history mode it fills the same fields
 * from a saved BatteryTestHistoryEntity. Both modes end in updateView, which picks the verdict
 * color and tip, builds four value tiles, and animates the SOH and SOC bars. The fields dcjcVCur,
 * ccaValueCur, ratedCapacityStr, ccaType and dcjcNeiZu are shared state, so in test mode getV and
 * getCCA must run before updateView.
 */
package com.renvenix.golo.partner.battery.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BBlueResultLayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BCheckingViewLayoutBinding;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;
import com.renvenix.golo.partner.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo.partner.battery.logic.CmdUtils;
import com.renvenix.golo.partner.battery.service.BleService;
import com.renvenix.golo.partner.battery.service.OnBleStatusListener;
import com.renvenix.golo.partner.battery.service.OnDeviceConnectListener;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.BroadCastRegistUtils;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.tools.WindowUtils;
import com.renvenix.golo3.view.load.LoadFailView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * @Title: BatteryResultActivity
 * @Package com.renvenix.golo.partner.battery.activity
 * @Description: 检测结果界面
 */
public class BatteryResultActivity extends BaseActivity implements OnBleStatusListener, OnDeviceConnectListener {

    /**
     * onCreate compares getIntent().getAction() with this value and HISTORY_ACTION; any other
     * action loads no data.
     */
    public static final String TEST_ACTION = "test_action";                 //测试的启动模式
    public static final String HISTORY_ACTION = "history_action";           //历史记录的启动模式

    //显示直流校电压、CCA、容量、内阻控件的ID
    private static final int ID1 = 256;
    /**
     * ID1 to ID4 must stay consecutive, because updateView2 finds each tile's neighbour through
     * ids[i] - 1 and ids[i] - 2.
     */
    private static final int ID2 = 257;
    private static final int ID3 = 258;
    private static final int ID4 = 259;

    /**
     * initSOHAnim recomputes this from ccaValueCur and ratedCapacityStr and clamps it to 0..1, so
     * the value parsed from a history record is replaced before display.
     */
    private float sohValue;			                    // SOH
	/**
	 * initSOCAnim stores the unclamped result here and clamps only the bar, so a saved record can
	 * hold values below 0 or above 1.
	 */
	private float socValue;				                // SOC

	private int noramlColor;		                    // 正常的颜色
	private int exceptionColor;		                    // 异常的颜色
	private int errorColor;			                    // 损坏的颜色
	/**
	 * Set by updateView1 and reused by updateView3 for the verdict text color.
	 */
	private int currentColor;		                    // 当前的颜色
	private long checkTime;			                    // 测试时间
	/**
	 * In test mode this is the converted reading rounded down to a multiple of 5; in history mode
	 * it is parsed from the record.
	 */
	private int ccaValueCur;		                    // 真实CCA

    private BleScanDeviceEntity myBlueDevice;           //蓝牙信息
    /**
     * Parsed as a float in updateView1 and initSOHAnim; the "Ah" standard replaces it with a
     * changeAh table value.
     */
    private String ratedCapacityStr;                    //额定容量
    private String dcjcVCur = "0";                      //当前电池电压
    private String dcjcNeiZu = "0";                     //内阻
    /**
     * Only set in history mode; when it is not blank, updateView2 copies it over dcjcNeiZu.
     */
    private String dcjcNeiZuHis;
    /**
     * Starts as the exception text; only the normal branch of updateView1 replaces it.
     */
    private String resultFlag;                          //检测结果
    private String ccaType;
    private BatterySettingEntity settingEntity;
    private BBlueResultLayoutBinding binding;
    private BleService bleService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; initView places the root under the back icon and title.
        binding = DataBindingUtil.inflate(inflater, R.layout.b_blue_result_layout, null, false);
        initView(R.drawable.six_back, R.string.b_check, binding.getRoot());
        noramlColor = ContextCompat.getColor(this, R.color.b_color_03B097);
        exceptionColor = ContextCompat.getColor(this, R.color.b_color_f7b500);
        errorColor = ContextCompat.getColor(this, R.color.b_color_EC4B4B);
        resultFlag = getString(R.string.b_exception);

        String action = getIntent().getAction();
        if (TEST_ACTION.equals(action)) {
            // The local settings supply the rated capacity, the standard name and the battery type
            // name that getCCA reads, so they are loaded only in test mode.
            settingEntity = BatterySettingManager.getInstance().getLocalEntity();
            ratedCapacityStr = settingEntity.ratecapactiy;
            myBlueDevice = (BleScanDeviceEntity) getIntent().getSerializableExtra("data");
            if (myBlueDevice == null) {
                showToast(R.string.b_no_found_use_device);
                finishActivity();
                return;
            }
            // Registration comes before binding, and the check command is only sent after the
            // service connects, so the receiver is in place before either action can arrive.
            BroadCastRegistUtils.register(this, receiver, "DCJCERROR", "DCJCUIUPDATEACTION");
            // BIND_AUTO_CREATE creates the service if needed; conn.onServiceConnected then starts
            // the connection.
            bindService(new Intent(BatteryResultActivity.this, BleService.class), conn, BIND_AUTO_CREATE);
        } else if (HISTORY_ACTION.equals(action)) {
            BatteryTestHistoryEntity historyEntity = (BatteryTestHistoryEntity) getIntent().getSerializableExtra("data");
            String ccaTemp = historyEntity.getDcjcCcaValueCur();
            String sohValueTemp = historyEntity.getSohValue();
            String socValueTemp = historyEntity.getSocValue();
            dcjcVCur = historyEntity.getDcjcDcdy_valCur();
            ratedCapacityStr = historyEntity.getDcjcRatedCapacityStr();
            checkTime = historyEntity.getCheck_time();
            ccaType = historyEntity.getCcaType();
            checkTime = historyEntity.getCheck_time();
            // Records without a stored unit fall back to "CCA(A)".
            if (ccaType == null) ccaType = "CCA(A)";
            // Missing fields become "0" so the parse calls below get a number string rather than
            // null.
            sohValueTemp = sohValueTemp == null ? "0" : sohValueTemp;
            socValueTemp = socValueTemp == null ? "0" : socValueTemp;
            ccaTemp = ccaTemp == null ? "0" : ccaTemp;
            // The test path stores ccaValueCur + "", so the record holds an integer string.
            ccaValueCur = Integer.parseInt(ccaTemp);
            ratedCapacityStr = historyEntity.getDcjcRatedCapacityStr();
            dcjcNeiZu = historyEntity.getDcjcNeiZu();
            dcjcNeiZuHis = dcjcNeiZu;
            sohValue = Float.parseFloat(sohValueTemp);
            socValue = Float.parseFloat(socValueTemp);
            // History mode skips getV and getCCA and displays the stored values directly.
            updateView(); //更新界面
        }
    }

    //连接设备
    private void connection() {
        // Posted to the main handler because it runs from the service callback and from the retry
        // buttons. It shows the checking layout as a loading view, then connects by device
        // address; the outcome arrives in onConnectStatus.
        ApplicationConfig.handler.post(() -> {
            showLoadView(() -> {
                BCheckingViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.b_checking_view_layout, null, false);
                return binding.getRoot();
            });
            bleService.connect(context, myBlueDevice.getDeviceAddress());
        });
    }

    //刷新更新界面
    private void updateView() {
        // updateView1 must run first, because updateView3 reads the currentColor and resultFlag
        // that it sets.
        updateView1();
        updateView2();
        updateView3();
    }

    /**
     * 显示提示狂
     */
    private void updateView1() {
        float dianya = Float.parseFloat(dcjcVCur);
        float rated = Float.parseFloat(ratedCapacityStr);
        String tipText;
        // Example traces with rated 600: 12.5 V and CCA 560 gives ratio 0.93 and the normal
        // verdict. 12.2 V with ratio 0.7 gives an exception with tip4. 11.8 V with ratio 0.78
        // takes the third branch. 11.8 V with ratio 0.5 falls to the error branch. A voltage of
        // 12.4 or more with a ratio below 0.8 also falls to the third or fourth branch.
        if (dianya >= 12.4 && ccaValueCur / rated >= 0.8) {
            currentColor = noramlColor;
            resultFlag = getString(R.string.b_normal);
            tipText = resources.getString(R.string.b_battery_test_tip);
        } else if (dianya < 12.4 && dianya > 12.0) {
            currentColor = exceptionColor;
            if (ccaValueCur / rated >= 0.8) {
                tipText = resources.getString(R.string.b_battery_test_tip1);
            } else {
                tipText = resources.getString(R.string.b_battery_test_tip4);
            }
        } else if (ccaValueCur / rated < 0.8 && ccaValueCur / rated > 0.75) {
            currentColor = exceptionColor;
            tipText = resources.getString(R.string.b_battery_test_tip4);
        } else {
            currentColor = errorColor;
            tipText = resources.getString(R.string.b_battery_test_tip2);
        }
        binding.resultTipText.setBackgroundColor(currentColor);
        String time = DateUtil.getString4Date(checkTime, "yyyy-MM-dd HH:mm:ss");
        // The tip string holds a format placeholder that receives the check time; the time part
        // then gets the sp_12 size span.
        tipText = String.format(tipText, time);
        int size = resources.getDimensionPixelSize(R.dimen.sp_12);
        SpannableText spannable = new SpannableText(tipText);
        spannable.getSizeSpannable(size, time);
        binding.resultTipText.setText(spannable.builder());
    }

    /**
     * 获取电压
     */
    private void getV() {
        DecimalFormat fnum = new DecimalFormat("#0.00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // The separator is forced to '.' so that Float.parseFloat can read the string later in
        // updateView1 and initSOCAnim whatever the device locale.
        dfs.setDecimalSeparator('.');
        fnum.setDecimalFormatSymbols(dfs);
        float vol_val = CmdUtils.getInstance().m_vol;
        // The reading is divided by 1000 and formatted to two decimals; for example, 12480 becomes
        // "12.48".
        vol_val = vol_val / 1000;
        Log.e("=====ooooooooo===", vol_val+"");
        dcjcVCur = fnum.format(vol_val);
        Log.e("====eeeeee===", dcjcVCur);
    }

    /**
     * 获取CCA
     */
    private void getCCA() {
        int ccaTemp = (int) CmdUtils.getInstance().m_cca;
        // Rounds down to a multiple of 5, e.g. 613 becomes 610, giving 3000 / 610 ≈ 4.918 and the
        // string "4.92". A raw value below 5 gives 0, which skips the division and yields "0.0".
        int temp = ccaTemp / 5 * 5;
        double neizuCur;
        DecimalFormat fnum = new DecimalFormat("#0.00");
        if (temp != 0) {
            neizuCur = 3000 / (double) temp;
            dcjcNeiZu = fnum.format(neizuCur);
            Log.e("dcjcNeiZu", "neizuCur=" + neizuCur + ",dcjcNeiZu=" + dcjcNeiZu + ",ccaValueCur=" + ccaValueCur);
        } else {
            dcjcNeiZu = "0.0";
        }
        // The standard conversion runs first and the battery type factor is then applied to its
        // result, so the two calls must keep this order.
        initConutCCA(settingEntity.standar_name, ccaTemp);
        initCountBatterType(settingEntity.type_name);
    }

    /**
     * 电池类型
     *
     * @param typeName
     */
    private void initCountBatterType(String typeName) {
        if (typeName != null && !typeName.isEmpty()) {
            if (!typeName.equals(getString(R.string.b_normalBattery))) {
                // Any non-empty type other than the normal battery scales by 0.826. DecimalFormat
                // "0" rounds half-even, and the result is then rounded down to a multiple of 5:
                // 610 becomes 503.86, then "504", then 500. A null or empty type leaves the value
                // unchanged.
                double temp = ccaValueCur * 0.826;
                DecimalFormat df = new DecimalFormat("0");
                ccaValueCur = Integer.parseInt(df.format(temp));
                ccaValueCur = ccaValueCur / 5 * 5;
            }
        }
    }

    /**
     * 判断使用标准
     *
     * @param standar_name
     * @param ccaTemp
     */
    private void initConutCCA(String standar_name, int ccaTemp) {
        // A null, empty or unlisted standard name leaves ccaValueCur and ccaType as they were.
        if (standar_name != null && !standar_name.isEmpty()) {
            switch (standar_name) {
                case "CCA":
                    ccaValueCur = ccaTemp;
                    ccaValueCur = ccaValueCur / 5 * 5;
                    ccaType = "CCA";
                    break;
                case "JIS":
                    ccaValueCur = ccaTemp;
                    ccaType = "CCA";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "DIN":
                    // The double quotient is truncated by the int cast before the multiple-of-5
                    // step: 610 / 1.78 = 342.7 becomes 342, then 340.
                    ccaValueCur = (int) ((double) (ccaTemp / 1.78));
                    ccaType = "DIN(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "EN":
                    ccaValueCur = (int) ((double) (ccaTemp / 1.08));
                    ccaType = "EN(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "IEC":
                    ccaValueCur = (int) ((double) (ccaTemp / 1.58));
                    ccaType = "IEC(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "SAE":
                    ccaValueCur = (int) ((double) (ccaTemp / 1.0));
                    ccaType = "SAE(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "BCI":
                    ccaValueCur = (int) ((double) (ccaTemp / 1.0));
                    ccaType = "BCI(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "MCA":
                    // A divisor below 1 raises the value: 610 / 0.77 = 792.2 becomes 792, then
                    // 790.
                    ccaValueCur = (int) ((double) (ccaTemp / 0.77));
                    ccaType = "MCA(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "CA":
                    ccaValueCur = (int) ((double) (ccaTemp / 0.8));
                    ccaType = "CA(A)";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
                case "Ah":
                    ccaValueCur = ccaTemp;
                    // The configured capacity must be an integer string for parseInt. It is
                    // replaced by the changeAh table value, which the later ratio checks and the
                    // capacity tile then use.
                    ratedCapacityStr = changeAh(Integer.parseInt(ratedCapacityStr));
                    ccaType = "CCA";
                    ccaValueCur = ccaValueCur / 5 * 5;
                    break;
            }
        }
    }

    /**
     * AH与CAA转换
     *
     * @param parseInt
     * @return
     */
    private String changeAh(int parseInt) {
        // Values below 90 are multiplied by 8, so 60 gives "480". Values from 90 to 199 map to
        // fixed bands, e.g. 125 gives "760". Anything from 200 upward gives "1100".
        String str = "0";
        if (parseInt < 90) {
            str = 8 * parseInt + "";
        } else if (parseInt >= 90 && parseInt < 100) {
            str = 660 + "";
        } else if (parseInt >= 100 && parseInt < 120) {
            str = 700 + "";
        } else if (parseInt >= 120 && parseInt < 135) {
            str = 760 + "";
        } else if (parseInt >= 135 && parseInt < 150) {
            str = 820 + "";
        } else if (parseInt >= 150 && parseInt < 165) {
            str = 900 + "";
        } else if (parseInt >= 165 && parseInt < 180) {
            str = 950 + "";
        } else if (parseInt >= 180 && parseInt < 195) {
            str = 1000 + "";
        } else if (parseInt >= 195 && parseInt < 200) {
            str = 1050 + "";
        } else {
            str = 1100 + "";
        }
        return str;
    }

    /**
     * 初始化 4个提示框
     */
    private void updateView2() {
        // A stored history resistance takes precedence over the value computed in getCCA.
        if (dcjcNeiZuHis != null && !TextUtils.isEmpty(dcjcNeiZuHis.trim())) {
            dcjcNeiZu = dcjcNeiZuHis;
        }
        //开始处理4个提示框
        int with = binding.resultItemLayout.getWidth();
        // The width is still 0 before the first layout pass, such as during onCreate, so it falls
        // back to the screen width minus the parent's horizontal padding.
        if (with == 0) {
            ViewGroup viewGroup = (ViewGroup) binding.resultItemLayout.getParent();
            int padding = viewGroup.getPaddingLeft() + viewGroup.getPaddingRight();
            with = WindowUtils.getScreenWidthAndHeight()[0] - padding;
        }

        int index;
        int padding;
        int textColor;
        int margin = (int) resources.getDimension(R.dimen.dp_20);//每个页面间距
        /** 文字信息：直流校电压、CCA、容量、内阻 */
        TypedArray typedArray = resources.obtainTypedArray(R.array.b_test_values);
        // The tiles sit in two columns; each is half of the width left after one margin gap.
        int w = (with - margin) / 2;
        TextView textView;
        // ids has four entries, so the loop needs the array to hold no more than four items.
        int length = typedArray.length();//4个item
        int[] ids = {ID1, ID2, ID3, ID4};//每个view的值
        padding = (int) resources.getDimension(R.dimen.dp_24);//每个item的上下值
        textColor = ContextCompat.getColor(this, R.color.b_color_black);
        int size = resources.getDimensionPixelSize(R.dimen.sp_12);
        //生成4个试图
        for (int i = 0; i < length; i++) {
            // An existing tile with the same id is removed. Each update broadcast calls updateView
            // again, and the fresh tile restores the unformatted template that setSpan needs.
            textView = binding.resultItemLayout.findViewById(ids[i]);
            if (textView != null) {
                binding.resultItemLayout.removeView(textView);
            }
            textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.b_text_un_select_bg1);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            textView.setId(ids[i]);
            index = typedArray.getResourceId(i, 0);
            // The array entry is a format template; setSpan later fills in the value.
            textView.setText(index);
            //4个窗口的属性
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Trace: i = 0 sits top-left; i = 1 sits right of ID1; i = 2 sits below ID1; i = 3
            // sits below ID2, aligned left with ID2 and top with ID3, which gives a 2x2 grid.
            if (i > 0) {
                if (i % 2 == 0) {
                    layoutParams.addRule(RelativeLayout.BELOW, ids[i] - 2);
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, ids[i] - 2);
                    layoutParams.topMargin = margin;
                } else {
                    if (i < 2) {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, ids[i] - 1);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, ids[i] - 1);
                        layoutParams.leftMargin = margin;
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, ids[i] - 2);
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, ids[i] - 2);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, ids[i] - 1);
                    }
                }
            }
            binding.resultItemLayout.addView(textView, layoutParams);
        }
        //给每个提示框添加信息
        String dian_val = dcjcVCur + " V";
        setSpan(ID1, dian_val);
        String cca_val = ccaValueCur + " " + ccaType;
        setSpan(ID2, cca_val);
        // The capacity tile uses the same unit label as the CCA tile.
        String ratecapacity = ratedCapacityStr + " " + ccaType;
        setSpan(ID3, ratecapacity);
        // The suffix is "m" followed by the Greek capital omega.
        String dianzu_val = dcjcNeiZu + " m\u03A9";
        setSpan(ID4, dianzu_val);
    }

    /**
     * 显示 直流校电压、CCA、容量、内阻的值
     *
     * @param textViewId
     * @param value
     */
    private void setSpan(int textViewId, String value) {
        // The tile's current text is used as the format template, so this only works once per
        // freshly built tile; a second call would format already-filled text.
        TextView textView = binding.resultItemLayout.findViewById(textViewId);
        int size = resources.getDimensionPixelSize(R.dimen.sp_18);
        String text = textView.getText().toString();
        text = String.format(text, value);
        SpannableText spannable = new SpannableText(text);
        // Only the value part is enlarged to sp_18.
        spannable.getSizeSpannable(size, value);
        textView.setText(spannable.builder());
    }

    /**
     * 电池状态与电池容量
     */
    private void updateView3() {
        binding.resultText.setTextColor(currentColor);
        binding.resultText.setText(resultFlag);
        //显示 SOC与SOH
        binding.socLayout.prgressTitleText.setText("SOC");
        binding.sohLayout.prgressTitleText.setText("SOH");
        initSOHAnim();                  //初始化动画信息
        initSOCAnim();
    }

    /**
     * 获取SOH
     */
    public void initSOHAnim() {
        if (ratedCapacityStr == null) {
            ratedCapacityStr = "0";
        }
        // SOH is the square of the CCA-to-rated ratio: 540 / 600 = 0.9 gives 0.81, shown as 81%. A
        // rated value of "0" with a positive CCA makes the ratio infinite, which clamps to 100%.
        sohValue = (ccaValueCur / Float.parseFloat(ratedCapacityStr)) * (ccaValueCur / Float.parseFloat(ratedCapacityStr));
        if (sohValue >= 1) {
            sohValue = 1;
        }
        if (sohValue < 0) {
            sohValue = 0;
        }
        // Animates from 0 to the percentage over 2000 ms; each frame writes the integer part to
        // both the bar and the label.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, sohValue * 100).setDuration(2000);
        progressAnimator.addUpdateListener(animation -> {
            Float value = (Float) progressAnimator.getAnimatedValue();
            binding.sohLayout.progressbar.setProgress(value.intValue());
            binding.sohLayout.percentText.setText(value.intValue() + "%");
        });
        progressAnimator.start();
    }

    /**
     * 获取soc
     */
    private void initSOCAnim() {
        if (dcjcVCur == null) {
            dcjcVCur = "0";
        }
        // Trace: 12.3 V gives 1 - 0.3 / 0.6 = 0.5, so 50%. 12.0 V gives 0, and 12.6 V gives 1.
        // 12.9 V gives 1.5, which is kept in socValue but shown as 100%.
        socValue = (float) (1 - ((12.6 - Float.parseFloat(dcjcVCur)) / 0.6));
        // 只限制动画显示的范围，socValue 保留原始值
        float progress = socValue;
        if (progress >= 1) {
            progress = 1;
        }
        if (progress < 0) {
            progress = 0;
        }
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, progress * 100).setDuration(2000);
        progressAnimator.addUpdateListener(animation -> {
            Float value = (Float) progressAnimator.getAnimatedValue();
            binding.socLayout.progressbar.setProgress(value.intValue());
            binding.socLayout.percentText.setText(value.intValue() + "%");
        });
        progressAnimator.start();
    }

    /**
     * 监听检测广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "DCJCUIUPDATEACTION":    //更新界面信息
                    // The work is posted to the main handler because it touches views.
                    ApplicationConfig.handler.post(() -> {
                        dismissLoadView();
                        // getV and getCCA fill the fields first, and updateView then computes
                        // sohValue and socValue. The record below stores all of these, so it must
                        // be built after updateView.
                        getV();
                        getCCA();
                        checkTime = System.currentTimeMillis();
                        updateView();//更新界面
                        //将电池测试数据存入数据库
                        BatteryTestHistoryEntity entity = new BatteryTestHistoryEntity(null, System.currentTimeMillis(), "TYPE_DCJC", checkTime, myBlueDevice.getDeviceAddress(), myBlueDevice.getDeviceName(), dcjcVCur, ccaValueCur + "", ratedCapacityStr, dcjcNeiZu, sohValue + "", socValue + "", ccaType);
                        new BatteryTestHistoryLogic().save(entity);
                    });
                    break;
                case "DCJCERROR":
                    ApplicationConfig.handler.post(() -> {
                        // The failure view's retry button calls connection again, which repeats
                        // the connect and check sequence.
                        loadFail(new LoadFailView.Builder(context)
                                .errorMsg(R.string.b_battery_test_check_fail)
                                .errorBtnMsg(R.string.b_try)
                                .onCLick(view1 -> connection()
                                ).build());
                    });
                    break;
            }
        }
    };

    @Override
    public void onConnectStatus(boolean connect) {
        // On success the check command is sent; the receiver handles both the update and the error
        // actions.
        if (connect) {
            //开始测试，向蓝牙设备发命令
            bleService.check();
        }
        else {
            // The same retry path is used when the device cannot be connected.
            loadFail(new LoadFailView.Builder(context)
                    .errorMsg(R.string.b_device_connection_fali)
                    .errorBtnMsg(R.string.b_try)
                    .onCLick(view1 -> connection())
                    .build());
        }
    }

    @Override
    public void bleStatus(int status) {

    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The listeners are set before connection() so that onConnectStatus reaches this
            // activity.
            bleService = ((BleService.BleBinder) service).getBleService(BatteryResultActivity.this);
            bleService.setOnBleStatusListener(BatteryResultActivity.this);
            bleService.setOnDeviceConnectListener(BatteryResultActivity.this);
            connection();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            BroadCastRegistUtils.unRegister(receiver);
        }
        // bleService is set only in onServiceConnected, and history mode never binds, so
        // unbindService runs only after a completed binding.
        if (bleService != null) {
            unbindService(conn);
        }
    }
}
