/*
 * Lets the user edit the battery test settings: rated capacity, battery type and test standard.
 * onCreate inflates the layout and attaches the save handler. It then loads the stored entity from
 * the manager singleton and fills the capacity field and two tag flow layouts from it. Saving
 * checks that the capacity is a whole number from 100 to 2000 with no leading zero, and that one
 * option is picked in each flow layout. It writes the values back into the same entity, saves it
 * through the manager and closes the screen. The nested adapter draws each option as a padded
 * TextView and swaps its background and text color on selection.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding;
import com.renvenix.golo3.battery.databinding.BSettingLayoutBinding;
import com.renvenix.golo3.battery.entity.BatterySettingEntity;
import com.renvenix.golo3.battery.logic.BatterySettingManager;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述：电池检测设置界面
 */
public class BatterySettingActivity extends BaseActivity {

    private BSettingLayoutBinding layoutBinding;
    private BatterySettingManager manager;
    /**
     * Loaded in onCreate and changed in place by the save handler. If a check fails after the
     * capacity check, the new capacity text stays in this object even though nothing is saved.
     */
    private BatterySettingEntity settingEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_setting_layout, null, false);
        initView(R.drawable.b_back, R.string.b_setting, layoutBinding.getRoot());
        // The listener is attached before manager and settingEntity are assigned. It only reads
        // them on click, which happens after onCreate has finished.
        layoutBinding.bottomText.setOnClickListener(view -> {
            String ratecapactiy = layoutBinding.inputEdit.getText().toString();
            if (StringUtils.isEmpty(ratecapactiy)) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // Rejects any leading zero, so "0150" fails even though it would parse to 150, and "0"
            // fails here too.
            if (ratecapactiy.startsWith("0")) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            int capactiy;
            try {
                // Catches text that is not digits and values beyond int range, such as
                // "99999999999".
                capactiy = Integer.parseInt(ratecapactiy);
            } catch (NumberFormatException e) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // Both bounds are inclusive: "100" and "2000" pass, while "99" and "2001" fail.
            if (capactiy < 100 || capactiy > 2000) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // Stores the original text, not the parsed int.
            settingEntity.ratecapactiy = ratecapactiy;
            Set<Integer> typeSet = layoutBinding.typeLayout.flowLayout.getSelectedList();
            if (typeSet == null || typeSet.isEmpty()) {
                showToast(R.string.b_please_select_type);
                return;
            }
            // Only one position is taken from the selected set, and the adapter label at that
            // position is stored along with its index.
            int typePosition = typeSet.iterator().next();
            settingEntity.type_name = (String) layoutBinding.typeLayout.flowLayout.getAdapter().getItem(typePosition);
            // This index into the resource array is passed back to initType as the preselected
            // position the next time the screen opens.
            settingEntity.type_name_id = typePosition;

            Set<Integer> statndeSet = layoutBinding.standerLayout.flowLayout.getSelectedList();
            if (statndeSet == null || statndeSet.isEmpty()) {
                showToast(R.string.b_please_select_stander_type);
                return;
            }
            int standerPosition = statndeSet.iterator().next();
            settingEntity.standar_name = (String) layoutBinding.standerLayout.flowLayout.getAdapter().getItem(standerPosition);
            settingEntity.standar_name_id = standerPosition;
            manager.save(settingEntity);
            finish();
        });
        manager = BatterySettingManager.getInstance();
        // The stored capacity text must not be null, because its length is read below.
        settingEntity = manager.getLocalEntity();
        initType();
        initStander();
        layoutBinding.inputEdit.setText(settingEntity.ratecapactiy);
        // Puts the cursor after the last character of the restored capacity.
        layoutBinding.inputEdit.setSelection(settingEntity.ratecapactiy.length());
    }

    private void initType() {
        initType(layoutBinding.typeLayout, R.string.b_battery_type_select, R.array.b_battery_types, settingEntity.type_name_id);
    }

    private void initStander() {
        initType(layoutBinding.standerLayout, R.string.b_battery_standard_select, R.array.b_standard_types, settingEntity.standar_name_id);
    }

    /**
     * Resolves each entry of the typed array, which holds string resource ids, to its text in
     * order. It then sets the group title, installs a new adapter and marks selectPosition as
     * selected.
     */
    private void initType(BSettingIncludeLayoutBinding typeLayout, int titleResId, int resId, int selectPosition) {
        TypedArray typedArray = resources.obtainTypedArray(resId);
        int size = typedArray.length();
        List<String> list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            list.add(this.getString(typedArray.getResourceId(index, 0)));
        }
        typeLayout.titleText.setText(titleResId);
        MyAdapter myAdapter = new MyAdapter(this, list);
        typeLayout.flowLayout.setAdapter(myAdapter);
        // The selection is set on the adapter after it is attached, so the flow layout applies the
        // selected style to that tag.
        myAdapter.setSelectedList(new int[]{selectPosition});
    }

    private static class MyAdapter extends TagAdapter<String> {

        private Context context;

        /**
         * These sizes are read once per adapter in the constructor and reused for every tag view.
         */
        private float sp_12;
        private int dp_6;
        private int dp_16;

        private int selectBg, unSelectBg;
        private int selectTextColor, unSelectTextColor;

        public MyAdapter(Context context, List<String> data) {
            super(data);
            this.context = context;
            sp_12 = WindowUtils.getSp(R.dimen.sp_12);
            dp_6 = (int) WindowUtils.getDip(R.dimen.dp_6);
            dp_16 = (int) WindowUtils.getDip(R.dimen.dp_16);
            selectBg = R.drawable.b_text_select_bg;
            unSelectBg = R.drawable.b_text_un_select_bg;
            selectTextColor = WindowUtils.getColor(R.color.b_color_white);
            unSelectTextColor = WindowUtils.getColor(R.color.b_color_black);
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
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // The size is already in pixels, so COMPLEX_UNIT_PX keeps the platform from scaling it
            // again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_12);
            textView.setPadding(dp_16, dp_6, dp_16, dp_6);
            // Every new view starts in the unselected style, and onSelected restyles the chosen
            // one.
            textView.setTextColor(unSelectTextColor);
            textView.setText(s);
            textView.setBackgroundResource(unSelectBg);
            return textView;
        }
    }
}
