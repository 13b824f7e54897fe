/*
 * Guides the user through a device-binding wizard made of a pager of four fragments, a row of
 * numbered steps joined by dotted lines, and a single next button. The step labels and the step
 * count come from the find_device array. stepIndex is the one cursor: next moves it forward and
 * nextHandler updates the step row, the button texts and the shown page together. Two steps do not
 * advance directly: at step 2 FindDeviceBlueFragment advances through a callback, and at step 3
 * bind is called on the vehicle fragment chosen by type.
 */
package com.velneria.activity.device;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.SixFindDeviceLayoutBinding;
import com.renvenix.golo3.databinding.SixFindDeviceStepLayoutBinding;
import com.renvenix.golo3.general.blue.MyBlueDevice;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class FindDeviceActivity extends BaseActivity {
    private SixFindDeviceLayoutBinding binding;
    private MyStatePagerAdapter myPagerAdapter;
    private List<SixFindDeviceStepLayoutBinding> stepLayouts;
    private List<View> dottedViews;
    private TypedArray stepTips;
    /**
     * stepIndex is zero-based and only grows, by one for each successful next call; stepCount is
     * set from the array length in onCreate.
     */
    private int stepIndex = 0, stepCount = 0;
    public int type;
    public MyBlueDevice selectBlueDevice;
    /**
     * Set by the device check at step 2 just before the wizard moves to step 3.
     */
    public Device bindDevice;
    public Vehicle mVehicle;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FindDeviceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * A commercial vehicle selects type 1 and so the FindDeviceVehicle1Fragment page; with a null
     * vehicle no extras are sent, and type falls back to 0 in onCreate.
     */
    public static void start(Context context, Vehicle vehicle) {
        Intent intent = new Intent(context, FindDeviceActivity.class);
        if (vehicle != null) {
            intent.putExtra("type", vehicle.isCommercial() ? 1 : 0);
            intent.putExtra("vehicle", vehicle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.six_find_device_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_find_device, binding.getRoot());
        type = getIntent().getIntExtra("type", 0);
        if (getIntent().hasExtra("vehicle")) {
            mVehicle = (Vehicle) getIntent().getSerializableExtra("vehicle");
        }
        binding.container.setNoScroll(false);
        binding.nextLayout.setOnClickListener(v -> {
            // Returns early, ignoring the tap, whenever Utils.isTooWorryClick reports true.
            if (Utils.isTooWorryClick()) {
                return;
            }
            // At step 2 the page has to report a device first; the callback stores it in
            // bindDevice and only then advances.
            if (stepIndex == 2) {
                Log.i(TAG, "check_device");
                FindDeviceBlueFragment fragment = (FindDeviceBlueFragment) myPagerAdapter.getItem(stepIndex);
                fragment.checkDeviceState(device -> {
                    bindDevice = device;
                    next();
                });
            } else if (stepIndex == 3) {
                // The binding step does not call next here; only bind is called on the fragment
                // for the current type.
                Fragment fragment = myPagerAdapter.getItem(stepIndex);
                // type 1: commercial vehicle
                if (type == 1) {
                    FindDeviceVehicle1Fragment tmpFragment1 = (FindDeviceVehicle1Fragment) fragment;
                    tmpFragment1.bind();
                } else {
                    FindDeviceVehicleFragment tmpFragment = (FindDeviceVehicleFragment) fragment;
                    tmpFragment.bind();
                }
            } else {
                next();
            }
        });

        // The array length becomes stepCount, which limits next, sizes the step row and sets the
        // pager's offscreen limit.
        stepTips = resources.obtainTypedArray(R.array.find_device);
        stepCount = stepTips.length();
        List<Fragment> fragments = new ArrayList<>(stepCount);
        try {
            fragments.add(BaseFragment.newInstance(null, FindDeviceFragment.class));
            fragments.add(BaseFragment.newInstance(null, FindDevice1Fragment.class));
            fragments.add(BaseFragment.newInstance(null, FindDeviceBlueFragment.class));
            Bundle vehicleBun = new Bundle();
            // Both vehicle fragments receive the vehicle from the intent, which is null when the
            // activity was started with only a type.
            vehicleBun.putSerializable("vehicle", mVehicle);
            if (type == 1) {
                fragments.add(BaseFragment.newInstance(vehicleBun, FindDeviceVehicle1Fragment.class));
            } else {
                fragments.add(BaseFragment.newInstance(vehicleBun, FindDeviceVehicleFragment.class));
            }
            myPagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments);
            // Keeps up to stepCount pages on each side of the current page, so the step fragments
            // are retained while the user moves forward.
            binding.container.setOffscreenPageLimit(stepCount);
            binding.container.setAdapter(myPagerAdapter);
            createStepView();
            // Shows step 0 highlighted, with its button tip, before any tap.
            nextHandler();
        } catch (Exception e) {
            // An exception while building the pages is only printed; the setup steps after the
            // failing call in this block are skipped.
            e.printStackTrace();
        }
    }

    private void next() {
        // At the last index this does nothing, so the stepIndex, step row and page stay as they
        // are.
        if (stepIndex < stepCount - 1) {
            stepIndex += 1;
            nextHandler();
        }
    }

    /**
     * 根据步骤生成布局
     */
    private void createStepView() {
        int stepSize = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_40);
        int dottedHeight = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_4);
        int[] wh = WindowUtils.getScreenWidthAndHeight();
        // Splits the screen width left after allowing stepSize per step into stepCount + 1 gaps:
        // on a 1080 px screen with 120 px steps and 4 steps, (1080 - 480) / 5 gives 120 px for the
        // left margin and for each dotted line.
        int dottedWidth = (wh[0] - stepCount * stepSize) / (stepCount + 1);
        int color1 = WindowUtils.getColor(R.color.color_d2cece);
        int color2 = WindowUtils.getColor(R.color.color_b8b7b7);
        stepLayouts = new ArrayList<>(stepCount);
        dottedViews = new ArrayList<>(stepCount - 1);
        for (int i = 0; i < stepCount; i++) {
            SixFindDeviceStepLayoutBinding stepLayout = DataBindingUtil.inflate(inflater, R.layout.six_find_device_step_layout, null, false);
            stepLayout.stepIndexText.setBackgroundResource(R.drawable.find_device_step_bg);
            stepLayout.stepIndexText.setTextColor(color1);
            stepLayout.stepTipText.setTextColor(color2);
            stepLayout.stepTipText.setText(stepTips.getText(i));
            stepLayout.stepIndexText.setText(String.valueOf(i + 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                // Only the first step gets the leading gap; each later step sits directly after a
                // dotted line.
                params.setMargins(dottedWidth, 0, 0, 0);
            }
            stepLayouts.add(stepLayout);
            binding.top.addView(stepLayout.getRoot(), params);

            // There is one line fewer than there are steps, so dottedViews index k is the line
            // between step k and step k + 1.
            if (i != stepCount - 1) {
                View dotted = new View(this);
                dotted.setBackgroundResource(R.drawable.find_device_step_dotted_line);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(dottedWidth, dottedHeight);
                // The top margin of half the step size lowers the line to the vertical middle of
                // the step circle.
                params2.setMargins(0, stepSize / 2, 0, 0);
                binding.top.addView(dotted, params2);
                dottedViews.add(dotted);
            }
        }
    }

    private void changeStepView() {
        // Highlights only the current step; earlier highlights are never reset, so completed steps
        // stay highlighted.
        if (stepIndex >= 0 && stepIndex < stepCount) {
            SixFindDeviceStepLayoutBinding stepLayout = stepLayouts.get(stepIndex);
            stepLayout.stepIndexText.setBackgroundResource(R.drawable.find_device_step_bg1);
            stepLayout.stepIndexText.setTextColor(WindowUtils.getColor(R.color.color_white));
            stepLayout.stepTipText.setTextColor(WindowUtils.getColor(R.color.color_333333));
        }
        // Also marks the line leading into the current step, for example stepIndex 2 marks
        // dottedViews 1; step 0 has no line before it.
        if (stepIndex - 1 >= 0 && stepIndex - 1 < stepCount - 1) {
            View dotted = dottedViews.get(stepIndex - 1);
            dotted.setBackgroundResource(R.drawable.find_device_step_dotted_line1);
        }
    }

    private void changeBtn() {
        binding.btnText.setText(R.string.pre_next);
        if (stepIndex == 0) {
            binding.btnTip.setText(R.string.pre_vehicle_started);
        } else if (stepIndex == 1) {
            binding.btnTip.setText(R.string.pre_device_inserted);
        } else if (stepIndex == 2) {
            binding.btnTip.setText(R.string.pre_check_device);
        } else {
            // Every step from index 3 onward shows the bind tip, and the last step also changes
            // the button text to Ok.
            binding.btnTip.setText(R.string.pre_bind_device);
            if (stepIndex == stepCount - 1) {
                binding.btnText.setText(R.string.Ok);
            }
        }
    }

    private void nextHandler() {
        changeStepView();
        changeBtn();
        // The pager moves last, after the step row and the button already show the new index.
        binding.container.setCurrentItem(stepIndex);
    }
}
