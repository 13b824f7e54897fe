/*
 * Lists the SDK's hot cities with each city's name and data size; for a city that already has a
 * download record, an action label replaces the download icon. Rows come from getHotCityList on
 * the first refreshUI. convert calls getUpdateInfo for each bound row, so the label reflects the
 * SDK's state at bind time and notifyItemChanged is enough to refresh a row. The hosting
 * OfflineMapActivity supplies the shared MKOfflineMap in onAttach and calls notifyAdapter when a
 * city's status changes; notifyAdapter also restarts downloads in statuses 5 to 9.
 */
package com.velneria.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineHotCityFragment extends RecyclerViewFragment {
    private MKOfflineMap offlineMap;
    private MyAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // the map is the one the other tabs use.
        offlineMap = ((OfflineMapActivity) context).getOffLineMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return loadView(createList());
    }

    @Override
    protected void refreshUI(boolean first) {
        super.refreshUI(first);
        // Rows are loaded only on the first refresh; later changes arrive through notifyAdapter.
        if (first) {
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        // The hot list goes to the adapter as returned, with no filtering by download state.
        ArrayList<MKOLSearchRecord> action = offlineMap.getHotCityList();
        if (adapter != null) {
            adapter.setNewData(action);
        } else {
            adapter = new MyAdapter(action);
            setAdapter(adapter);
        }
    }

    public void notifyAdapter(int cityID) {
        if (isRefresh()) {
            // The rows are searched rather than the SDK download list, because rows hold search
            // records and only need rebinding.
            List<MKOLSearchRecord> data = adapter.getData();
            int poisition = -1;
            for (int j = 0, z = data.size(); j < z; j++) {
                if (data.get(j).cityID == cityID) {
                    poisition = j;
                    break;
                }
            }
            // The download record is read separately; a city without one skips the retry, but its
            // row is still rebound.
            MKOLUpdateElement element = offlineMap.getUpdateInfo(cityID);
            if (element != null) {
                // 下载出错的状态码
                if (element.status == 8
                        || element.status == 5
                        || element.status == 6
                        || element.status == 7
                        || element.status == 9) {
                    // For statuses 5 to 9 a toast is shown and the download is removed and started
                    // again, even for a city that is not in the hot list.
                    showToast(element.cityName + "\u79bb\u7ebf\u5730\u56fe\u4e0b\u8f7d\u5931\u8d25\uff0c\u51c6\u5907\u91cd\u65b0\u4e0b\u8f7d");
                    offlineMap.remove(cityID);
                    offlineMap.start(cityID);
                }
            }
            if (poisition > -1) {
                // Rebinding runs convert, which reads the new status from the SDK; a city that is
                // not in the hot list changes no row.
                adapter.notifyItemChanged(poisition);
            }
        }
    }

    /**
     * Same conversion as the download tab: under 1 MiB in whole KiB, otherwise in MiB to one
     * decimal, so 700000 gives 683K and 20971520 gives 20.0M.
     */
    public String formatDataSize(long size) {
        return size < 1024 * 1024 ? String.format("%dK", size / 1024) : String.format("%.1fM", size / (1024.0 * 1024));
    }

    /**
     * @ClassName: MyAdapter
     * @Description: 离线地图热门城市
     */
    class MyAdapter extends MyRecyclerViewAdapter<MKOLSearchRecord, BaseViewHolder> {

        public MyAdapter(List<MKOLSearchRecord> data) {
            super(R.layout.six_offline_map_group_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MKOLSearchRecord item) {
            super.convert(helper, item);
            helper.setText(R.id.city_text, item.cityName);
            // The size comes from the search record, so it is shown whether or not a download
            // exists.
            helper.setText(R.id.size, formatDataSize(item.dataSize));

            // A non-null record means the city has a download, so the label replaces the icon.
            MKOLUpdateElement element = offlineMap.getUpdateInfo(item.cityID);
            if (element != null) {
                helper.getView(R.id.down_img).setVisibility(View.GONE);
                helper.getView(R.id.down_text).setVisibility(View.VISIBLE);
                String text = "";
                // Status 1 shows the pause label until the ratio reaches 100, then the same
                // finished label as statuses 4 and 10.
                if (element.status == 1) {
                    if (element.ratio != 100) {
                        text = "\u6682\u505c";
                    } else {
                        text = "\u5df2\u4e0b\u8f7d";
                    }
                } else if (element.status == 10
                        || element.status == 4) {
                    text = "\u5df2\u4e0b\u8f7d";
                } else if (element.status == 2) {
                    text = "\u7b49\u5f85";
                } else if (element.status == 3) {
                    text = "\u7ee7\u7eed";
                } else if (element.status == 8
                        || element.status == 5
                        || element.status == 6
                        || element.status == 7
                        || element.status == 9) {
                    // Statuses 5 to 9 pause the download on every bind and leave the label empty,
                    // so touching that row does nothing.
                    offlineMap.pause(item.cityID);
                }
                helper.setText(R.id.down_text, text);

                // A copy is needed because text is reassigned above, and a lambda may capture only
                // an effectively final variable.
                String finalText = text;
                // On ACTION_DOWN the event is consumed, and after 500 ms on
                // ApplicationConfig.handler only the pause and resume labels act; the waiting and
                // finished labels are ignored.
                helper.getView(R.id.down_text).setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ApplicationConfig.handler.postDelayed(() -> {
                            switch (finalText) {
                                case "\u6682\u505c":
                                    offlineMap.pause(item.cityID);
                                    notifyAdapter(item.cityID);
                                    break;
                                case "\u7ee7\u7eed":
                                    offlineMap.start(item.cityID);
                                    notifyAdapter(item.cityID);
                                    break;
                            }
                        }, 500);
                        return true;
                    }
                    return false;
                });

            } else {
                // With no record, the icon is shown and the label hidden; a click starts the
                // download, and the activity then forwards the SDK's events for that city.
                helper.getView(R.id.down_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.down_text).setVisibility(View.GONE);
                helper.getView(R.id.down_img).setOnClickListener(v -> {
                    offlineMap.start(item.cityID);
                });
            }
        }
    }
}
