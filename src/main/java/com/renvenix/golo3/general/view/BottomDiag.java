/*
 * Dialog that lists text rows built in code, each followed by a 1 px grey line, with an optional
 * Cancel row set apart by a top margin. A Builder gathers the context, items, listeners, window
 * gravity (bottom by default) and the cancel flag. builder() checks the items and creates the
 * dialog, and its onCreate turns the Builder's state into views. Tapping a row dismisses the
 * dialog first and then reports the row's index to the item listener, while the Cancel row reports
 * the item count through its own listener.
 */
package com.renvenix.golo3.general.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 底部弹出View
 */
public class BottomDiag extends android.app.Dialog {
    private Builder builder;

    public BottomDiag(@NonNull Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity is applied to the dialog's window, with Gravity.BOTTOM as the Builder default.
        getWindow().setGravity(builder.gravity);
        Resources resources = builder.context.getResources();
        LinearLayout containers = new LinearLayout(builder.context);
        containers.setBackgroundColor(WindowUtils.getColor(R.color.six_bg));
        containers.setOrientation(LinearLayout.VERTICAL);
        // Relies on items being non-null; builder() guarantees this, but a direct constructor call
        // does not.
        List<CharSequence> msgs = builder.items;
        int size = msgs.size();
        for (int index = 0; index < size; index++) {
            CharSequence msg = msgs.get(index);
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.six_single_item_selector);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(resources.getColor(R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(msg);
            textView.setPadding(0, (int) WindowUtils.getDip(R.dimen.dp_16), 0, (int) WindowUtils.getDip(R.dimen.dp_16));
            // The row's id is its index, 0 to size-1, which the click handler reads back as the
            // reported position.
            textView.setId(index);
            textView.setOnClickListener(view -> {
                // Dismissing before the callback lets the listener open another dialog without
                // this one still showing.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onBottomItemClick(this, view.getId());
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containers.addView(textView, params);
            View line = new View(getContext());
            line.setPadding(0, 1, 0, 1);
            line.setBackgroundColor(resources.getColor(R.color.color_999999));
            containers.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (builder.withCancel) {
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.six_single_item_selector);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(resources.getColor(R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(R.string.pre_cancel);
            textView.setPadding(0, (int) WindowUtils.getDip(R.dimen.dp_16), 0, (int) WindowUtils.getDip(R.dimen.dp_16));
            textView.setOnClickListener(view -> {
                dismiss();
                if (builder.cannelListener != null) {
                    // Cancel reports the item count as its position, one past the last row: with 3
                    // items it reports 3. It goes through cannelListener, not the item listener,
                    // so nothing is reported unless onCancelClickListener was set.
                    builder.cannelListener.onBottomItemClick(BottomDiag.this, size);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) WindowUtils.getDip(R.dimen.dp_10);
            containers.addView(textView, params);
        }
        setContentView(containers);
    }

    public static class Builder {
        private Context context;
        private boolean withCancel;
        private OnItemClickListener listener;
        private OnItemClickListener cannelListener;
        private List<CharSequence> items;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each int is a string resource id resolved with getString, and the resulting list
         * replaces any items set earlier.
         */
        public Builder items(int[] itemsRes) {
            ArrayList<CharSequence> items = new ArrayList<>(itemsRes.length);
            for (int index : itemsRes) {
                items.add(context.getString(index));
            }
            this.items = items;
            return this;
        }

        public Builder onItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder onCancelClickListener(OnItemClickListener listener) {
            this.cannelListener = listener;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Specifies a collection of items to be shown in the dialog.
         */
        public Builder items(Collection<?> items) {
            // Elements are turned into text with toString. An empty collection sets an empty list,
            // which builder() later rejects.
            if (items.size() > 0) {
                CharSequence[] charSequences = new CharSequence[items.size()];
                int i = 0;
                for (Object o : items) charSequences[i++] = o.toString();
                return this.items(charSequences);
            } else {
                this.items = new ArrayList<>();
                return this;
            }
        }

        /**
         * Specifies an array of items to be listed in the dialog.
         */
        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return this;
        }

        /**
         * Specifies an array of items to be listed in the dialog.
         */
        public Builder items(@ArrayRes int itemsRes) {
            // getTextArray keeps any styled text from the string-array resource.
            return this.items(context.getResources().getTextArray(itemsRes));
        }

        public Builder withCancel(boolean withCancel) {
            this.withCancel = withCancel;
            return this;
        }

        public  BottomDiag builder() {
            // Null or empty items throw NullPointerException here, so the Builder never creates a
            // dialog without rows.
            if (this.items == null || this.items.isEmpty()) {
                throw new NullPointerException("menuTextList is not null");
            }
            return new BottomDiag(this);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the tapped row's index, or the item count for the Cancel row.
         */
        void onBottomItemClick(Dialog dialog, int position);
    }
}
