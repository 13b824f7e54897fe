/*
 * Chooses its path from the intent action. With TEST_ACTION it registers a broadcast receiver and
 * binds BleService. Once bound, it sets itself as listener and connects to the device. Five
 * seconds after the connection it starts the check. The service's broadcasts then signal that
 * readings in CmdUtils are ready. These are converted by the configured rating standard and
 * battery type, shown by updateView and saved as a history record. With HISTORY_ACTION the same
 * fields are filled from a stored record and updateView runs without Bluetooth. updateView turns
 * voltage and the CCA-to-rated-capacity ratio into a verdict, a color and two dial angles.
 */
package com.renvenix.golo.partner.battery.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BBlueResult1LayoutBinding;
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
import com.renvenix.golo3.view.load.LoadFailView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * 检测结果
 */
public class BatteryResult1Activity extends BaseActivity implements OnBleStatusListener, OnDeviceConnectListener {
    /**
     * Intent actions that pick the live-test path or the history-replay path in onCreate.
     */
    public static final String TEST_ACTION = "test_action";
    public static final String HISTORY_ACTION = "history_action";


    private BBlueResult1LayoutBinding binding;
    /**
     * Device chosen on the scan screen. It is needed for connecting and for the address and name
     * stored in history.
     */
    private BleScanDeviceEntity myBlueDevice = null;

    /**
     * Cranking current after conversion by the selected standard and battery type, always rounded
     * down to a multiple of 5 on the live path.
     */
    private int ccaValueCur;
    /**
     * Voltage and internal resistance as two-decimal strings. updateView parses the voltage, so it
     * defaults to "0".
     */
    private String dcjcVCur = "0", dcjcNeiZu = "0";
    private String dcjcNeiZuHis;
    private float socValue;
    private float sohValue;
    private String ratedCapacityStr;
    private BatterySettingEntity settingEntity;
    private String ccaType;
    private long checkTime;
    private BleService bleService;

    /**
     * The three result colors, parsed once in onCreate and selected per verdict band in
     * updateView.
     */
    private int errorColor;
    private int exceptionColor;
    private int noramlColor;
    /**
     * Loading view with the rotating progress icon. It is kept so the animation can be cleared
     * when results arrive or the screen is destroyed.
     */
    private BCheckingViewLayoutBinding loadBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.b_blue_result1_layout, null, false);
        initView(R.drawable.six_back, R.string.b_check, binding.getRoot());
        errorColor = Color.parseColor("#EC4B4B");
        exceptionColor = Color.parseColor("#FFBE00");
        noramlColor = Color.parseColor("#03B097");
        String action = getIntent().getAction();
        if (TEST_ACTION.equals(action)) {
            settingEntity = BatterySettingManager.getInstance().getLocalEntity();
            ratedCapacityStr = settingEntity.ratecapactiy;
            // The device arrives as a Serializable extra under "data". Without one, there is
            // nothing to connect to and the screen closes.
            myBlueDevice = (BleScanDeviceEntity) getIntent().getSerializableExtra("data");
            if (myBlueDevice == null) {
                showToast(R.string.b_no_found_use_device);
                finishActivity();
                return;
            }
            // The receiver is registered before the service is bound, so result and error
            // broadcasts are not missed once the check starts.
            BroadCastRegistUtils.register(this, receiver, "DCJCERROR", "DCJCUIUPDATEACTION");
            Intent intent = new Intent(this, BleService.class);
            bindService(intent, conn, BIND_AUTO_CREATE);
        } else if (HISTORY_ACTION.equals(action)) {
            // History path: the stored record also comes under "data". Missing numeric fields fall
            // back to "0", and a missing type falls back to "CCA(A)", so the parse calls below do
            // not meet null.
            BatteryTestHistoryEntity entity = (BatteryTestHistoryEntity) getIntent().getSerializableExtra("data");
            String history_ccaValueCur = entity.getDcjcCcaValueCur();
            String sohValue = entity.getSohValue();
            String socValue = entity.getSocValue();
            dcjcVCur = entity.getDcjcDcdy_valCur();
            ratedCapacityStr = entity.getDcjcRatedCapacityStr();
            checkTime = entity.getCheck_time();
            ccaType = entity.getCcaType();
            checkTime = entity.getCheck_time();
            if (ccaType == null) {
                ccaType = "CCA(A)";
            }
            if (sohValue == null) {
                sohValue = "0";
            }
            if (socValue == null) {
                socValue = "0";
            }
            if (history_ccaValueCur == null) {
                history_ccaValueCur = "0";
            }
            ccaValueCur = Integer.parseInt(history_ccaValueCur);
            ratedCapacityStr = entity.getDcjcRatedCapacityStr();
            dcjcNeiZu = entity.getDcjcNeiZu();
            dcjcNeiZuHis = dcjcNeiZu;

            this.sohValue = Float.parseFloat(sohValue);
            this.socValue = Float.parseFloat(socValue);
            updateView();
        }
    }

    /**
     * Set once a result is displayed. It stops the later disconnect, caused by unbinding in
     * updateView, from replacing the result with a connection-failure view.
     */
    private boolean isUpdateView;

    private void updateView() {
        if (loadBinding != null) {
            loadBinding.progress.clearAnimation();
        }
        isUpdateView = true;
        int color = noramlColor;
        // Both values are parsed from strings. The live path writes dcjcVCur with a '.' separator
        // in getV.
        float v = Float.parseFloat(dcjcVCur);
        float rateCap = Float.parseFloat(ratedCapacityStr);
        String result = "";
        // ccaValueCur is an int divided by a float, so the ratio is a float. Example: 420 CCA
        // against 500 gives 0.84, which falls in the middle band. That band means the exception
        // color and tip2, whatever the voltage. Only a ratio above 0.9 also checks whether voltage
        // reaches 12.3.
        if (ccaValueCur / rateCap > 0.9) {
            if (v >= 12.3) {
                result = resources.getString(R.string.b_battery_test_tip);
            } else {
                color = exceptionColor;
                result = resources.getString(R.string.b_battery_test_tip1);
            }
        } else if (ccaValueCur / rateCap <= 0.9 && ccaValueCur / rateCap >= 0.75) {
            color = exceptionColor;

            result = resources.getString(R.string.b_battery_test_tip2);
        } else {
            color = errorColor;
            result = resources.getString(R.string.b_battery_test_tip4);
        }
        String time = DateUtil.getString4Date(checkTime, "yyyy-MM-dd HH:mm:ss");
        binding.dateText.setText(time);
        binding.resultText.setBackgroundColor(color);
        binding.resultText.setText(result);
        // voltage -> soc dial angle
        {
            double num = 0;

            // Voltage maps onto three 60-unit segments. Example: 12.90 V gives (12.90 − 12.30) /
            // 1.20 = 0.5, then 30 + 120 = 150. Readings above 13.50 cap at 180, and readings below
            // 11.00 floor at 0.
            if (v >= 12.30) {//12.30->13.50
                double distance = (13.50 - 12.30);

                double discrete = (v - 12.30) / distance;
                if (discrete > 1.0) {
                    discrete = 1.0;
                }
                num = 60 * discrete;
                num += 120;
            } else if (v >= 12.10 && v < 12.30) {
                double distance = (12.30 - 12.10);

                double discrete = (v - 12.10) / distance;
                num = 60 * discrete;
                num += 60;

            } else if (v < 12.10) {
                double distance = (12.10 - 11.00);

                double discrete = (v - 11.00) / distance;

                if (discrete < 0) {
                    discrete = 0;
                }
                num = 60 * discrete;

            }
            binding.socView.setPointArc((int) (num));
        }
        // cca ratio -> soh dial angle
        {
            double num = 0;
            // The same ratio maps onto three segments. Example: 0.84 gives (0.84 − 0.75) / 0.15 =
            // 0.6, then 36 + 60 = 96. A ratio of 0.6 gives 0.6 / 0.75 × 60 = 48. A ratio of 1 or
            // more caps at 180.
            if (ccaValueCur / rateCap >= 0.9) {
                double distance = (1.00 - 0.9);
                double discrete = (ccaValueCur / rateCap - 0.9) / distance;
                if (ccaValueCur / rateCap >= 1) {
                    discrete = 1.0;
                }
                num = 60 * discrete;
                num += 120;
            } else if (ccaValueCur / rateCap < 0.9 && ccaValueCur / rateCap >= 0.75) {
                double distance = (0.9 - 0.75);
                double discrete = (ccaValueCur / rateCap - 0.75) / distance;
                num = 60 * discrete;
                num += 60;
            } else if (ccaValueCur / rateCap < 0.75) {
                double distance = 0.75;
                double discrete = ccaValueCur / rateCap / distance;
                if (ccaValueCur / rateCap <= 0) {
                    discrete = 0;
                }
                num = 60 * discrete;

            }

            binding.sohView.setPointArc((int) num);
        }
        // The device is no longer needed once a live result is shown. conn is cleared so onDestroy
        // does not unbind a second time. On the history path bleService stays null and this is
        // skipped.
        if (bleService != null && conn != null) {
            unbindService(conn);
            conn = null;
        }
    }


    @Override
    public void bleStatus(int status) {

    }


    @Override
    public void onConnectStatus(boolean connect) {
        // The check is sent five seconds after the connection is reported, not at once.
        if (connect) {
            ApplicationConfig.handler.postDelayed(() -> bleService.check(), 5 * 1000);
        } else {
            // A disconnect before any result offers a retry. With the adapter on, the retry
            // reconnects to the same device; with it off, the user is sent back to the scan
            // screen.
            if (!isUpdateView) {
                runOnUiThread(() -> {
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(R.string.b_device_connection_fali)
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> {
                                BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                                BluetoothAdapter adapter = bm.getAdapter();
                                if (adapter.isEnabled()) {
                                    connection();
                                } else {
                                    skipActivity(BlueScanActivity.class);
                                }
                            }).build());
                });
            }
        }
    }

    /**
     * On binding, the service instance is obtained through its binder. Both listeners are attached
     * before connection(), so connect and status callbacks reach this activity.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BleService.BleBinder binder = (BleService.BleBinder) service;
            bleService = binder.getBleService(BatteryResult1Activity.this);
            bleService.setOnBleStatusListener(BatteryResult1Activity.this);
            bleService.setOnDeviceConnectListener(BatteryResult1Activity.this);
            connection();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Posted to the main handler because it changes the UI. The spinner view is built lazily
     * inside showLoadView, then the service connects to the stored device address.
     */
    private void connection() {
        ApplicationConfig.handler.post(() -> {
            showLoadView(() -> {
                loadBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.b_checking_view_layout, null, false);
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.b_checking_ania);
                loadBinding.progress.startAnimation(anim);
                return loadBinding.getRoot();
            });
            bleService.connect(context, myBlueDevice.getDeviceAddress());

        });
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // The read order matters: getV and getCCA fill voltage, CCA, type and possibly
                // rated capacity before updateView reads them. The same values then go into the
                // saved history record, with checkTime taken just before.
                case "DCJCUIUPDATEACTION":
                    ApplicationConfig.handler.post(() -> {
                        dismissLoadView();
                        getV();
                        getCCA();
                        checkTime = System.currentTimeMillis();
                        updateView();
                        BatteryTestHistoryEntity entity = new BatteryTestHistoryEntity(null, System.currentTimeMillis(), "TYPE_DCJC", checkTime, myBlueDevice.getDeviceAddress(), myBlueDevice.getDeviceName(), dcjcVCur, ccaValueCur + "", ratedCapacityStr, dcjcNeiZu, sohValue + "", socValue + "", ccaType);
                        BatteryTestHistoryLogic mLogic = new BatteryTestHistoryLogic();
                        mLogic.save(entity);
                    });
                    break;
                // A failed check shows an error view whose retry runs the full connect sequence
                // again.
                case "DCJCERROR":
                    ApplicationConfig.handler.post(() -> loadFail(new LoadFailView.Builder(context)
                            .errorMsg(R.string.b_battery_test_check_fail)
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> connection())
                            .build()));
                    break;
            }

        }
    };


    /**
     * The raw reading is divided by 1000 and formatted with a fixed '.' separator, so
     * Float.parseFloat in updateView can read it in any locale. Example: 12650 becomes "12.65".
     */
    private void getV() {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        float vol = CmdUtils.getInstance().m_vol / 1000F;
        Log.e("=====ooooooooo===", vol + "");
        dcjcVCur = decimalFormat.format(vol);
        Log.e("====eeeeee===", dcjcVCur);
    }

    private void getCCA() {
        int ccaTemp = (int) CmdUtils.getInstance().m_cca;
        // The reading is rounded down to a multiple of 5 before dividing. Example: 603 gives 600,
        // and 3000 / 600 = "5.00". A reading below 5 rounds to 0, so resistance is set to "0.0"
        // and no division by zero happens.
        if ((ccaTemp / 5) * 5 != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            double neiZuCur = 3000.00 / ((ccaTemp / 5) * 5);
            dcjcNeiZu = decimalFormat.format(neiZuCur);//format 返回的是字符串
            Log.e("dcjcNeiZu", "neizuCur=" + neiZuCur + ",dcjcNeiZu=" + dcjcNeiZu + ",ccaValueCur=" + ccaValueCur);
        } else {
            dcjcNeiZu = "0.0";
        }
        // Standard conversion runs first, then the battery-type adjustment, which scales the
        // already converted value.
        initConutCCA(settingEntity.standar_name, ccaTemp);
        initCountBatterType(settingEntity.type_name);
    }

    private void initConutCCA(String standarName, int ccaTemp) {
        // An empty or unknown standard name leaves ccaValueCur unchanged.
        if (standarName == null || standarName.isEmpty()) {
            return;
        }
        switch (standarName) {
            case "CCA":
                ccaValueCur = ccaTemp;
                ccaValueCur = (ccaValueCur / 5) * 5;
                ccaType = "CCA";
                break;
            case "JIS":
                ccaValueCur = ccaTemp;
                ccaType = "CCA";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "DIN":
                ccaValueCur = (int) (ccaTemp / 1.78);
                ccaType = "DIN(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "EN":
                ccaValueCur = (int) (ccaTemp / 1.08);
                ccaType = "EN(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "IEC":
                // Each standard divides the raw value by its own factor, truncates, then rounds
                // down to a multiple of 5. Example for IEC: 400 / 1.58 = 253.16, which gives 253
                // and then 250.
                ccaValueCur = (int) (ccaTemp / 1.58);
                ccaType = "IEC(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "SAE":
                ccaValueCur = (int) (ccaTemp / 1.00);
                ccaType = "SAE(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "BCI":
                ccaValueCur = (int) (ccaTemp / 1.00);
                ccaType = "BCI(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "MCA":
                ccaValueCur = (int) (ccaTemp / 0.77);
                ccaType = "MCA(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "CA":
                ccaValueCur = (int) (ccaTemp / 0.80);
                ccaType = "CA(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "Ah":
                ccaValueCur = ccaTemp;
                // Only the "Ah" case rewrites the rated capacity. changeAh turns the amp-hour
                // setting into a cranking-current figure, so updateView compares like with like.
                ratedCapacityStr = changeAh(Integer.parseInt(ratedCapacityStr));
                ccaType = "CCA";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
        }
    }

    /**
     * Below 90 the result is 8 × capacity, so 60 gives "480". From 90 up, fixed bands return 660
     * to 1050, and 200 or more falls through to "1100".
     */
    private String changeAh(int rateCap) {
        String ccr = "1100";
        if (rateCap < 90) {
            ccr = 8 * rateCap + "";
        } else if (rateCap >= 90 && rateCap < 100) {
            ccr = "660";
        } else if (rateCap >= 100 && rateCap < 120) {
            ccr = "700";
        } else if (rateCap >= 120 && rateCap < 135) {
            ccr = "760";
        } else if (rateCap >= 135 && rateCap < 150) {
            ccr = "820";
        } else if (rateCap >= 150 && rateCap < 165) {
            ccr = "900";
        } else if (rateCap >= 165 && rateCap < 180) {
            ccr = "950";
        } else if (rateCap >= 180 && rateCap < 195) {
            ccr = "1000";
        } else if (rateCap >= 195 && rateCap < 200) {
            ccr = "1050";
        }
        return ccr;

    }


    private void initCountBatterType(String batteryType) {
        // No adjustment is made for an empty type or for the type named by b_normalBattery.
        if (batteryType == null || batteryType.isEmpty() || batteryType.equals(BatteryResult1Activity.this.getString(R.string.b_normalBattery))) {
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // Other types scale by 0.826, round to a whole number through DecimalFormat, then round
        // down to a multiple of 5. Example: 600 gives 495.6, then "496", then 495.
        ccaValueCur = Integer.parseInt(decimalFormat.format(ccaValueCur * 0.826));
        ccaValueCur = (ccaValueCur / 5) * 5;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadBinding != null) {
            loadBinding.progress.clearAnimation();
        }
        if (null != receiver) {
            BroadCastRegistUtils.unRegister(receiver);
        }
        // The unbind is skipped when updateView already unbound and cleared conn, or when the
        // service was never bound.
        if (bleService != null && conn != null) {
            unbindService(conn);
        }
        binding.sohView.onDestroy();
        binding.socView.onDestroy();
    }
}
