/*
 * Lists option strings for a dialog as padded white TextViews, one per entry, reusing a recycled
 * TextView when one is given.
 */
package com.renvenix.golo3.general.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * 操作对话框的选项列表
 */
public class ShareDialogAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;

    public ShareDialogAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows nothing instead of failing here.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check. The position must come from a list that reported a nonzero
        // count.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 16dp converted to pixels and applied on all four sides.
        int padding = WindowUtils.dip2px(16);
        textView.setPadding(padding, padding, padding, padding);
        // ARGB value for opaque white.
        textView.setTextColor(0xffffffff);
        textView.setText(items[position]);
        return textView;
    }
}
