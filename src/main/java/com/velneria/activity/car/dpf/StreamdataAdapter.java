/*
 * Shows DpfText.MenuData entries as a table with title, value and unit columns, under one header
 * row. Position 0 is the header and each later position p shows list entry p - 1, so the item
 * count is one more than the list size. The id of the first list entry decides the header texts
 * and whether the header shows a unit column, and data rows whose entry id is xc_1100_2 hide the
 * unit column. rsetList replaces the contents in place and does not notify the adapter.
 */
package com.velneria.activity.car.dpf;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;

import java.util.List;

public class StreamdataAdapter extends RecyclerView.Adapter<StreamdataAdapter.SViewHolder> {

    private Context mContext;
    private List<DpfText.MenuData> list;
    /**
     * getItemViewType returns this view type only for position 0, so header and data holders are
     * recycled in separate pools and the header's grey, bold styling never reaches a data row.
     */
    final int TYPE_TITLE = 0;
    final int TYPE_CONTENT = 1;

    public StreamdataAdapter(Context context, List<DpfText.MenuData> list) {
        this.mContext = context;
        this.list = list;
    }

    public void rsetList(List<DpfText.MenuData> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardpf_data_item, parent, false);
        return new SViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SViewHolder holder, int position) {
        // With an empty list the count is still 1; this guard leaves that single header row with
        // the layout defaults instead of reading an entry that does not exist.
        if (list.size() > 0) {
            if (holder.getItemViewType() == TYPE_TITLE) {
                holder.title.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                holder.title.getPaint().setFakeBoldText(true);
                holder.value.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                holder.value.getPaint().setFakeBoldText(true);
                holder.unit.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                holder.unit.getPaint().setFakeBoldText(true);
                // Made visible again because a recycled header holder may have had its unit hidden
                // by an earlier xc_1100_2 bind.
                holder.unit.setVisibility(View.VISIBLE);
                // At position 0 this reads entry 0, so the first entry picks the header: xc_1100_2
                // drops the unit column, xc_1100_3 keeps it with the xc unit text, and any other
                // id uses the generic labels.
                if ("xc_1100_2".equals(list.get(position).id)) {
                    holder.unit.setVisibility(View.GONE);
                    holder.title.setText(R.string.dpf_datastream_xc_name);
                    holder.value.setText(R.string.dpf_datastream_xc_value);
                } else if ("xc_1100_3".equals(list.get(position).id)) {
                    holder.title.setText(R.string.dpf_datastream_xc_name);
                    holder.value.setText(R.string.dpf_datastream_xc_value);
                    holder.unit.setText(R.string.dpf_datastream_xc_unit);
                } else {
                    holder.title.setText(R.string.dpf_datastream_name);
                    holder.value.setText(R.string.dpf_datastream_value);
                    holder.unit.setText(R.string.dpf_datastream_unit);
                }

            } else {
                // Shifted by one to allow for the header: with three entries the count is 4, and
                // position 2 shows entry 1.
                if ("xc_1100_2".equals(list.get(position - 1).id)) {
                    holder.unit.setVisibility(View.GONE);
                    holder.title.setText(list.get(position - 1).title);
                    holder.value.setText(list.get(position - 1).value);
                } else {
                    holder.title.setText(list.get(position - 1).title);
                    holder.value.setText(list.get(position - 1).value);
                    // Made visible again because a recycled data holder may last have shown an
                    // xc_1100_2 row with the unit hidden.
                    holder.unit.setVisibility(View.VISIBLE);
                    holder.unit.setText(list.get(position - 1).unit);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TITLE : TYPE_CONTENT;
    }

    static class SViewHolder extends RecyclerView.ViewHolder {
        TextView title, value, unit;

        SViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
            unit = itemView.findViewById(R.id.tv_unit);
        }
    }
}
