/*
 * Shows DpfText.MenuData titles as clickable rows and reports the position of a tapped row to an
 * OnClickListener. The constructor drops the first entry from the caller's own list and keeps that
 * same list, so both sides share the remaining items. rsetList replaces the contents in place
 * without dropping an entry and without notifying the adapter, so the caller has to refresh it.
 */
package com.velneria.activity.car.dpf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MViewHolder> {
    private Context mContext;
    private List<DpfText.MenuData> list;
    private OnClickListener mListener;

    public MenuAdapter(Context context, List<DpfText.MenuData> list, OnClickListener listener) {
        this.mContext = context;
        // This changes the list that was passed in, so the entry at original index 1 becomes
        // position 0 here; an empty list throws at this call.
        list.remove(0);//去除第一个item
        this.list = list;
        this.mListener = listener;
    }

    public void rsetList(List<DpfText.MenuData> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardpf_menu_item, parent, false);
        return new MViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.title.setText(list.get(position).title);
        holder.ll_root.setOnClickListener(view -> {
            if (mListener != null) {
                // Passes the bound position, which indexes the shortened list rather than the
                // caller's original ordering.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        TextView title;

        MViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    interface OnClickListener {
        void onItemClick(int position);
    }
}
