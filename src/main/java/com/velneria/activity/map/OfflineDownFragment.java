/*
 * Shows the cities that have an offline-map download record as a list, each row with its size or
 * progress and an action label, and lets a touch on the label pause, resume, update or delete that
 * download. The MKOfflineMap comes from the hosting OfflineMapActivity in onAttach, so the
 * fragment must be attached to that activity. On the first refreshUI the list is loaded from
 * getAllUpdateInfo, and any entry in statuses 5 to 9 is removed and started again. After that the
 * activity forwards each download event to notifyAdapter, which retries such entries in the same
 * way and replaces or appends the matching row.
 */
package com.velneria.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownFragment extends RecyclerViewFragment {

    private OfflineMapActivity activty;
    /**
     * Shared with the activity and the other tabs and set in onAttach; the list, event and touch
     * handlers below all read it, so none of them may run before attach.
     */
    private MKOfflineMap offlineMap;
    /**
     * Null until the first refreshAdapter call that gets a non-null list; findRow and
     * notifyAdapter dereference it.
     */
    private MyAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.activty = (OfflineMapActivity) context;

        offlineMap = activty.getOffLineMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return loadView(createList());
    }

    @Override
    protected void refreshUI(boolean first) {
        super.refreshUI(first);
        // Only the first refresh loads data; later row changes come through notifyAdapter.
        if (first) {
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        List<MKOLUpdateElement> list = offlineMap.getAllUpdateInfo();
        // A null list from the SDK empties any existing rows and shows the offline_tips failure
        // view instead of the list.
        if (list == null) {
            if (adapter != null) {
                adapter.setNewData(new ArrayList<>());
            }
            loadFail(new LoadFailView.Builder(context)//
                    .errorMsg(R.string.offline_tips).build());
        } else {
            boolean d = false;
            // Each entry with a status from 5 to 9 is removed and started again, so a failed
            // download is retried whenever the list is first loaded.
            for (MKOLUpdateElement element : list) {
                // 下载出错的状态码
                if (element.status == 8
                        || element.status == 5
                        || element.status == 6
                        || element.status == 7
                        || element.status == 9) {
                    offlineMap.remove(element.cityID);
                    offlineMap.start(element.cityID);
                    d = true;
                }
            }
            // The list is fetched again only after a restart, so the rows show the statuses the
            // SDK reports after the remove and start calls.
            if (d)// 如果重新下载了，要重新刷新list;
                list = offlineMap.getAllUpdateInfo();

            // Later loads reuse the adapter and swap its data; the first load creates the adapter
            // and binds it through setAdapter.
            if (adapter != null) {
                adapter.setNewData(list);
            } else {
                adapter = new MyAdapter(list);
                setAdapter(adapter);
            }
        }
    }

    /**
     * The activity calls this for every state event. The row is looked up in the adapter's own
     * data by city ID, and a city not yet shown is added as a new row.
     */
    public void notifyAdapter(int cityID) {
        if (isRefresh()) {
            // The city is looked up in a fresh SDK list so the element carries the latest status
            // and progress; a city missing from that list changes nothing.
            List<MKOLUpdateElement> data = offlineMap.getAllUpdateInfo();
            int position = -1;
            for (int j = 0, z = data == null ? 0 : data.size(); j < z; j++) {
                if (data.get(j).cityID == cityID) {
                    position = j;
                    break;
                }
            }
            MKOLUpdateElement element = position > -1 ? data.get(position) : null;
            if (element != null) {
                // A status from 5 to 9 shows a toast and restarts the download; the element was
                // read before the restart, so the row is set from that earlier reading until the
                // next event arrives.
                if (element.status == 8
                        || element.status == 5
                        || element.status == 6
                        || element.status == 7
                        || element.status == 9) {
                    showToast(element.cityName + "\u79bb\u7ebf\u5730\u56fe\u4e0b\u8f7d\u5931\u8d25\uff0c\u51c6\u5907\u91cd\u65b0\u4e0b\u8f7d");
                    offlineMap.remove(element.cityID);
                    offlineMap.start(element.cityID);
                }
                // The SDK index and the row index can differ, for example after a row was deleted,
                // so the row is searched for again in the adapter's data.
                position = findRow(cityID);
                if (position > -1) {
                    adapter.setData(position, element);
                } else {
                    // A city that has a record but no row yet, such as one started from the
                    // hot-city tab, is appended at the end.
                    adapter.addData(element);
                }
            }
        }
    }

    /**
     * Sizes under 1 MiB are shown in whole KiB using integer division, and larger sizes in MiB to
     * one decimal: 512000 gives 500K, 1536 gives 1K and 3145728 gives 3.0M.
     */
    public String formatDataSize(long size) {
        return size < 1024 * 1024 ? String.format("%dK", size / 1024) : String.format("%.1fM", size / (1024.0 * 1024));
    }

    /**
     * Scans the adapter's rows in order by cityID and returns the first matching index, or -1; the
     * adapter must already exist.
     */
    private int findRow(int cityID) {
        List<MKOLUpdateElement> rows = adapter.getData();
        for (int j = 0, z = rows.size(); j < z; j++) {
            if (rows.get(j).cityID == cityID) {
                return j;
            }
        }
        return -1;
    }

    /**
     * @ClassName: MyAdapter
     * @Description: 下载离线地图
     */
    class MyAdapter extends MyRecyclerViewAdapter<MKOLUpdateElement, BaseViewHolder> {

        public MyAdapter(List<MKOLUpdateElement> data) {
            super(R.layout.six_offline_map_group_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MKOLUpdateElement item) {
            super.convert(helper, item);

            // The download icon is always hidden here; any status other than 1, 2, 3, 4 and 10
            // sets neither the size text nor the label.
            helper.setText(R.id.city_text, item.cityName);
            helper.getView(R.id.down_img).setVisibility(View.GONE);
            // Status 1 below 100 percent shows progress and the label that the pause case handles;
            // at ratio 100 it shows the size and a label chosen by item.update, the same as
            // statuses 4 and 10.
            if (item.status == 1) {
                helper.setText(R.id.size, item.ratio + "%");
                helper.setText(R.id.down_text, "\u6682\u505c");
                if (item.ratio == 100) {
                    helper.setText(R.id.size, formatDataSize(item.size));
                    if (item.update) {
                        helper.setText(R.id.down_text, "\u66f4\u65b0");
                    } else {
                        helper.setText(R.id.down_text, "\u5220\u9664");
                    }
                }
            } else if (item.status == 10//
                    || item.status == 4) {
                helper.setText(R.id.size, formatDataSize(item.size));
                if (item.update) {
                    helper.setText(R.id.down_text, "\u66f4\u65b0");
                } else {
                    helper.setText(R.id.down_text, "\u5220\u9664");
                }
            } else if (item.status == 2) {
                helper.setText(R.id.size, item.ratio + "%");
                helper.setText(R.id.down_text, "\u7b49\u5f85");
            } else if (item.status == 3) {
                helper.setText(R.id.size, item.ratio + "%");
                helper.setText(R.id.down_text, "\u7ee7\u7eed");
            }

            // The label is read back from the view and captured, so a touch acts on what the row
            // showed when it was bound, not on any later state.
            String text = (String) ((TextView) helper.getView(R.id.down_text)).getText();

            // Only ACTION_DOWN is consumed and acts, after a 500 ms delay on
            // ApplicationConfig.handler; other actions return false and pass to the view.
            helper.getView(R.id.down_text).setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ApplicationConfig.handler.postDelayed(() -> {
                        // Each case matches one label set above; the label for status 2 matches no
                        // case, so a touch on it does nothing.
                        switch (text) {
                            // The label shown when item.update is false deletes the city's data
                            // and its row; the row is searched for at run time because positions
                            // may shift during the delay.
                            case "\u5220\u9664":
                                offlineMap.remove(item.cityID);
                                int row = findRow(item.cityID);
                                if (row > -1) {
                                    adapter.remove(row);
                                }
                                break;
                            // The pause, update and resume cases each redraw this city's row
                            // through notifyAdapter after the SDK call.
                            case "\u6682\u505c":
                                offlineMap.pause(item.cityID);
                                notifyAdapter(item.cityID);
                                break;
                            case "\u66f4\u65b0":
                                offlineMap.update(item.cityID);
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
        }
    }
}
