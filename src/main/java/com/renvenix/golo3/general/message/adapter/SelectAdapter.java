/*
 * Grid adapter for the chat action panel. It starts from the ten entries of
 * SelectProvider.getModeList and trims them in the constructor according to isAdmin. For unmatched
 * isAdmin values, it trims according to whether shopId names a stored shop. Each remaining entry
 * is rendered as an icon and a label, and clicking it sends the entry's message code to the
 * GoloHandler.
 */
package com.renvenix.golo3.general.message.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.logic.im.message.event.GoloHandler;
import com.velneria.MainApplication;

import java.util.ArrayList;
import java.util.Map;

public class SelectAdapter extends BaseAdapter {
    private GoloHandler handler;
    private ArrayList<Map<String, Integer>> data;
    private Context context;

    public SelectAdapter(GoloHandler handler, String shopId, int isAdmin) {
        this.handler = handler;
        context = MainApplication.context;
        // getModeList builds a fresh list on each call, so removing entries here never affects
        // other adapters.
        data = SelectProvider.getModeList();
        // The full list by index is: 0 face, 1 place, 2 file, 3 transfer, 4 card, 5 picture, 6
        // video, 7 remote, 8 talk, 9 track; the value 10 keeps all of them.
        if (10 == isAdmin) {
            return;
        } else if (1 == isAdmin) {
            ArrayList<Map<String, Integer>> newdata = new ArrayList<>();
            newdata.add(data.get(8));
            data = newdata;
            return;
        } else if (2 == isAdmin) {
            // Indices are removed from highest to lowest so each one still refers to its original
            // position; removing 2 first would shift every later entry down. This case leaves
            // entries 0, 1 and 5.
            data.remove(9);
            data.remove(8);
            data.remove(7);
            data.remove(6);
            data.remove(4);
            data.remove(3);
            data.remove(2);
            return;
        } else if (3 == isAdmin) {
            // Leaves entries 0, 1, 2 and 5.
            data.remove(9);
            data.remove(8);
            data.remove(7);
            data.remove(6);
            data.remove(4);
            data.remove(3);
            return;
        } else if (4 == isAdmin) {
            // Leaves entries 0, 1, 2, 5 and 6.
            data.remove(9);
            data.remove(8);
            data.remove(7);
            data.remove(4);
            data.remove(3);
            return;
        } else if (5 == isAdmin) {
            // Leaves entries 0, 1, 2, 5 and 9.
            data.remove(8);
            data.remove(7);
            data.remove(6);
            data.remove(4);
            data.remove(3);
            return;
        } else if (6 == isAdmin) {
            // Leaves entries 0, 1, 2, 4, 5, 6, 8 and 9.
            data.remove(7);
            data.remove(3);
            return;
        } else if (11 == isAdmin) {
            // Leaves entries 0, 1, 5, 7 and 9.
            data.remove(8);
            data.remove(6);
            data.remove(4);
            data.remove(3);
            data.remove(2);
            return;
        }
        // Any other isAdmin value falls through to here: a stored shop keeps entries 0, 1, 4, 5
        // and 6, and anything else keeps entries 0, 1, 2 and 5.
        if (DaoMaster.getInstance().getSession().getShopsDao().queryBaseShopEntityById(shopId) != null) {
            if (data.size() > 9) {
                data.remove(9);
            }
            data.remove(8);
            data.remove(7);
            data.remove(3);
            data.remove(2);
        } else {
            data.remove(9);
            data.remove(8);
            data.remove(7);
            data.remove(6);
            data.remove(4);
            data.remove(3);
        }
    }

    @Override
    public int getCount() {
        Log.i("getdata.size2", data.size() + "");
        return data.size();
    }

    @Override
    public Map<String, Integer> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.aamsg_grid_view_item_select, null);
        }
        ImageView image = convertView.findViewById(R.id.mode_select_image);
        TextView name = convertView.findViewById(R.id.mode_select_name);
        image.setImageResource(getItem(position).get(SelectProvider.IMAGE));
        // The map holds resource ids, so intValue selects the setText overload that takes a string
        // resource id.
        name.setText(getItem(position).get(SelectProvider.NAME).intValue());
        // A new listener is attached on every bind, so a recycled row always reports its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int what = getItem(position).get(SelectProvider.WHAT);
                // Sends an empty message carrying the entry's code, for example 100002 for the
                // first entry; the handler decides what happens next.
                handler.obtainMessage(what).sendToTarget();
            }
        });

        return convertView;
    }

}
