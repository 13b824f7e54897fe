/*
 * Dialog that lays out a vertical list of text rows from a Builder, each row followed by a
 * one-pixel divider, with an optional cancel row below them. The Builder collects items from
 * string resource ids, an array resource, char sequences or any collection. It also takes a
 * gravity, which defaults to bottom, and two click listeners; builder() refuses to create the
 * dialog when no items were set. Clicking a row dismisses the dialog and then reports the row's
 * index to the item listener. The cancel row reports the item count to the cancel listener.
 */
package com.velneria.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BottomDiag extends Dialog {
    /**
     * onCreate reads this builder's fields when the dialog is first created, so changes made to
     * the builder before then still take effect.
     */
    private BottomDiag.Builder builder;

    public BottomDiag(BottomDiag.Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity is applied to the whole window, so the default Gravity.BOTTOM places the list at
        // the bottom of the screen.
        getWindow().setGravity(builder.gravity);
        Resources resources = builder.context.getResources();
        LinearLayout diag = new LinearLayout(builder.context);
        diag.setBackgroundColor(WindowUtils.getColor(R.color.six_bg));
        diag.setOrientation(LinearLayout.VERTICAL);

        CharSequence charSequence;
        TextView cannel;
        TextView textView;

        final List<CharSequence> items = builder.items;
        // The count is captured once so the cancel listener can report the index just past the
        // last item; with three items, cancel reports 3.
        final int itemsLength = items.size();
        for (int i = 0; i < itemsLength; i++) {
            charSequence = items.get(i);
            textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.six_single_item_selector);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(resources.getColor(R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(charSequence);
            textView.setPadding(0, (int) WindowUtils.getDip(R.dimen.dp_16), 0, (int) WindowUtils.getDip(R.dimen.dp_16));
            // The loop index doubles as the view id, and the click handler reads it back as the
            // item position; item 0 gets id 0.
            textView.setId(i);
            textView.setOnClickListener(view -> {
                // Dismissal runs first, so without a listener a tap just closes the dialog.
                dismiss();
                if (builder.listener != null)
                    builder.listener.onBottomItemClick(BottomDiag.this, view.getId());
            });

            diag.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View divide = new View(getContext());
            // The divider's one-pixel height comes from the layout params below, not from this
            // padding.
            divide.setPadding(0, 1, 0, 1);
            divide.setBackgroundColor(resources.getColor(R.color.color_999999));
            diag.addView(divide, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        // withCannel defaults to false, so the cancel row appears only when it is requested.
        if (builder.withCannel) {
            cannel = new TextView(getContext());
            cannel.setBackgroundResource(R.drawable.six_single_item_selector);
            cannel.setGravity(Gravity.CENTER);
            cannel.setTextColor(resources.getColor(R.color.color_333333));
            cannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cannel.setText(R.string.pre_cannel);
            cannel.setPadding(0, (int) WindowUtils.getDip(R.dimen.dp_16), 0, (int) WindowUtils.getDip(R.dimen.dp_16));
            cannel.setOnClickListener(view -> {
                dismiss();
                if (builder.cannelListener != null)
                    builder.cannelListener.onBottomItemClick(BottomDiag.this, itemsLength);
            });

            LinearLayout.LayoutParams cannelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin separates the cancel row from the last divider.
            cannelParam.topMargin = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
            diag.addView(cannel, cannelParam);
        }

        setContentView(diag);
    }

    public interface OnItemClickListener {
        void onBottomItemClick(Dialog dialog, int which);
    }

    public static class Builder {
        /**
         * This listener receives taps on item rows, with indexes from 0 to the item count minus
         * one.
         */
        private OnItemClickListener listener;

        /**
         * This listener receives taps on the cancel row; it may be left unset.
         */
        private OnItemClickListener cannelListener;

        /**
         * This list stays null until an items method runs, and each such call replaces the whole
         * list.
         */
        private List<CharSequence> items;
        private int gravity = Gravity.BOTTOM;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each string resource id is resolved immediately through the builder's context, keeping
         * array order.
         */
        public BottomDiag.Builder items(final int[] itemsRes) {
            items = new ArrayList<>(itemsRes.length);
            for (int res : itemsRes)
                items.add(context.getString(res));

            return this;
        }

        public BottomDiag.Builder onItemClickListener(@NonNull OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomDiag.Builder onCannelClickListener(@NonNull OnItemClickListener listener) {
            this.cannelListener = listener;
            return this;
        }

        public BottomDiag.Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * A non-empty collection is converted element by element with toString and passed to the
         * varargs overload, and a null element makes toString throw. An empty collection leaves an
         * empty list, which builder() then rejects.
         */
        public BottomDiag.Builder items(@NonNull Collection<?> list) {
            if (list.size() > 0) {
                CharSequence[] items = new CharSequence[list.size()];
                int index = 0;
                for (Object item : list) {
                    items[index] = item.toString();
                    index++;
                }
                return items(items);
            } else if (list.size() == 0) {
                items = new ArrayList<>();
            }
            return this;
        }

        public BottomDiag.Builder items(@NonNull CharSequence... items) {
            // A new list is built on each call, so earlier items are discarded.
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return this;
        }

        public BottomDiag.Builder items(@ArrayRes int itemsRes) {
            // This delegates to the varargs overload with the resource's text array, which keeps
            // any styled text.
            items(context.getResources().getTextArray(itemsRes));
            return this;
        }

        /**
         * This flag decides whether onCreate adds the cancel row and is read only when the dialog
         * is created.
         */
        private boolean withCannel;
        public BottomDiag.Builder withCannel(boolean s){
            withCannel = s;
            return this;
        }

        /**
         * 构建本类
         */
        public BottomDiag builder() {
            // A null list and an empty list both throw NullPointerException, so a missing or empty
            // item set fails here rather than when the dialog is shown.
            if (items == null || items.isEmpty()) {
                throw new NullPointerException("menuTextList is not null");
            }
            return new BottomDiag(this);
        }
    }
}
