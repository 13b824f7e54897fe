/*
 * Builds the help list from two parallel arrays of string references plus one trailing entry for
 * other help, and shows it in a recycler. The adapter shows a section header only where type_name
 * differs from the previous row. A tap opens HelpQuestionActivity for type 0 or HelpOtherActivity
 * for type 1, passing the entity as the "data" extra.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助
 */
public class HelpActivity extends RecyclerViewActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<HelperEntity> helpers = new ArrayList<>();
        TypedArray keyTypeArray = resources.obtainTypedArray(R.array.b_helper_key);
        TypedArray valueTypeArray = resources.obtainTypedArray(R.array.b_helper_value);
        // The length comes from the key array, so the value array must be at least as long or
        // getResourceId returns 0 for the missing entries.
        int length = keyTypeArray.length();
        for (int i = 0; i < length; i++) {
            HelperEntity helperEntity = new HelperEntity();
            // Every array entry shares the same section name, so only the first of them shows the
            // header.
            helperEntity.type_name = getString(R.string.b_common_problem);
            helperEntity.key = getString(keyTypeArray.getResourceId(i, 0));
            helperEntity.value = getString(valueTypeArray.getResourceId(i, 0));
            helpers.add(helperEntity);
        }
        HelperEntity otherEntity = new HelperEntity();
        // Type 1 routes the click to HelpOtherActivity.
        otherEntity.type = 1;
        otherEntity.type_name = getString(R.string.b_helpOther);
        otherEntity.key = getString(R.string.b_helpOtherUserManual);
        // This entry comes last and has a different type_name, so its own header appears above it.
        helpers.add(otherEntity);
        initRecyclerView(R.drawable.b_back, R.string.b_use_help, Color.TRANSPARENT);
        setEnabled(false);
        setAdapter(new HelpRecyclerAdapter(helpers));
    }


    public static class HelpRecyclerAdapter extends MyRecyclerViewAdapter1<HelperEntity> {
        public HelpRecyclerAdapter(List<HelperEntity> data) {
            super(R.layout.b_help_item_layout, BR.helpEntity, data);
        }

        @Override
        protected void convert(GenericViewHolder holder, HelperEntity item) {
            super.convert(holder, item);
            int position = holder.getAdapterPosition();
            View keyValueView = holder.getView(R.id.type_name_text);

            ViewGroup.LayoutParams layoutParams = keyValueView.getLayoutParams();
            // The first row always shows its header, and a later row hides it when the previous
            // item has the same type_name. For example, rows named common, common, other show
            // headers at positions 0 and 2 only.
            if (position == 0) {
                layoutParams.width = -1;
                layoutParams.height = -2;
            } else {
                HelperEntity type = getItem(position - 1);
                // The previous item's type_name must be non-null for this comparison.
                if (type.type_name.equals(item.type_name)) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                } else {
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                }
            }
            holder.getView(R.id.click_layout).setOnClickListener(v -> {
                Intent intent = null;
                if (item.type == 0) {
                    intent = new Intent(getActivity(), HelpQuestionActivity.class);
                } else if (item.type == 1) {
                    intent = new Intent(getActivity(), HelpOtherActivity.class);
                }
                // The entity goes in the "data" extra, and both target screens read it back with
                // getSerializableExtra.
                intent.putExtra("data", item);
                getActivity().startActivity(intent);
            });
            keyValueView.setLayoutParams(layoutParams);
        }
    }
}
