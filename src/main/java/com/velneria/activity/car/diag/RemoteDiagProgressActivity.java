/*
 * Runs the progress screen of a remote diagnosis and shows a car-scanning animation while it runs.
 * It keeps the display on, fills the layout with a ScanView built from car bitmaps chosen by
 * whether the vehicle is commercial, and creates a RemoteDiagMain. That object is resumed with the
 * vehicle serial and this activity as its view handler in onResume, and paused in onPause. Through
 * IDagViewHandler it starts and stops the scan animation, while content and progress updates are
 * ignored. onDestroy releases RemoteDiagMain and then recycles the view's bitmaps.
 */
package com.velneria.activity.car.diag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.diag.IDagViewHandler;
import com.velneria.diag.RemoteDiagMain;
import com.velneria.utils.VehicleUtils;

public class RemoteDiagProgressActivity extends BaseActivity implements IDagViewHandler {

    private CarInsepctionProcessLayoutBinding binding;
    private RemoteDiagMain remoteDiagMain;
    private ScanView scanView;
    /**
     * Resolved at launch by VehicleUtils.checkTransCarCord; RemoteDiagActivity puts the vehicle
     * under "car_cord".
     */
    private Vehicle mVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVehicle = VehicleUtils.checkTransCarCord(this);
        // Keeps the display awake for the whole diagnosis.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();
        // Created in onCreate so it already exists when onResume first uses it.
        remoteDiagMain = new RemoteDiagMain(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hands the serial and this handler over again, paired with onPause below.
        remoteDiagMain.onResume(mVehicle.getSerial_no(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteDiagMain.onPause();
    }

    private void initUI() {
        binding = DataBindingUtil.inflate(inflater, R.layout.car_insepction_process_layout, null, false);
        initView(R.drawable.six_back, R.string.chat_select_grid_remote, binding.getRoot());

        binding.exit.setOnClickListener(v -> {
            // Exit only asks RemoteDiagMain to cancel; the activity does not finish itself here.
            remoteDiagMain.cancel();
        });

        scanView = new ScanView(this);
        Bitmap innerBitmap, outerBitmap;
        if (mVehicle.isCommercial()) {
            innerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer2);
            outerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer2);
        } else {
            innerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_inner);
            outerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer);
        }
        Bitmap scanLine = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail);
        Bitmap scanLineBack = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail_back);

        scanView.setALLBitmap(innerBitmap, scanLine, outerBitmap, scanLineBack);
        // ScanView uses its tag as the timer key, so this view's timer is named after this
        // activity's class.
        scanView.setTag(getClass().getSimpleName());
        // -1 is MATCH_PARENT, so the scan view fills the container.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        binding.carInspectionProcessLayout.addView(scanView, mLayoutParams);
    }

    /**
     * Text and progress updates from RemoteDiagMain are deliberately not shown on this screen.
     */
    @Override
    public void setContent(String content) {

    }

    @Override
    public void setDiagProgress(int progress) {

    }

    @Override
    public void startAnimation() {
        // ScanView also starts and stops itself on visibility changes, independently of these
        // calls.
        scanView.startScan();
    }

    @Override
    public void stopAnimation() {
        scanView.cancelScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remoteDiagMain != null) {
            remoteDiagMain.onDestroy();
        }
        // Recycling happens last, after RemoteDiagMain is destroyed; the view must not draw
        // afterwards.
        if (scanView != null)
            scanView.onDestory();
    }

}
