package com.velneria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 已安装的地图应用列表：图标与应用名
 */
public class BrowseApplicationInfoAdapter extends BaseAdapter {

    private final Context context;
    private final List<PackageInfo> apps;

    public BrowseApplicationInfoAdapter(Context context, List<PackageInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        PackageManager pm = context.getPackageManager();
        PackageInfo info = apps.get(position);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(padding);
        if (info.applicationInfo != null) {
            textView.setText(info.applicationInfo.loadLabel(pm));
            Drawable icon = info.applicationInfo.loadIcon(pm);
            int size = padding * 2;
            icon.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(icon, null, null, null);
        } else {
            textView.setText(info.packageName);
        }
        return textView;
    }
}
