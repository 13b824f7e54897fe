/*
 * Shows the progress of a vehicle diagnosis driven by CarDiagMain, which gets this activity as its
 * IDagViewHandler. Through startAnimation, stopAnimation, setContent and setDiagProgress it drives
 * the scan animation, a timestamped step list and a percent bar. initUI runs in onCreate before
 * CarDiagMain is built, and the callbacks rely on the binding, list, adapter and date format that
 * initUI sets up. onResume hands CarDiagMain the vehicle serial number and this handler, onPause
 * and onDestroy pass the lifecycle on, and the right-hand title action cancels the run.
 */
package com.velneria.activity.car.diag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayout1Binding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.velneria.diag.CarDiagMain;
import com.velneria.diag.IDagViewHandler;
import com.velneria.utils.VehicleUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 版初诊断过程
 */
public class BasicDetectionProcess1Activity extends BaseActivity implements IDagViewHandler {

    private ScanView scanView;
    private Vehicle carCord;
    private CarInsepctionProcessLayout1Binding binding;
    private CarDiagMain carDiagMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carCord = VehicleUtils.checkTransCarCord(this);
        // Keeps the screen from turning off while this window is shown, so the display stays on
        // for the length of the run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();
        carDiagMain=new CarDiagMain(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        carDiagMain.onResume(carCord.getSerial_no(),this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        carDiagMain.onPause();
    }


    private void initUI() {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.car_insepction_process_layout1, null, false);
        initView(R.drawable.six_back, R.string.pre_vehicle_physical_examination, binding.getRoot(), R.string.pre_cancel);
        scanView = new ScanView(this);
        Bitmap bmp_car_inner, scan_brush, bmp_car_outer, scan_line;
        // Commercial vehicles use the scan_car_outer2 image for both the inner and outer layers;
        // other vehicles get separate inner and outer images.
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
        // Starts the bar and label at 0% before any progress callback arrives.
        setDiagProgress(0);


        contentList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String format = dateFormat.format(Calendar.getInstance().getTime());
        // The list always begins with one initialization entry, so later entries from setContent
        // start at index 1.
        contentList.add(new ContentItem(format, getString(R.string.pre_initialization)));
        contentAdapter = new MyRecyclerViewAdapter1<>(R.layout.car_insepction_process_item, 10, contentList);
        binding.rvProcess.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProcess.setAdapter(contentAdapter);
    }

    @Override
    public void startAnimation() {
        scanView.startScan();
    }

    @Override
    public void stopAnimation() {
        scanView.cancelScan();
    }

    private DateFormat dateFormat;

    private MyRecyclerViewAdapter1<ContentItem> contentAdapter;
    private ArrayList<ContentItem> contentList;

    @Override
    public void setContent(String content) {
        // Each entry is stamped with the current time as HH:mm:ss. The adapter is then told only
        // about the one new row at the end, and the list scrolls to it; for example, with three
        // rows already present, the new one is inserted and scrolled to at index 3.
        String format = dateFormat.format(Calendar.getInstance().getTime());
        contentList.add(new ContentItem(format, content));

        contentAdapter.notifyItemInserted(contentList.size() - 1);
        binding.rvProcess.smoothScrollToPosition(contentList.size() - 1);
    }

    /**
     *
     * @param procs 范围是0到100
     */
    @Override
    public void setDiagProgress(int procs) {
        // Writes the same value to the label and the bar, so 42 shows as "42%" with the bar at 42.
        binding.progressText.setText(procs + "%");
        binding.progressbar.setProgress(procs);
    }


    @Override
    protected void rightClick(int position, View child) {
        super.rightClick(position, child);
        // Cancels the diagnosis through CarDiagMain without finishing the activity.
        carDiagMain.cancel();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip teardown of any object that onCreate never got as far as creating.
        if (carDiagMain != null) {
            carDiagMain.onDestroy();
        }
        if (scanView != null) {
            scanView.onDestory();
        }
    }
}
