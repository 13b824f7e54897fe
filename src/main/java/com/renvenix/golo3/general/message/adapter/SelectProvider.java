/*
 * Defines the full set of ten chat action entries. Each entry is a map from the IMAGE, NAME and
 * WHAT keys to a drawable id, a string id and a handler message code. The entries are built from
 * three parallel arrays that must keep the same length and order. SelectAdapter trims entries by
 * position, so reordering them changes which buttons each isAdmin value shows.
 */
package com.renvenix.golo3.general.message.adapter;

import android.util.Log;

import com.renvenix.golo3.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProvider {

    public static final String IMAGE = "image";
    public static final String NAME = "name";
    public static final String WHAT = "what";

    public static ArrayList<Map<String, Integer>> getModeList() {
        int nameSet[] = { R.string.chat_select_grid_face, R.string.chat_select_grid_place, R.string.chat_select_grid_file,
                R.string.red_transfer_accounts_title, R.string.card, R.string.chat_select_grid_picture, R.string.chat_select_vedio, R.string.chat_select_grid_remote,
                R.string.chat_select_grid_talk, R.string.track, };
        int imageSet[] = { R.drawable.mode_face2, R.drawable.mode_place, R.drawable.mode_file, R.drawable.transfers, R.drawable.amount_category1_press, R.drawable.mode_picture,
                R.drawable.mode_video, R.drawable.helper_02, R.drawable.chat_select_talk, R.drawable.track_btn, };
        // 点击后发送给 handler 的消息码，与上面的名称、图标一一对应
        int argSet[] = { 100002, 100005, 100004, 100021, 100009,
                100003, 100011, 100010, 100019, 100020 };
        ArrayList<Map<String, Integer>> data = new ArrayList<Map<String, Integer>>();
        Map<String, Integer> map;
        // The count is fixed at 10, so adding an entry means extending all three arrays and this
        // bound.
        for (int i = 0; i < 10; i++) {
            map = new HashMap<String, Integer>();
            map.put(NAME, nameSet[i]);
            map.put(IMAGE, imageSet[i]);
            map.put(WHAT, argSet[i]);
            data.add(map);
        }
        Log.i("putdata.size", data.size() + "");
        return data;
    }

}
