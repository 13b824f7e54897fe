/*
 * Shows one battery test result in one of two modes, chosen by the intent action. In TEST_ACTION
 * mode it loads the local battery settings and requests live data for the serial. On reply it
 * turns voltage and "healthy" into a formatted voltage, an internal-resistance string and a CCA
 * value adjusted by standard and battery type. It then draws the result and saves it as a history
 * entry. In HISTORY_ACTION mode it reads a saved entity and draws it directly. getV and getCCA
 * must fill the shared fields before updateView reads them, so updateView can derive a verdict and
 * two gauge angles from 0 to 180.
 */
package com.renvenix.golo3.battery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.databinding.BBlueResult1LayoutBinding;
import com.renvenix.golo3.battery.entity.BatterySettingEntity;
import com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo3.battery.logic.BatterySettingManager;
import com.renvenix.golo3.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo3.battery.logic.CmdUtils;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.OnDeviceConnectListener;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BatteryResult1Activity extends BaseActivity implements OnDeviceConnectListener {

    /**
     * Intent actions that select live-test mode or history-display mode in onCreate.
     */
    public static final String TEST_ACTION ="test_action";
    public static final String HISTORY_ACTION ="history_action";

    /**
     * Stored as a string so it can be saved in history, and parsed back to a float in updateView.
     */
    private String dcjcVCur="0";
    private String dcjcNeiZu="0";
    private int ccaValueCur;
    private String ratedCapacityStr;
    private String ccaType;
    private int errorColor,exceptionColor,noramlColor;
    private long checkTime;
    private String sn="";

    private BBlueResult1LayoutBinding binding;
    private boolean isUpdateView;
    /**
     * These are only assigned in history mode. In test mode they stay 0, so saved entries carry
     * "0.0".
     */
    private float sohValue;
    private float socValue;

    private DeviceLogic deviceLogic;

    private BleScanDeviceEntity myBlueDevice;
    private BatterySettingEntity settingEntity;
    private String dcjcNeiZuHis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.b_blue_result1_layout, null, false);
        initView(R.drawable.b_back,R.string.b_check,binding.getRoot());
        errorColor = Color.parseColor("#EC4B4B");
        exceptionColor = Color.parseColor("#FFBE00");
        noramlColor = Color.parseColor("#03B097");

        sn = getIntent().getStringExtra("sn");
        String action = getIntent().getAction();
        if(TEST_ACTION.equals(action)){
            // settingEntity is read later by getCCA, which only runs on this path.
            settingEntity = BatterySettingManager.getInstance().getLocalEntity();
            ratedCapacityStr = settingEntity.ratecapactiy;
            deviceLogic = new DeviceLogic(this);
            deviceLogic.addListener1(this, DeviceLogic.GET_BATTERY_DATA);
            // Closed in onMessageReceive once the data request answers.
            showLoadView("");
            deviceLogic.getBatteryDataInfo(sn);
        }else if(HISTORY_ACTION.equals(action)){
            BatteryTestHistoryEntity data = (BatteryTestHistoryEntity) getIntent().getSerializableExtra("data");
            String dcjcCcaValueCur = data.getDcjcCcaValueCur();
            String sohValue = data.getSohValue();
            String socValue = data.getSocValue();
            dcjcVCur = data.getDcjcDcdy_valCur();
            ratedCapacityStr = data.getDcjcRatedCapacityStr();
            checkTime = data.getCheck_time();
            ccaType = data.getCcaType();
            checkTime = data.getCheck_time();
            // Defaults keep the parse calls below from failing on missing fields. A non-numeric
            // string would still throw NumberFormatException.
            if(ccaType==null){
                ccaType = "CCA(A)";
            }
            if(sohValue==null){
                sohValue = "0";
            }
            if(socValue == null){
                socValue = "0";
            }
            if(dcjcCcaValueCur==null){
                dcjcCcaValueCur = "0";
            }
            ccaValueCur = Integer.parseInt(dcjcCcaValueCur);
            ratedCapacityStr = data.getDcjcRatedCapacityStr();
            dcjcNeiZu = data.getDcjcNeiZu();
            dcjcNeiZuHis = dcjcNeiZu;
            this.sohValue = Float.parseFloat(sohValue);
            this.socValue = Float.parseFloat(socValue);
            updateView();

        }


    }
    /**
     * socf is the ratio of ccaValueCur to the rated capacity. For example, 600 against 600 gives
     * 1.0: above 0.9, so with 12.5 V the result is tip and normal color, and with 12.0 V it is
     * tip1 and the warning color. A ratio of 0.8 gives tip2 in warning; below 0.75 gives tip4 in
     * the error color. Float division by a rated capacity of 0 gives Infinity, or NaN when the CCA
     * is also 0, and NaN falls to the error branch.
     */
    private void updateView(){
        isUpdateView = true;
        float dcjcVCur = Float.parseFloat(this.dcjcVCur);
        int result_lab_color = noramlColor;
        float ratedCapacity = Float.parseFloat(ratedCapacityStr);
        double socf=ccaValueCur/ratedCapacity;
        String result_tv;
        // Exactly 0.9 fails this strict test and lands in the middle branch.
        if(socf>0.9){
            if(dcjcVCur>=12.3){
                result_tv = resources.getString(R.string.b_battery_test_tip);
            }else{
                result_tv = resources.getString(R.string.b_battery_test_tip1);
                result_lab_color = exceptionColor;
            }
        }else if(socf>=0.75 && socf<=0.9){
            result_tv = resources.getString(R.string.b_battery_test_tip2);
            result_lab_color = exceptionColor;
        }else{
            result_tv = resources.getString(R.string.b_battery_test_tip4);
            result_lab_color = errorColor;
        }


        String string4Date = DateUtil.getString4Date(checkTime,"yyyy-MM-dd HH:mm:ss");
        binding.dateText.setText(string4Date);
        binding.resultText.setBackgroundColor(result_lab_color);
        binding.resultText.setText(result_tv);

        double voltage = dcjcVCur;
        double sohCur = 0;
        double socCur;
        // Maps voltage to a gauge angle. From 12.3 V it is 120 to 180, capped at 13.5 V, so 12.9 V
        // gives 150. From 12.1 to 12.3 V it is 60 to 120, so 12.2 V gives 90. From 11 to 12.1 V it
        // is 0 to 60, so 11.55 V gives 30, and anything below 11 V clamps to 0. Only NaN reaches
        // the final else.
        if (voltage >= 12.3) {
            double percent = (voltage - 12.3) / (13.5 - 12.3);
            socCur = 120 + (percent > 1 ? 1 : percent) * 60;
        } else if (voltage >= 12.1 && voltage < 12.3) {
            double percent = (voltage - 12.1) / (12.3 - 12.1);
            socCur = 60 + percent * 60;
        } else if (voltage < 12.1) {
            double percent = (voltage - 11) / (12.1 - 11);
            socCur = (percent < 0 ? 0 : percent) * 60;
        } else {
            socCur = 0;
        }

        // The cast truncates, so 149.9 draws as 149.
        binding.socView.setPointArc((int)(socCur));


        // Maps the ratio to an angle. A ratio of 1 or more pins at 180, and 0.95 gives 150. From
        // 0.75 to 0.9 it is 60 to 120, so 0.8 gives 80. Below 0.75 it is linear from 0, so 0.5
        // gives 40. A NaN ratio matches no branch and leaves 0.
        if (socf >= 0.9) {
            sohCur = 120 + ((socf >= 1? 1 : (socf - 0.9)/(1.0 - 0.9))) * (180 - 120);
        } else if (socf < 0.9 && socf >= 0.75) {
            sohCur = 60 + ((socf - 0.75) / (0.9 - 0.75)) * (120 - 60);
        } else if (socf < 0.75) {
            sohCur = (socf <= 0 ? 0 : socf / 0.75) * 60;
        }

        binding.sohView.setPointArc((int)(sohCur));
    }

    @Override
    public void onConnectStatus(String address, boolean isSuccess) {
    }

    @Override
    public void onMessageReceive(Object manager, int id,Object...objects) {
        super.onMessageReceive(manager, id,objects);
        // Only the battery-data reply is handled. The load view is closed whether the reply
        // succeeded or not.
        if(manager instanceof DeviceLogic && id==DeviceLogic.GET_BATTERY_DATA){
            dismissLoadView();
            ServerBean serverBean = (ServerBean) objects[0];
            if(serverBean!=null&&serverBean.isSuc()){
                if(serverBean.getData() instanceof LinkedTreeMap){
                    LinkedTreeMap treeMap = (LinkedTreeMap) serverBean.getData();
                    // BatteryBean swaps null or empty values for "0", so parseFloat gets a number
                    // when the server leaves a field out.
                    BatteryBean bean = new BatteryBean((String) treeMap.get("voltage"),(String) treeMap.get("healthy"));
                    // The readings go through the CmdUtils singleton, where getV and getCCA read
                    // them back.
                    CmdUtils.getInstance().m_cca=Float.parseFloat(bean.getHealthy());
                    CmdUtils.getInstance().m_vol=Float.parseFloat(bean.getVoltage());
                    // The order matters: getV sets the voltage string, then getCCA sets
                    // resistance, CCA, type and possibly rated capacity. checkTime is set before
                    // updateView so the displayed date matches the saved entry.
                    getV();
                    getCCA();
                    checkTime = System.currentTimeMillis();
                    updateView();
                    BatteryTestHistoryEntity entity = new BatteryTestHistoryEntity(null,
                            System.currentTimeMillis(), sn, checkTime,"","",
                            dcjcVCur,ccaValueCur+"",ratedCapacityStr,dcjcNeiZu,
                            sohValue+"",socValue+"",ccaType);
                    new BatteryTestHistoryLogic().save(entity);
                }else {
                    showToast("获取电池数据失败");
                }
            }else {
                showToast("获取电池数据失败 " + (serverBean == null ? "" : serverBean.getMsg()));
            }
        }
    }
    /**
     * Formats with two decimals and a forced '.' separator, so updateView's parseFloat can read it
     * back in any locale. For example, 12.6 becomes "12.60".
     */
    private void getV() {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        float m_vol = CmdUtils.getInstance().m_vol;

        Log.e("=====ooooooooo===", m_vol + "");
        dcjcVCur = decimalFormat.format(m_vol);
        Log.e("====eeeeee===", dcjcVCur);
    }
    /**
     * Rounds the CCA down to a multiple of 5 and derives internal resistance as 3000 divided by
     * that value. For example, 643 becomes 640, and 3000 / 640 = 4.6875 formats as "4.69". A
     * rounded value of 0 avoids the division and gives "0.0".
     */
    private void getCCA() {
        int m_cca = (int) CmdUtils.getInstance().m_cca;
        int roundedCca = m_cca / 5 * 5;
        if (roundedCca != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            double round = 3000.0 / roundedCca;
            dcjcNeiZu = decimalFormat.format(round);
            Log.e("dcjcNeiZu", "neizuCur=" + round + ",dcjcNeiZu=" + dcjcNeiZu + ",ccaValueCur=" + ccaValueCur);
        } else {
            dcjcNeiZu = "0.0";
        }


        // The standard conversion runs before the battery-type scaling, so the type factor applies
        // to the already converted value.
        initConutCCA(settingEntity.standar_name,m_cca);

        initCountBatterType(settingEntity.type_name);
    }

    /**
     * Divides the reading by a per-standard factor, truncates it to an int, then rounds down to a
     * multiple of 5. For example, EN gives 643 / 1.08 = 595.4, which becomes 595; DIN gives 643 /
     * 1.78 = 361.2, which becomes 360. An empty or unlisted standard leaves ccaValueCur and
     * ccaType unchanged.
     */
    private void initConutCCA(String standar, int m_cca) {
        if (standar == null || standar.isEmpty()) {
            return;
        }
        switch (standar) {
            case "CCA":
                ccaValueCur = m_cca;
                ccaValueCur = ccaValueCur / 5 * 5;
                ccaType = "CCA";
                break;
            case "EN":
                ccaValueCur = (int) (m_cca / 1.08);
                ccaType = "EN(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "DIN":
                ccaValueCur = (int) (m_cca / 1.78);
                ccaType = "DIN(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "IEC":
                ccaValueCur = (int) (m_cca / 1.58);
                ccaType = "IEC(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "JIS":
                ccaValueCur = m_cca;
                ccaType = "CCA";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "SAE":
                ccaValueCur = (int) (m_cca / 1.0);
                ccaType = "SAE(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "Ah":
                ccaValueCur = m_cca;
                // Under "Ah", the rated capacity is replaced by the value from changeAh, so
                // updateView's ratio uses that derived figure. parseInt needs a whole-number
                // string, so "60.5" would throw.
                ratedCapacityStr = changeAh(Integer.parseInt(ratedCapacityStr));
                ccaType = "CCA";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "BCI":
                ccaValueCur = (int) (m_cca / 1.0);
                ccaType = "BCI(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "CA":
                ccaValueCur = (int) (m_cca / 0.8);
                ccaType = "CA(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
            case "MCA":
                ccaValueCur = (int) (m_cca / 0.77);
                ccaType = "MCA(A)";
                ccaValueCur = ccaValueCur / 5 * 5;
                break;
        }
    }
    /**
     * Below 90 the result is 8 times the input, so 70 gives "560". From 90 upward, fixed bands
     * apply: 90–99 gives 660, 100–119 gives 700, and so on. Anything 200 or above gives "1100".
     */
    private String changeAh(int Ah1) {
        String Ah;
        if (Ah1 < 90) {
            Ah = 8 * Ah1 + "";
        } else if (Ah1 >= 90 && Ah1 < 100) {
            Ah = "660";
        } else if (Ah1 >= 100 && Ah1 < 120) {
            Ah = "700";
        } else if (Ah1 >= 120 && Ah1 < 135) {
            Ah = "760";
        } else if (Ah1 >= 135 && Ah1 < 150) {
            Ah = "820";
        } else if (Ah1 >= 150 && Ah1 < 165) {
            Ah = "900";
        } else if (Ah1 >= 165 && Ah1 < 180) {
            Ah = "950";
        } else if (Ah1 >= 180 && Ah1 < 195) {
            Ah = "1000";
        } else if (Ah1 >= 195 && Ah1 < 200) {
            Ah = "1050";
        } else {
            Ah = "1100";
        }
        return Ah;
    }

    /**
     * Applies only when a type is set and it differs from the normal-battery label. The value is
     * scaled by 0.826 and rounded to a whole number by the "0" pattern (half-even), then rounded
     * down to a multiple of 5. For example, 640 gives 528.64, which becomes 529 and then 525.
     */
    private void initCountBatterType(String batterType) {
        if (batterType != null && !batterType.isEmpty() && !batterType.equals(getString(R.string.b_normalBattery))) {
            double round = 0.826 * ccaValueCur;

            DecimalFormat decimalFormat = new DecimalFormat("0");

            String roundedText = decimalFormat.format(round);//format 返回的是字符串
            ccaValueCur = Integer.parseInt(roundedText);
            ccaValueCur = ccaValueCur / 5 * 5;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both gauge views get their own cleanup call when the screen is destroyed.
        binding.sohView.onDestroy();
        binding.socView.onDestroy();
    }

    /**
     * Holds the two raw reply strings, with "0" standing in for empty ones so they can be parsed
     * as floats.
     */
    static class BatteryBean{
        private String voltage;
        private String healthy;
        public BatteryBean(String voltage, String healthy) {
            this.voltage = voltage;
            this.healthy = healthy;
            if(TextUtils.isEmpty(this.voltage)){
                this.voltage = "0";
            }
            if(TextUtils.isEmpty(this.healthy)){
                this.healthy = "0";
            }
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getHealthy() {
            return healthy;
        }

        public void setHealthy(String healthy) {
            this.healthy = healthy;
        }
    }
}
