/*
 * Renders region rows for the sortable list and decides which rows carry a letter header. A row
 * shows its header only when it is the first row whose sort letter matches its own. getView asks
 * getSectionForPosition for the row's letter code, then compares the row index with
 * getPositionForSection, which scans showList from the top.
 */
package com.velneria.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.RegionEntity;
import com.velneria.activity.setting.adapter.SortAdapter;

import java.util.List;

public class CCPSortAdapter extends SortAdapter<RegionEntity> {
    public CCPSortAdapter(Context context, List<RegionEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        RegionEntity regionEntity = showList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.im_countrylist_item, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.title);
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With sortLetters "A","A","B", row 1 gets section 65, and the first match for 65 is row
        // 0, so row 1's header is hidden. Row 2 is the first row for 66 and shows "B".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(regionEntity.sortLetters);
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(regionEntity.display);
        return convertView;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter, so sortLetters must not be empty.
        return showList.get(position).sortLetters.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan over the shown rows. A result of -1 means no row starts with that letter,
        // and callers then skip the jump.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = showList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
