/*
 * Shows a code-clearing run driven by CarClearCodeMain. In onResume it receives this activity as
 * its IDagViewHandler along with the vehicle serial number, and it calls back to start or stop the
 * scan animation and to report progress. The layout is shared with the diagnosis progress screen,
 * but initUI hides its progress bar, percent label and step list, so only the scan animation
 * changes on screen. onPause and onDestroy pass the lifecycle on to CarClearCodeMain.
 */
package com.velneria.activity.car.diag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayout1Binding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.diag.CarClearCodeMain;
import com.velneria.diag.IDagViewHandler;
import com.velneria.utils.VehicleUtils;

/**
 * 一键清码进度界面
 */
public class OneKeyCLearCodeProgressActivity extends BaseActivity implements IDagViewHandler {

    private ScanView scanView;
    private Vehicle carCord;
    private CarInsepctionProcessLayout1Binding binding;
    private CarClearCodeMain carClearCodeMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        carCord = VehicleUtils.checkTransCarCord(this);
        initUI();
        carClearCodeMain = new CarClearCodeMain(this);
    }


    private void initUI() {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.car_insepction_process_layout1, null, false);
        // No right-hand title resource is passed and this class has no rightClick override, so it
        // adds no cancel action of its own.
        initView(R.drawable.six_back, R.string.pre_one_key_clear_code, binding.getRoot());
        scanView = new ScanView(this);
        Bitmap bmp_car_inner, scan_brush, bmp_car_outer, scan_line;
        // The ordinary car images are used whatever the vehicle type, with no commercial-vehicle
        // branch.
        bmp_car_inner = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_inner);
        bmp_car_outer = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer);
        scan_brush = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail);
        scan_line = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail_back);
        scanView.setALLBitmap(bmp_car_inner, scan_brush, bmp_car_outer, scan_line);
        scanView.setTag(getClass().getSimpleName());
        // The view is added without layout parameters, so the container's defaults decide its
        // size.
        binding.carInspectionProcessLayout.addView(scanView);
        binding.progressbar.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.rvProcess.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        carClearCodeMain.onResume(carCord.getSerial_no(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        carClearCodeMain.onPause();
    }

    @Override
    public void startAnimation() {
        scanView.startScan();
    }

    @Override
    public void stopAnimation() {
        scanView.cancelScan();
    }

    @Override
    public void setContent(String content) {

    }

    /**
     * @param progress 范围是0到100
     */
    @Override
    public void setDiagProgress(int progress) {
        // A progress of 0 or below leaves the label and bar untouched; 30 writes "30%", though
        // both views stay hidden.
        if (progress > 0) {
            binding.progressText.setText(progress + "%");
            binding.progressbar.setProgress(progress);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (carClearCodeMain != null) {
            carClearCodeMain.onDestroy();
        }
        if (scanView != null) {
            scanView.onDestory();
        }
    }

}
