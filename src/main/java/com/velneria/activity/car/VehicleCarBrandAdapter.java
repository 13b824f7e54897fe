/*
 * Feeds an expandable list of car brands, where each group is a CarSeries and its subList holds
 * the child entries. A group shows its sort-key header only where its key differs from the
 * previous group's, so consecutive groups with the same key appear under one header. The expand
 * indicator appears only for groups that have children. getPositionForSection maps a key to the
 * first group with that key, so a caller can scroll to a section, and update swaps the list and
 * redraws.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;

import java.util.List;

public class VehicleCarBrandAdapter extends BaseExpandableListAdapter {

    private List<CarSeries> data;

    private LayoutInflater inflater;

    /**
     * The list is held by reference, not copied; changes to it show up after notifyDataSetChanged
     * or update.
     */
    public VehicleCarBrandAdapter(Context context, List<CarSeries> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void update(List<CarSeries> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up in the group's subList, using the positions the list view
        // supplies.
        return data == null ? null : data.get(groupPosition).subList
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are their positions within the group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder viewHolder;
        // A new row stores its found views in its tag, and a recycled row reuses them from the tag
        // instead of calling findViewById again.
        if (null == convertView) {
            viewHolder = new ViewChildHolder();
            convertView = inflater.inflate(R.layout.vehicle_brand_item, null);
            viewHolder.childName = convertView
                    .findViewById(R.id.childName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewChildHolder) convertView.getTag();
        }
        CarSeries brand = (CarSeries) getChild(groupPosition, childPosition);
        // Child rows show the company name, while group rows show carSeriesName.
        viewHolder.childName.setText(brand.getCompany_name());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (data != null) {
            List<CarSeries> subList = data.get(groupPosition).subList;
            // A group with a null subList counts as having no children.
            count = subList != null ? subList.size() : 0;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? Integer.valueOf(0) : data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        CarSeries group = data.get(groupPosition);
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.vehicle_select_brand_new_item,
                    null);
            viewHolder.sort_key = convertView.findViewById(
                    R.id.sort_key);
            viewHolder.groupName = convertView.findViewById(
                    R.id.groupName);
            viewHolder.groupview = convertView
                    .findViewById(R.id.groupview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header shows for the first group and wherever the key changes: keys A, A, B give
        // headers at groups 0 and 2 only. Because rows are recycled, every branch must set the
        // visibility.
        if (groupPosition > 0) {
            CarSeries head = (CarSeries) getGroup(groupPosition - 1);
            if (head.sortKey == group.sortKey) {
                viewHolder.sort_key.setVisibility(View.GONE);
            } else {
                viewHolder.sort_key.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.sort_key.setVisibility(View.VISIBLE);
        }
        viewHolder.sort_key.setText("" + group.sortKey);
        viewHolder.groupName.setText(group.carSeriesName);
        // The indicator is hidden for childless groups, so they look like they cannot expand.
        if (getChildrenCount(groupPosition) != 0) {
            viewHolder.groupview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.groupview.setVisibility(View.GONE);
        }
        // Collapsed groups show the open drawable, and expanded groups show the close drawable.
        if (!isExpanded)
            viewHolder.groupview
                    .setBackgroundResource(R.drawable.open);
        else
            viewHolder.groupview
                    .setBackgroundResource(R.drawable.close);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Scans the groups in order and returns the first whose key equals section, or -1 when none
     * does; for example, keys A, A, B with section B give 2.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getGroupCount(); i++) {
            CarSeries carBrand = data.get(i);
            if (carBrand.sortKey == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {

        TextView sort_key;

        TextView groupName;

        ImageView groupview;
    }

    static class ViewChildHolder {

        TextView childName;
    }
}
