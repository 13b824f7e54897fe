/*
 * Runs a DPF diagnosis for the vehicle returned by VehicleUtils and shows it as a scanning
 * animation, a percentage bar and a list of timestamped messages. NewDiagForDpf is built with this
 * activity, and from onResume it receives the vehicle serial number with this activity as its
 * IDagViewHandler, so it drives the screen through the four handler callbacks. initUI runs before
 * the diagnosis object is created, because setContent and setDiagProgress use the binding, list
 * and formatter that initUI sets up. onPause moves the diagnosis to the background, the right
 * title button cancels it, and onDestroy releases it and the scan view.
 */
package com.velneria.activity.car.dpf;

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
import com.velneria.activity.car.diag.ContentItem;
import com.velneria.activity.car.diag.ScanView;
import com.velneria.diag.IDagViewHandler;
import com.velneria.diag.NewDiagForDpf;
import com.velneria.utils.VehicleUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Diag4DpfProcessActivity extends BaseActivity implements IDagViewHandler {
    private Vehicle vehicle;
    private CarInsepctionProcessLayout1Binding binding;
    private ScanView scanView;
    private NewDiagForDpf carDiagMain;
    private MyRecyclerViewAdapter1<ContentItem> contentAdapter;
    ArrayList<ContentItem> contentList;
    DateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is shown, so the display does not sleep during a
        // run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vehicle = VehicleUtils.checkTransCarCord(this);
        initUI();
        carDiagMain = new NewDiagForDpf(this);

    }

    private void initUI() {
        binding = DataBindingUtil.inflate(inflater, R.layout.car_insepction_process_layout1, null, false);
        initView(R.drawable.six_back, R.string.dpf_diag_title, binding.getRoot(), R.string.pre_cancel);
        scanView = new ScanView(this);
        Bitmap top = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer2);
        // The outer-car drawable is decoded a second time here, so the top and third bitmaps are
        // separate Bitmap objects.
        Bitmap middle1 = BitmapFactory.decodeResource(getResources(), R.drawable.scan_car_outer2);
        Bitmap middle2 = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail);
        Bitmap bottom = BitmapFactory.decodeResource(getResources(), R.drawable.scan_rail_back);
        scanView.setALLBitmap(top, middle2, middle1, bottom);
        scanView.setTag(getClass().getSimpleName());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.carInspectionProcessLayout.addView(scanView, layoutParams);
        // Sets the bar and its label to 0% before any progress arrives.
        setDiagProgress(0);

        contentList = new ArrayList<>();
        // Gives 24-hour times such as 14:05:09; setContent reuses this formatter for every row.
        dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String time = dateFormat.format(Calendar.getInstance().getTime());
        // The list starts with one initialising row, so the messages from setContent are appended
        // after index 0.
        contentList.add(new ContentItem(time, "初始化..."));
        // 10: item binding variable id
        contentAdapter = new MyRecyclerViewAdapter1<ContentItem>(R.layout.car_insepction_process_item, 10, contentList);
        binding.rvProcess.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProcess.setAdapter(contentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // diag is called on every resume, not only the first, so it runs again each time the
        // activity comes back to the foreground.
        carDiagMain.diag(vehicle.getSerial_no(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: each pause tells the diagnosis that the screen has left the
        // foreground.
        carDiagMain.switchBackground();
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
    public void setContent(String str) {
        String time = dateFormat.format(Calendar.getInstance().getTime());
        // Adds a row stamped with the current time; with the opening row present, the first
        // message lands at index 1.
        contentList.add(new ContentItem(time, str));
        // Notifies only the new last position, then scrolls to it so the latest message stays in
        // view.
        contentAdapter.notifyItemInserted(contentList.size() - 1);
        binding.rvProcess.smoothScrollToPosition(contentList.size() - 1);
    }

    @Override
    public void setDiagProgress(int progress) {
        // One value feeds both the label and the bar, so 45 shows "45%" and a bar at 45.
        binding.progressText.setText(progress + "%");
        binding.progressbar.setProgress(progress);
    }

    @Override
    protected void rightClick(int id, View view) {
        super.rightClick(id, view);
        // The right title button, labelled pre_cancel, stops the running diagnosis after the base
        // class handles the click.
        carDiagMain.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover destruction that happens before onCreate has built these objects.
        if (null != carDiagMain) {
            carDiagMain.onDestroy();
        }
        if (null != scanView) {
            scanView.onDestory();
        }
    }

}
