/*
 * Runs a Bluetooth LE scan started from an activity or fragment and reports each outcome to
 * observers as an integer event through fireEvent. startScan stores the duration, then check
 * confirms BLE support and caches the adapter. If Bluetooth is off, the user is asked to enable it
 * with request code 1000, and the host must forward the result to
 * onActivityResultHandler4OpenBlue; otherwise scan runs at once. scan requests location
 * permissions, checks that location is on, starts the scanner and posts a delayed stopLeScan,
 * which ends the scan and calls the subclass's scanTimeOut.
 */
package com.renvenix.golo3.blue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.Utils;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 蓝牙扫描工具类
 */
public abstract class BlueManager extends PropertyObservable {

    /**
     * Event codes handed to fireEvent so observers can tell which step ended the flow;
     * SCAN_DURATION is the default scan length, 20000 ms or 20 seconds.
     */
    public static final int OPEN_LOCATION = 65524;
    public static final int NO_GET_SCAN_BLUE_PERMISSION = 65525;
    public static final int SCAN_NO_RESULT = 65523;
    public static final int OPEN_BLUE_ERROR = 65522;
    public static final int NO_ADAPTER = 65521;
    public static final int NO_SUPPORT = 65520;
    public static final int SCAN_SINGLE_RESULT = 65527;
    private static final long SCAN_DURATION = 20000L;

    private BluetoothLeScanner bleScanner;

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * True from the moment scan starts the scanner until stopLeScan runs, which makes a second
     * stopLeScan call return early so scanTimeOut fires once per scan.
     */
    private boolean scanning;

    private long scan_duration_time;

    /**
     * Each single result is logged and forwarded to the subclass through scanResult; batch results
     * and scan failures only reach the superclass, so no event is fired for them.
     */
    private ScanCallback startCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            L.i(TAG, "onScanResult", "result=" + result);
            scanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    private Runnable stopScanTask = this::stopLeScan;

    /**
     * Handles the reply to the enable request made by startScan; other request codes are ignored,
     * so a host can forward every result here, and a refusal fires OPEN_BLUE_ERROR instead of
     * scanning.
     */
    public void onActivityResultHandler4OpenBlue(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                scan();
            } else {
                fireEvent(OPEN_BLUE_ERROR);
            }
        }
    }
    public void startScan(Context context){
        startScan(context, SCAN_DURATION);
    }
    /**
     * check returns true on failure, after it has already shown a toast and fired NO_SUPPORT or
     * NO_ADAPTER, so startScan only has to return.
     */
    public void startScan(Context context, long scan_duration_time) {
        this.scan_duration_time = scan_duration_time;
        if (check(context)) {
            return;
        }

        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (!mBluetoothAdapter.isEnabled()) {
            // The context is cast to Activity to start this request, so this overload needs an
            // Activity context whenever Bluetooth is off.
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
              ((Activity)context).startActivityForResult(enableBtIntent, 1000);
        }else {
            scan();
        }

    }

    public void startScan(Fragment fragment){
        startScan(fragment, SCAN_DURATION);
    }

    public void startScan(Fragment fragment, long scan_duration_time) {
        this.scan_duration_time = scan_duration_time;
        if (check(fragment.getContext())) {
            return;
        }

        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            fragment.startActivityForResult(enableBtIntent, 1000);
        }else {
            scan();
        }
    }

    /**
     * Returns true when scanning cannot go on; as a side effect it caches the adapter in
     * mBluetoothAdapter, which the enable check and scan rely on.
     */
    private boolean check(Context context) {
        //是否具备蓝牙功能
        if (!(context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE))) {
            Utils.showToast(context, "The current mobile phone does not support Bluetooth technology");
            fireEvent(NO_SUPPORT);
            return true;
        }

        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // 是否具备蓝牙模块
        if (mBluetoothAdapter == null) {
            Utils.showToast(context, "No Bluetooth adapter found");
            fireEvent(NO_ADAPTER);
            return true;
        }
        return false;
    }

    private void scan() {
        Activity activity = ActivityStackUtils.topActivity();
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A refused permission fires NO_GET_SCAN_BLUE_PERMISSION; a granted one still
                // needs location services on, otherwise OPEN_LOCATION fires and no scan starts.
                if (aBoolean) {
                    if (Utils.isOpenLocation(activity)) {
                        bleScanner = mBluetoothAdapter.getBluetoothLeScanner();
                        bleScanner.startScan(startCallback);
                        // Schedules stopLeScan after scan_duration_time, e.g. 20000 ms with the
                        // default overloads, so the scan ends on its own.
                        ApplicationConfig.handler.postDelayed(stopScanTask, scan_duration_time);
                        scanning = true;
                    } else {
                        fireEvent(OPEN_LOCATION);
                    }
                } else {
                    fireEvent(NO_GET_SCAN_BLUE_PERMISSION);
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Synchronized so the posted timer and a direct call or destroy cannot both pass the scanning
     * check; scanTimeOut runs on every real stop, whatever triggered it.
     */
    public synchronized void stopLeScan() {
        if (!scanning) {
            return;
        }
        if (bleScanner != null) {
            bleScanner.stopScan(startCallback);
        }
        ApplicationConfig.removeCallbacksAndMessages();
        scanning = false;
        scanTimeOut();
    }

    public boolean isScanStatus() {
        return scanning;
    }

    public void destroy() {
        stopLeScan();
    }

    /**
     * 扫描超时接口
     */
    public abstract void scanTimeOut();

    public abstract void scanResult(ScanResult result);
}
