/*
 * Lets the user enter a rated capacity and pick one battery type and one standard from two tag
 * groups, then saves the result. onCreate wires the confirm button, loads the stored entity from
 * the BatterySettingManager singleton, fills both tag groups through the shared initType helper,
 * and prefills the capacity field. The confirm handler checks each input in turn and returns at
 * the first failure with a toast. The entity is saved and the screen closed only when all three
 * checks pass.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BSettingIncludeLayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BSettingLayoutBinding;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BatterySettingActivity extends BaseActivity {
    private BatterySettingEntity settingEntity;
    private BatterySettingManager manager;
    private BSettingLayoutBinding layoutBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_setting_layout, null, false);
        initView(R.drawable.six_back, R.string.b_setting, layoutBinding.getRoot());
        // The listener reads settingEntity and manager only when clicked, after the lines below
        // have assigned them.
        layoutBinding.bottomText.setOnClickListener(v -> {
            String input = layoutBinding.inputEdit.getText().toString();
            if (StringUtils.isEmpty(input)) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // A leading zero is rejected even when the number is in range, so "0150" fails
            // although it would parse to 150, and plain "0" fails too.
            if (input.startsWith("0")) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            int inputValue = Integer.parseInt(input);
            // The bounds are inclusive: 99 and 2001 show the toast, while 100 and 2000 pass.
            if (inputValue < 100
                    || inputValue > 2000
                    ) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // The capacity is stored as the typed text, not as the parsed int, and is set before
            // the tag checks below can still return.
            settingEntity.ratecapactiy = input;

            // getSelectedList holds tag positions, and only the first position the set yields is
            // used.
            Set<Integer> typeIntegers = layoutBinding.typeLayout.flowLayout.getSelectedList();
            if (typeIntegers == null
                    || typeIntegers.isEmpty()) {
                showToast(R.string.b_please_select_type);
                return;
            }
            int selectPos = typeIntegers.iterator().next();
            // The tag text is read back from the adapter at that position, and the position is
            // stored as the id, which initType later passes to setSelectedList to preselect the
            // same tag.
            settingEntity.type_name = (String) layoutBinding.typeLayout.flowLayout.getAdapter().getItem(selectPos);
            settingEntity.type_name_id = selectPos;

            // The same empty-selection check is repeated for the standard group, reusing the
            // variable.
            typeIntegers = layoutBinding.standerLayout.flowLayout.getSelectedList();
            if (typeIntegers == null
                    || typeIntegers.isEmpty()) {
                showToast(R.string.b_please_select_stander_type);
                return;
            }
            selectPos = typeIntegers.iterator().next();
            settingEntity.standar_name = (String) layoutBinding.standerLayout.flowLayout.getAdapter().getItem(selectPos);
            settingEntity.standar_name_id = selectPos;

            // Saving happens only here, after every check has passed.
            manager.save(settingEntity);
            finishActivity();
        });
        manager = BatterySettingManager.getInstance();
        settingEntity = manager.getLocalEntity();
        initType();
        initStander();
        layoutBinding.inputEdit.setText(settingEntity.ratecapactiy);
        // Placing the cursor at the text length puts it after the prefilled value, and it requires
        // ratecapactiy to be non-null.
        layoutBinding.inputEdit.setSelection(settingEntity.ratecapactiy.length());
    }

    private void initType() {
        initType(layoutBinding.typeLayout, R.string.b_battery_type_select, R.array.b_battery_types, settingEntity.type_name_id);
    }

    private void initStander() {
        initType(layoutBinding.standerLayout, R.string.b_battery_standard_select, R.array.b_standard_types, settingEntity.standar_name_id);
    }

    /**
     * Each element of the array resource is read as a string resource id and resolved with
     * getString, so the array must hold string references, since a missing id gives 0. selectItem
     * is the stored position and is preselected after the adapter is attached.
     */
    private void initType(BSettingIncludeLayoutBinding includeLayout, int titleStrId, int arrayId, int selectItem) {
        TypedArray typedArray = resources.obtainTypedArray(arrayId);
        List<String> infos = new ArrayList<>(typedArray.length());
        for (int i = 0; i < typedArray.length(); i++) {
            infos.add(getString(typedArray.getResourceId(i, 0)));
        }
        includeLayout.titleText.setText(titleStrId);
        MyAdapter adapter = new MyAdapter(infos);
        includeLayout.flowLayout.setAdapter(adapter);
        adapter.setSelectedList(selectItem);
    }

    /**
     * Caches sizes and colours once in the constructor; getView builds every tag in the unselected
     * style, and onSelected and unSelected swap the background and text colour when the selection
     * changes.
     */
    private static class MyAdapter extends TagAdapter<String> {
        private int sp_12;
        private int dp_6;
        private int dp_16;
        private int selectBg;
        private int unSelectBg;
        private int selectTextColor;
        private int unSelectTextColor;

        public MyAdapter(List<String> infos) {
            super(infos);
            Resources resources = getActivity().getResources();
            // getDimensionPixelSize rounds to whole pixels, while the cast on getDimension
            // truncates the float.
            sp_12 = resources.getDimensionPixelSize(R.dimen.sp_12);
            dp_6 = (int) resources.getDimension(R.dimen.dp_6);
            dp_16 = (int) resources.getDimension(R.dimen.dp_16);

            selectBg = R.drawable.b_text_select_bg;
            unSelectBg = R.drawable.b_text_un_select_bg;

            selectTextColor = ContextCompat.getColor(getActivity(), R.color.b_color_white);
            unSelectTextColor = ContextCompat.getColor(getActivity(), R.color.b_color_black);
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            view.setBackgroundResource(selectBg);
            ((TextView) view).setTextColor(selectTextColor);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            view.setBackgroundResource(unSelectBg);
            ((TextView) view).setTextColor(unSelectTextColor);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            // The unit is PX because sp_12 is already a pixel size; the default SP unit would
            // scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_12);
            textView.setPadding(dp_16, dp_6, dp_16, dp_6);
            // New tags always start unselected, and selected styling is applied only through
            // onSelected.
            textView.setTextColor(unSelectTextColor);
            textView.setText(s);
            textView.setBackgroundResource(unSelectBg);
            return textView;
        }
    }
}
