/*
 * Drives a tyre-pressure monitoring screen over Bluetooth LE for a device passed in through the
 * intent. onCreate binds BleService, and onServiceConnected registers this activity as the connect
 * and data listener before starting the connection behind a loading view. Once connected, the code
 * either reuses a saved SN or asks the device for one, then sends a handshake. After that,
 * dataBack sorts incoming packets by function code, and tyre packets go to checkAlarmTyreData,
 * which updates the wheel's pressure and temperature views and its warning flash against
 * thresholds read from stored settings. The static arrays keep each wheel's last packet and tyre
 * id across instances, and onResume replays the stored packets so the views reflect them again.
 */
package com.renvenix.golo3.tt7n;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.general.blue.OnDeviceConnectListener;
import com.renvenix.golo3.general.blue.OnDeviceDataListener;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.HexUtil;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsMainBinding;
import com.renvenix.golo3.tt7n.databinding.TCheckingViewLayoutBinding;
import com.renvenix.golo3.tt7n.service.CmdUtils;
import com.renvenix.golo3.tt7n.service.Constants;
import com.renvenix.golo3.tt7n.view.AniUtils;

import java.math.BigDecimal;

public class TMPSActivity extends BaseActivity implements OnDeviceConnectListener, OnDeviceDataListener {
    private ActivityTmpsMainBinding binding;
    /**
     * Read from the "data" intent extra in onCreate, and when it is absent the screen closes
     * before any service binding happens.
     */
    private BleScanDeviceEntity myBlueDevice;

    /**
     * Stays null until onServiceConnected runs, which is why onDestroy only unbinds once it has
     * been set.
     */
    private BleService bleService;

    private TCheckingViewLayoutBinding loadBinding;
    //每个轮胎最后一次轮胎数据
    public static byte[][] lastTyreDataArray = new byte[4][];
    //记录四个轮胎的id
    public static byte[][] tyreId = new byte[4][3];
    boolean[] shouldWarn = new boolean[]{false, false, false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and its root is then handed to initView as the
        // screen content.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_main, null, false);
        initView(R.drawable.six_back, "胎压监测", binding.getRoot());
        setTitleStyleColor(WindowUtils.getColor(R.color.color_black));
        myBlueDevice = (BleScanDeviceEntity) getIntent().getSerializableExtra("data");
        if (myBlueDevice == null) {
            showToast(R.string.b_no_found_use_device);
            finish();
            // Returning here keeps bindService from running for an activity that is already
            // finishing.
            return;
        }
        Intent bindIntent = new Intent(this, BleService.class);
        // BIND_AUTO_CREATE creates the service if needed, and the connection then continues in
        // conn.onServiceConnected rather than here.
        bindService(bindIntent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void rightClick(int id, View view) {
        // The settings screen receives only the device address, not the whole device entity.
        TMPSSettingActivity.start(this, myBlueDevice.getDeviceAddress());
    }

    private void connection() {
        // The loading view and the connect call are both posted through ApplicationConfig.handler,
        // and the loading view's content is built lazily by the supplied lambda.
        ApplicationConfig.handler.post(() -> {
            showLoadView(() -> {
                loadBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.t_checking_view_layout, null, false);
                Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.t_checking_ania);
                loadBinding.progress.startAnimation(circle_anim);
                return loadBinding.getRoot();
            });
            // The outcome of this call arrives later through onConnectStatus.
            bleService.connect(context, myBlueDevice.getDeviceAddress());
        });
    }

    @Override
    public void onConnectStatus(String address, boolean connectStatus) {
        if (connectStatus) {
            Log.d(TAG, "Conectioned!!!");
            // Dismissal is posted through the handler instead of being called directly from this
            // callback.
            ApplicationConfig.handler.post(() -> dismissLoadView());
            try {
                // Sleeping blocks the callback's thread for one second, so with the 500 ms post
                // delays the first write goes out about 1.5 s after the connection is reported.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A null result means no SN has been stored yet.
            byte[] savedSn = Constants.getSn();
            // With a saved SN the handshake is sent directly. Without one, an SN request is sent
            // (unless the screen is destroyed by then), and the handshake follows from the "12"
            // reply in dataBack.
            if (savedSn != null) {
                //已经获取过SN
                Log.e("savedSn>>>", HexUtil.showHex(savedSn));
                Constants.SN_BYTE = savedSn;
                // The handshake is built from the stored SN bytes.
                ApplicationConfig.handler.postDelayed(() -> BleService.write(myBlueDevice.getDeviceAddress(), CmdUtils.shakeHand(Constants.SN_BYTE)), 500);
            } else {
                Log.e("savedSn>>>", "空");
                //未获取sn
                ApplicationConfig.handler.postDelayed(() -> {
                    if (isDestroyed()) return;
                    // The prompt is shown before the SN request is written, and dataBack closes it
                    // again when the SN reply arrives.
                    showTipTap();
                    BleService.write(myBlueDevice.getDeviceAddress(), CmdUtils.getSn());
                }, 500);
            }
        } else {
            Log.d(TAG, "unConectioned!!!");
        }
    }

    /**
     * Kept as a field so that a second showTipTap call does not stack a duplicate dialog, and so
     * that the SN reply can dismiss it.
     */
    AlertDialog tipTapDialog;

    private void showTipTap() {
        if (tipTapDialog != null && tipTapDialog.isShowing()) return;
        tipTapDialog = new AlertDialog.Builder(this)
                .setMessage("请在听到设备“滴”声后，按一下设置键")
                .setPositiveButton("知道了", null)
                .create();
        tipTapDialog.show();
    }

    @Override
    public void dataRead(String address, byte[] data) {
        // Data arriving through this callback is only logged and never changes the screen.
        Log.w("dataRead", HexUtil.showHex(data));
    }

    @Override
    public void dataBack(String address, byte[] data) {
        Log.w("dataBack", HexUtil.showHex(data));
        // Only three function codes are handled, and a packet with any other code is logged and
        // otherwise ignored.
        switch (CmdUtils.way(data)) {
            case CmdUtils.FUN_CODE_GETSN:
                // The prompt is dismissed on any SN reply, including one that fails verification.
                if (tipTapDialog != null) tipTapDialog.dismiss();
                if (CmdUtils.dataVerify(data, CmdUtils.BACK_GETSN_SUC)) {
                    Constants.SN_BYTE = CmdUtils.getData(data);
                    // Persisting the SN means a later connection takes the saved-SN branch and
                    // skips the request step.
                    Constants.saveSn(Constants.SN_BYTE);
                    // The handshake goes to the address given in this callback, not to
                    // myBlueDevice.
                    ApplicationConfig.handler.postDelayed(() -> BleService.write(address, CmdUtils.shakeHand(Constants.SN_BYTE)), 500);
                }
                break;
            case CmdUtils.FUN_CODE_SETPARAM:
                if (CmdUtils.dataVerify(data, CmdUtils.BACK_SETPARAM_SUC)) {
                    Utils.showToast(ApplicationConfig.context, "设置成功");
                }
                break;
            case CmdUtils.FUN_CODE_TIREDATA:
                // One function code covers three replies, told apart by dataVerify: live tyre
                // data, a successful setting and a failed setting.
                if (CmdUtils.dataVerify(data, CmdUtils.BACK_TIREDATA)) {
                    //实时数据
                    checkAlarmTyreData(data);
                } else if (CmdUtils.dataVerify(data, CmdUtils.BACK_TIREDATA_SET_SUC)) {
                    Utils.showToast(ApplicationConfig.context, "设置成功");
                } else if (CmdUtils.dataVerify(data, CmdUtils.BACK_TIREDATA_SET_FAIL)) {
                    Utils.showToast(ApplicationConfig.context, "设置失败请重试");
                }
                break;
        }
    }

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast assumes the binder is BleService's own BleBinder.
            bleService = ((BleService.BleBinder) service).getBleService();
            bleService.setOnDeviceConnectListener(TMPSActivity.this);
            bleService.setOnDeviceDataListener(TMPSActivity.this);
            // Listeners are registered before the connection starts, so the connect result and any
            // data go to this activity.
            connection();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    private SpannableString formatBar(String str) {
        // The last four characters get a 25 px size, so "2.35 BAR" of length 8 spans indices 4 to
        // 8, which is " BAR"; every caller appends " BAR", so the start is never negative.
        int s_h = str.length() - 4;
        int e_h = str.length();
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan(25), s_h, e_h, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    private void checkAlarmTyreData(byte[] data) {
        // A null packet means that wheel has not reported yet, which is why onResume can pass
        // empty slots without any check.
        if (data == null) return;
        float akPa = (float) CmdUtils.getTireData(data, CmdUtils.TIRE_PRESSURE);
        // The reading is rounded to two decimals before display and comparison, so for example
        // 2.3456 is shown and compared as 2.35.
        float bar = new BigDecimal(akPa).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        int celsius = (int) CmdUtils.getTireData(data, CmdUtils.TIRE_TEMPERATURE);
        // The thresholds fall back to 80 °C, 3.3 and 1.7 bar when no setting has been stored.
        int lastTyreTemperature = Constants.getSpValueInt(Constants.KEY_TYREDEVICE_TEMPERATURE_MAX, 80);
        float lastPressureMax = Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MAX, 3.3F);
        float lastPressureMin = Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MIN, 1.7F);
        // All values are computed on the calling thread, and only view changes and array writes
        // run on the UI thread.
        runOnUiThread(() -> {
            // Byte 6 of the packet selects slot 0 to 3 of the static arrays and the set of views
            // to update, and any other value changes nothing.
            switch (data[6]) {
                case 0x01:
                    // The raw packet is kept so that onResume can show it again.
                    lastTyreDataArray[0] = data;
                    tyreId[0] = CmdUtils.getTyreId(data);
                    binding.tvFrontRP.setText(formatBar(bar + " BAR"));
                    binding.tvFrontRC.setText(celsius + " ℃");
                    // The in-range test is strict, so with the defaults a reading of exactly 3.3
                    // bar or exactly 80 °C takes the warning branch, yet the text built below
                    // stays empty because the > and < checks are false at those values.
                    if (bar < lastPressureMax && bar > lastPressureMin && celsius < lastTyreTemperature) {
                        stopWarnTyreFlash(binding.clFr, binding.tvFr, binding.tvFr0);
                    } else {
                        String info = "";
                        // Only one pressure message is possible, while a high temperature is
                        // appended on a new line, giving for example "胎压高\n温度高" when both are
                        // high.
                        if (bar > lastPressureMax) info = "胎压高";
                        else if (bar < lastPressureMin) info = "胎压低";
                        if (celsius > lastTyreTemperature) info += "\n温度高";
                        warnTyreFlash(binding.clFr, binding.tvFr, binding.tvFr0, info);
                    }
                    break;
                case 0x02:
                    lastTyreDataArray[1] = data;
                    tyreId[1] = CmdUtils.getTyreId(data);
                    binding.tvFrontLP.setText(formatBar(bar + " BAR"));
                    binding.tvFrontLC.setText(celsius + " ℃");
                    if (bar < lastPressureMax && bar > lastPressureMin && celsius < lastTyreTemperature) {
                        stopWarnTyreFlash(binding.clFl, binding.tvFl, binding.tvFl0);
                    } else {
                        String info = "";
                        if (bar > lastPressureMax) info = "胎压高";
                        else if (bar < lastPressureMin) info = "胎压低";
                        if (celsius > lastTyreTemperature) info += "\n温度高";
                        warnTyreFlash(binding.clFl, binding.tvFl, binding.tvFl0, info);
                    }
                    break;
                case 0x03:
                    lastTyreDataArray[2] = data;
                    tyreId[2] = CmdUtils.getTyreId(data);
                    binding.tvRearRP.setText(formatBar(bar + " BAR"));
                    binding.tvRearRC.setText(celsius + " ℃");

                    if (bar < lastPressureMax && bar > lastPressureMin && celsius < lastTyreTemperature) {
                        stopWarnTyreFlash(binding.clRr, binding.tvRr, binding.tvRr0);
                    } else {
                        String info = "";
                        if (bar > lastPressureMax) info = "胎压高";
                        else if (bar < lastPressureMin) info = "胎压低";
                        if (celsius > lastTyreTemperature) info += "\n温度高";
                        warnTyreFlash(binding.clRr, binding.tvRr, binding.tvRr0, info);
                    }
                    break;
                case 0x04:
                    lastTyreDataArray[3] = data;
                    tyreId[3] = CmdUtils.getTyreId(data);
                    binding.tvRearLP.setText(formatBar(bar + " BAR"));
                    binding.tvRearLC.setText(celsius + " ℃");

                    if (bar < lastPressureMax && bar > lastPressureMin && celsius < lastTyreTemperature) {
                        stopWarnTyreFlash(binding.clRl, binding.tvRl, binding.tvRl0);
                    } else {
                        String info = "";
                        if (bar > lastPressureMax) info = "胎压高";
                        else if (bar < lastPressureMin) info = "胎压低";
                        if (celsius > lastTyreTemperature) info += "\n温度高";
                        warnTyreFlash(binding.clRl, binding.tvRl, binding.tvRl0, info);
                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All four slots are replayed, so any wheel that has already reported is redrawn with the
        // current thresholds.
        checkAlarmTyreData(lastTyreDataArray[0]);
        checkAlarmTyreData(lastTyreDataArray[1]);
        checkAlarmTyreData(lastTyreDataArray[2]);
        checkAlarmTyreData(lastTyreDataArray[3]);
    }

    private void warnTyreFlash(View view, TextView info, TextView num, String text) {
        // Warning state uses the alert background, shows both text views, and starts the flash on
        // the wheel container.
        view.setBackgroundResource(R.drawable.bg_fill_ff5368);
        info.setVisibility(View.VISIBLE);
        info.setText(text);
        num.setVisibility(View.VISIBLE);
        AniUtils.showFlash(view);
    }

    private void stopWarnTyreFlash(View view, TextView info, TextView num) {
        // This undoes every visible change made by warnTyreFlash on the same three views.
        view.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        info.setVisibility(View.GONE);
        num.setVisibility(View.GONE);
        AniUtils.stopFlash(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bn_cmd_SEND) {
            // The button re-sends the SN request after the same 500 ms delay that the connect path
            // uses.
            ApplicationConfig.handler.postDelayed(() -> BleService.write(myBlueDevice.getDeviceAddress(), CmdUtils.getSn()), 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // conn is a final field initialised at construction, so in practice only bleService
        // decides whether unbinding happens.
        if (bleService != null && conn != null) {
            unbindService(conn);
        }
        // AniUtils.clear runs even when no service was bound.
        AniUtils.clear();
    }
}
