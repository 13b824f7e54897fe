/*
 * Shows a titled single-choice list dialog through MaterialDialog and reports the index of the
 * tapped row to a listener. Callers fill a Builder with the context, title, items and listener,
 * then call build().show() or Builder.show(). The view keeps the Builder itself and reads its
 * fields each time show() runs, so changes made to the Builder afterwards affect the next show().
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出菜单
 */
public class AlertDialogView {
    private Builder builder;
    private MaterialDialog dialog;

    public AlertDialogView(Builder b) {
        builder = b;
    }

    /**
     * 显示菜单
     */
    public void show() {
        // Closes any dialog still open from an earlier show(), so repeated calls leave only one on
        // screen.
        dismiss();
        dialog = new MaterialDialog.Builder(builder.context)
                .title(builder.title)
                .items(builder.items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The listener is called without a null check, so setOnItemClick must be
                        // set before a row can be tapped; position is the zero-based index into
                        // items.
                        builder.listener.onItemClick(AlertDialogView.this, position);
                    }
                }).show();
    }

    /**
     * 取消菜单
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static class Builder {
        private Context context;
        private String title;
        private List<String> items;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setContent(String[] array) {
            List<String> temp = new ArrayList<String>();
            for (String string : array) {
                temp.add(string);
            }
            items = temp;
            return this;
        }

        /**
         * Each entry of the typed array is read as a string resource id and resolved through
         * getString; an empty array sets items to null rather than to an empty list.
         */
        public Builder setContent(int arrayID) {
            TypedArray array = context.getResources().obtainTypedArray(arrayID);
            if (array != null && array.length() >= 1) {
                final int N = array.length();
                List<String> temp = new ArrayList<String>(N);
                for (int i = 0; i < N; i++) {
                    temp.add(context.getString(array.getResourceId(i, 0)));
                }
                items = temp;
            } else {
                items = null;
            }
            return this;
        }

        public Builder setOnItemClick(OnItemClickListener l) {
            listener = l;
            return this;
        }

        public AlertDialogView build() {
            return new AlertDialogView(this);
        }

        public void show() {
            build().show();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AlertDialogView sender, int postion);

    }

}
