/*
 * Shows the progress of a diagnosis run by the DiagnosticResourcesManager1 singleton. initUI
 * builds the scan view, progress bar and log text, then registers a progress listener on the
 * singleton that posts each update to the main thread. A broadcast receiver, registered in
 * onCreate and removed in onDestroy, closes the screen on the success action. On the error action
 * it stops the scan and shows a dialog whose buttons both close the screen. However the screen is
 * left, onDestroy stops the diagnosis on the singleton.
 */
package com.velneria.activity.car.diag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager1;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayoutDbBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.orhanobut.logger.Logger;
import com.velneria.utils.VehicleUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

/**
 * 动态库初诊断过程
 */
public class BasicDetectionProcessDbActivity extends BaseActivity {

    private ScanView scanView;
    private Vehicle carCord;
    private CarInsepctionProcessLayoutDbBinding binding;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared as a string, and any action other than the two checked here
            // matches neither branch and is ignored.
            if (action.equals("com.diagnose.error.msg")) {
                // The message comes from the error_msg extra and becomes the dialog body.
                String extra = intent.getExtras().getString("error_msg");
                Logger.d("收到错误消息:" + extra);
                scanView.cancelScan();
                new TipDialog1.Builder(context)
                        .content(extra)
                        .buttonText(R.string.pre_cancel, R.string.confirm)
                        .buttonClick((dialog, position, child) -> {
                            dialog.dismiss();
                            finish();
                        }).cancelable(false).canceledOnTouchOutside(false).build().show();

            } else if (action.equals("com.diagnose.success.msg")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carCord = VehicleUtils.checkTransCarCord(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.diagnose.error.msg");
        mIntentFilter.addAction("com.diagnose.success.msg");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initUI() {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.car_insepction_process_layout_db, null, false);
        Logger.d("****** diagnose_modexx: " + DiagnosticResourcesManager1.INSTANCE.getDiagnose_mode());
        // Diagnose modes 0 and 1 title the screen as a vehicle physical examination; any other
        // mode titles it as one-key code clearing.
        initView(R.drawable.six_back, (DiagnosticResourcesManager1.INSTANCE.getDiagnose_mode() == 1 || DiagnosticResourcesManager1.INSTANCE.getDiagnose_mode() == 0) ? R.string.pre_vehicle_physical_examination : R.string.one_key_clear_code, binding.getRoot(), R.string.pre_cancel);
        scanView = new ScanView(this);
        Bitmap bmp_car_inner, scan_brush, bmp_car_outer, scan_line;
        if (carCord.isCommercial()) {
            bmp_car_inner = BitmapFactory.decodeResource(getResources(),
                    R.drawable.scan_car_outer2);
            bmp_car_outer = BitmapFactory.decodeResource(getResources(),
                    R.drawable.scan_car_outer2);
        } else {
            bmp_car_inner = BitmapFactory.decodeResource(getResources(),
                    R.drawable.scan_car_inner);
            bmp_car_outer = BitmapFactory.decodeResource(getResources(),
                    R.drawable.scan_car_outer);
        }
        scan_brush = BitmapFactory.decodeResource(getResources(),
                R.drawable.scan_rail);
        scan_line = BitmapFactory.decodeResource(getResources(),
                R.drawable.scan_rail_back);
        scanView.setALLBitmap(bmp_car_inner, scan_brush, bmp_car_outer, scan_line);
        scanView.setTag(getClass().getSimpleName());
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.carInspectionProcessLayout.addView(scanView, ll);
        setDiagProgress(0);


        contentList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String format = dateFormat.format(Calendar.getInstance().getTime());
        contentList.add(new ContentItem(format, getString(R.string.pre_initialization)));
        contentAdapter = new MyRecyclerViewAdapter1<>(R.layout.car_insepction_process_item_db, 10, contentList);
        // The initialization line goes both into the list behind rvProcess and into the lbTv log
        // text; later progress updates are written only to lbTv.
        binding.lbTv.addText(dateFormat.format(Calendar.getInstance().getTime()) + "  " + getString(R.string.pre_initialization));
        binding.rvProcess.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProcess.setAdapter(contentAdapter);


        // Each update is posted through runOnUiThread before any view is touched, so the listener
        // can be called from any thread.
        DiagnosticResourcesManager1.INSTANCE.setDiagnoseProgressListener((progress, message, status) -> {
            Log.d("goood", "initUI: setDiagnoseProgressListenerProgress: " + progress + "%, Message: " + message+", Status: "+status);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bar follows progress, while the log line shows the status value rather
                    // than the message, which only reaches the debug log.
                    setDiagProgress(progress);
                    String formatDB = dateFormat.format(Calendar.getInstance().getTime());
                    binding.lbTv.addText(formatDB + "  " + status);
                    // A line is appended on every update, but a scroll to the bottom happens at
                    // most once per MIN_REFRESH_INTERVAL. Because lastRefreshTime starts at 0 the
                    // first update scrolls, and of updates arriving 1500 and 2100 ms after it,
                    // only the 2100 ms one scrolls again.
                    long currentTime = System.currentTimeMillis();
                    // throttle auto-scrolling of the log view
                    if (currentTime - lastRefreshTime >= MIN_REFRESH_INTERVAL) {
                        binding.asv.scrollToBottomIfNeeded();
                        lastRefreshTime = currentTime;
                        Logger.d("to the bottom of the tv");
                    }
                }
            });
            // The listener is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private DateFormat dateFormat;

    private MyRecyclerViewAdapter1<ContentItem> contentAdapter;
    private ArrayList<ContentItem> contentList;

    public void setDiagProgress(int prodg) {
        binding.progressText.setText(prodg + "%");
        binding.progressbar.setProgress(prodg);
    }


    @Override
    protected void rightClick(int position, View child) {
        super.rightClick(position, child);
        // Only finishes the activity; stopping the diagnosis is left to onDestroy.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanView != null) {
            scanView.onDestory();
        }
        unregisterReceiver(mBroadcastReceiver);
        // Stopping the diagnosis on the shared singleton ends the run whenever the screen goes
        // away, whether by the title action, a dialog button or a success broadcast.
        DiagnosticResourcesManager1.INSTANCE.stopDiagnose();
    }

    private long lastRefreshTime;
    /**
     * Minimum time in milliseconds between two auto-scrolls of the log view.
     */
    private static final long MIN_REFRESH_INTERVAL = 2000;

}
