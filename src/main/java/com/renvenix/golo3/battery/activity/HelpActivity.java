/*
 * Builds the help list screen. Each index pairs a question from the key array with an answer from
 * the value array, all under the common-problem group. One more entry, with type 1, is appended
 * for the user manual under a separate group. The adapter shows a group title only when an item's
 * group name differs from the item before it. Tapping a row opens the question or the other-help
 * screen by type and passes the item in the "data" extra.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.entity.HelperEntity;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends RecyclerViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<HelperEntity> helperEntityList = new ArrayList<>();
        TypedArray keysArray = resources.obtainTypedArray(R.array.b_helper_key);
        // Values are read at the same index as keys, so the value array must be at least as long
        // as the key array.
        TypedArray valuesArray = resources.obtainTypedArray(R.array.b_helper_value);
        int length = keysArray.length();
        for (int index = 0; index < length; index++) {
            HelperEntity helperEntity = new HelperEntity();
            // Every entry in this group carries the same title, and the adapter hides the repeats.
            helperEntity.type_name = getString(R.string.b_common_problem);
            helperEntity.key = this.getString(keysArray.getResourceId(index, 0));
            helperEntity.value = this.getString(valuesArray.getResourceId(index, 0));
            helperEntityList.add(helperEntity);
        }

        HelperEntity helperEntity = new HelperEntity();
        // Type 1 sends the click to HelpOtherActivity, and no value is set for this entry.
        helperEntity.type = 1;
        helperEntity.type_name = this.getString(R.string.b_helpOther);
        helperEntity.key = this.getString(R.string.b_helpOtherUserManual);
        helperEntityList.add(helperEntity);

        initRecyclerView(R.drawable.b_back, R.string.b_use_help, create());
        setAdapter(new HelpRecyclerAdapter(helperEntityList));
    }

    public static class HelpRecyclerAdapter extends MyRecyclerViewAdapter1<HelperEntity> {

        public HelpRecyclerAdapter(List<HelperEntity> data) {
            super(R.layout.b_help_item_layout, BR.helpEntity, data);
        }

        @Override
        public void convert(GenericViewHolder holder, HelperEntity item) {
            super.convert(holder, item);
            // The adapter position is used to look up the previous item for the title check.
            int addPosition = holder.getAdapterPosition();
            View textView = holder.getView(R.id.type_name_text);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // The group title is only shown on the first item of each group
            if (addPosition == 0) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // For example, items 0 to n-1 share the common-problem name, so only item 0 shows
                // it. Item n has the other group name, so its title shows again.
                HelperEntity helperEntity = getItem(addPosition - 1);
                if (helperEntity.type_name.equals(item.type_name)) {
                    // Zero size hides the title while the view stays in the row.
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            holder.getView(R.id.click_layout).setOnClickListener(view -> {
                Intent intent = null;
                if (item.type == 0) {
                    // Entries left at type 0 open the answer screen. A type matching neither
                    // branch leaves intent null, and nothing opens.
                    intent = new Intent(mContext, HelpQuestionActivity.class);
                } else if (item.type == 1) {
                    intent = new Intent(mContext, HelpOtherActivity.class);
                }
                if (null != intent) {
                    // The receiving screens read this extra back with getSerializableExtra and
                    // cast it to HelperEntity.
                    intent.putExtra("data", item);
                    mContext.startActivity(intent);
                }
            });

            // Applied on every bind, because recycled rows keep params from the item they showed
            // before.
            textView.setLayoutParams(layoutParams);
        }
    }
}
