/*
 * Shows the offline map catalogue as an expandable list and lets the user download, pause or
 * resume each city. onAttach takes the offline map object from the host OfflineMapActivity, and
 * refreshAdapter turns its city records into group rows with child city rows. The positions of
 * expanded groups are remembered so a later rebuild can reopen them. notifyAdapter is called with
 * a city id to rebind that city's row and to restart downloads whose status marks them as failed.
 * Each row's label and button behaviour come from the map's current update info for that city.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.expand.ExpandBaseItem;
import com.renvenix.golo3.general.expand.ExpandItem;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

public class OfflineCityFragment extends RecyclerViewFragment {

    /**
     * Taken from the host activity in onAttach; every status read and download action in this
     * fragment goes through this one instance.
     */
    private MKOfflineMap offlineMap;
    /**
     * Adapter positions of expanded groups, kept so that a rebuild can expand the same groups
     * again.
     */
    private List<Integer> expandllPositions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to an OfflineMapActivity; any other
        // host throws ClassCastException.
        OfflineMapActivity mapActivity = (OfflineMapActivity) context;
        offlineMap = mapActivity.getOffLineMap();
        expandllPositions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return loadView(createList());
    }

    @Override
    protected void refreshUI(boolean isAddData) {
        super.refreshUI(isAddData);
        // The list is only built when the base class signals that data should be added.
        if (isAddData) {
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        List<MKOLSearchRecord> allCityList = offlineMap.getOfflineCityList();
        List<IExpandAble> data = new ArrayList<>();
        MapCity mapCity;
        MapChildCity mapChildCity;
        // Each top-level record becomes a group item, and its childCities, when present, become
        // sub items; a record without children stays a single downloadable row.
        for (MKOLSearchRecord parent : allCityList) {
            mapCity = new MapCity();
            mapCity.mkolSearchRecord = parent;
            if (parent.childCities != null && !parent.childCities.isEmpty()) {
                for (MKOLSearchRecord mkolSearchRecord : parent.childCities) {
                    mapChildCity = new MapChildCity();
                    mapChildCity.mkolSearchRecord = mkolSearchRecord;
                    mapCity.addSubItem(mapChildCity);
                }
            }
            data.add(mapCity);
        }
        // The adapter and its click listener are created once; later calls only notify the adapter
        // and then re-expand each recorded position.
        if (adapter == null) {
            adapter = new MyAdapter(data);
            setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                IExpandAble iExpandAble = (IExpandAble) adapter.getItem(position);
                // Only group rows of type 0 toggle here; child rows have their own download
                // controls.
                if (iExpandAble.getItemType() == 0) {
                    if (((MapCity) iExpandAble).isExpanded()) {
                        adapter.collapse(position);
                        // Integer.valueOf makes remove drop the matching value rather than the
                        // element at that index.
                        expandllPositions.remove(Integer.valueOf(position));
                    } else {
                        adapter.expand(position);
                        expandllPositions.add(position);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
            for (Integer integer : expandllPositions) {
                adapter.expand(integer);
            }
        }
    }

    private MyAdapter adapter;

    /**
     * 如果处于正在下载或等待状态，则需要更新其下载进度，以及下载按钮文本。
     * <p>
     * 因此，需要关注下载状态已更新的情况，以便获取正确地文本进行展示。
     *
     * @param cityId
     */
    public void notifyAdapter(int cityId) {
        // Runs only when isRefresh() returns true; otherwise the call is ignored.
        if (isRefresh()) {
            List<IExpandAble> data = adapter.getData();
            int position = -1;
            MKOLSearchRecord mkolSearchRecord;
            // Searches the current adapter rows, groups and children alike, for the record with
            // this city id; position stays -1 when nothing matches.
            for (int i = 0, l = data.size(); i < l; i++) {
                IExpandAble iExpandAble = data.get(i);
                mkolSearchRecord = null;
                if (iExpandAble instanceof OfflineCityFragment.MapCity) {
                    mkolSearchRecord = ((OfflineCityFragment.MapCity) iExpandAble).mkolSearchRecord;
                } else if (iExpandAble instanceof MapChildCity) {
                    mkolSearchRecord = ((OfflineCityFragment.MapChildCity) iExpandAble).mkolSearchRecord;
                }
                if (mkolSearchRecord.cityID == cityId) {
                    position = i;
                    break;
                }
            }

            MKOLUpdateElement updateElement = offlineMap.getUpdateInfo(cityId);
            if (updateElement != null) {
                // Statuses 1 to 4 only need a row refresh. Statuses 5 to 9 count as failed: the
                // user is told, the city's data is removed and its download is started again.
                switch (updateElement.status) {
                    case 3:// 暂停
                        break;
                    case 1:// 下载中
                        break;
                    case 2:// 等待
                        break;
                    case 4:// 已下载
                        break;
                    case 5:// 下载失败，重新下载
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        showToast(updateElement.cityName + "离线地图下载失败，准备重新下载");
                        offlineMap.remove(updateElement.cityID);
                        offlineMap.start(updateElement.cityID);
                        break;
                }
            }

            // Only the matching row is rebound, so convert recomputes its label from the latest
            // update info.
            if (position > -1) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 返回照城市大小描述信息。
     *
     * @param size
     * @return
     */
    public String formatDataSize(long size) {
        // Sizes under one mebibyte are shown as truncated whole kilobytes and larger ones in
        // megabytes with one decimal. 512000 gives "500K", 3145728 gives "3.0M", and anything
        // under 1024 gives "0K".
        String ret = "";
        if (size < (1024 * 1024)) {
            ret = String.format("%dK", size / 1024);
        } else {
            ret = String.format("%.1fM", (double) size / (1024 * 1024));
        }
        return ret;
    }

    /**
     * Group row wrapping a top-level city search record, whose sub items are the MapChildCity rows
     * that refreshAdapter adds.
     */
    public static class MapCity extends ExpandBaseItem<MapChildCity> {

        private static final long serialVersionUID = 6555278176373677950L;
        public MKOLSearchRecord mkolSearchRecord;
    }

    /**
     * Child row wrapping one record from a group's childCities.
     */
    public static class MapChildCity extends ExpandItem {
        private static final long serialVersionUID = -7271520177538068266L;
        public MKOLSearchRecord mkolSearchRecord;
    }

    public class MyAdapter extends BaseMultiItemQuickAdapter<IExpandAble, BaseViewHolder> {

        /**
         * Both view types share one layout, and convert shows or hides its parts by type and
         * download state.
         */
        public MyAdapter(List<IExpandAble> list) {
            super(list);
            addItemType(0, R.layout.six_offline_map_group_item2);
            addItemType(1, R.layout.six_offline_map_group_item2);
        }

        @Override
        protected void convert(BaseViewHolder helper, IExpandAble item) {
            String text = "";
            // Type 1 rows are cast to MapChildCity and type 0 rows to MapCity, matching the click
            // listener's use of type 0 for groups.
            if (helper.getItemViewType() == 1) {
                MapChildCity data = (MapChildCity) item;
                MKOLSearchRecord mkolSearchRecord = data.mkolSearchRecord;
                MKOLUpdateElement updateElement = offlineMap.getUpdateInfo(mkolSearchRecord.cityID);
                helper.setText(R.id.city_text, mkolSearchRecord.cityName);
                helper.setText(R.id.size, formatDataSize(mkolSearchRecord.dataSize));
                // A city with update info already has a download entry, so the text button
                // replaces the download icon; without one only the icon shows, and tapping it
                // starts the download.
                if (updateElement != null) {
                    helper.getView(R.id.down_img).setVisibility(View.GONE);
                    helper.getView(R.id.down_text).setVisibility(View.VISIBLE);

                    // A status 1 download at ratio 100 is shown as finished rather than pausable;
                    // any status not matched here leaves the label empty.
                    if (updateElement.status == 1) {//下载中
                        if (updateElement.ratio != 100) {
                            text = "暂停";
                        } else {
                            text = "已下载";
                        }
                    } else if (updateElement.status == 4 || updateElement.status == 10) {
                        text = "已下载";
                    } else if (updateElement.status == 3) {
                        text = "继续";
                    } else if (updateElement.status == 2) {
                        text = "等待";
                    }
                    helper.setText(R.id.down_text, text);
                    //下载按钮的点击事件处理
                    String buttonText = text;
                    helper.getView(R.id.down_text).setOnTouchListener((view, event) -> {
                        // The press is consumed on ACTION_DOWN and the action runs 500 ms later on
                        // the shared application handler. Only the pause and resume labels do
                        // anything, and then notifyAdapter rebinds the row.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            ApplicationConfig.handler.postDelayed(() -> {
                                switch (buttonText) {
                                    case "暂停":
                                        offlineMap.pause(updateElement.cityID);
                                        notifyAdapter(updateElement.cityID);
                                        break;
                                    case "继续":
                                        offlineMap.start(updateElement.cityID);
                                        notifyAdapter(updateElement.cityID);
                                        break;
                                }
                            }, 500);
                            return true;
                        }
                        return false;
                    });
                } else {
                    helper.getView(R.id.down_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.down_img).setOnClickListener(view -> offlineMap.start(mkolSearchRecord.cityID));
                    helper.getView(R.id.down_text).setVisibility(View.GONE);
                }
            } else {
                if (helper.getItemViewType() == 0) {
                    MapCity data = (MapCity) item;
                    MKOLSearchRecord mkolSearchRecord = data.mkolSearchRecord;
                    helper.setText(R.id.city_text, mkolSearchRecord.cityName);

                    // Groups with sub items show only the expand arrow; their size and download
                    // controls are hidden because downloads happen per child city.
                    if (data.hasSubItem()) {
                        helper.getView(R.id.open_img).setVisibility(View.VISIBLE);
                        helper.getView(R.id.size).setVisibility(View.GONE);
                        helper.getView(R.id.down_text).setVisibility(View.GONE);
                        helper.getView(R.id.down_img).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.open_img).setVisibility(View.GONE);
                        helper.getView(R.id.size).setVisibility(View.VISIBLE);
                        helper.setText(R.id.size, formatDataSize(mkolSearchRecord.dataSize));
                        MKOLUpdateElement updateElement = offlineMap.getUpdateInfo(mkolSearchRecord.cityID);
                        if (updateElement != null) {
                            helper.getView(R.id.down_img).setVisibility(View.GONE);
                            helper.getView(R.id.down_text).setVisibility(View.VISIBLE);
                            if (updateElement.status == 1) {//下载中
                                if (updateElement.ratio != 100) {
                                    text = "暂停";
                                } else {
                                    text = "已下载";
                                }
                            } else if (updateElement.status == 4 || updateElement.status == 10) {
                                text = "已下载";
                            } else if (updateElement.status == 3) {
                                text = "继续";
                            } else if (updateElement.status == 2) {
                                text = "等待";
                            }
                            helper.setText(R.id.down_text, text);
                            String buttonText = text;
                            //下载按钮的点击事件处理
                            helper.getView(R.id.down_text).setOnTouchListener((view, event) -> {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    ApplicationConfig.handler.postDelayed(() -> {
                                        switch (buttonText) {
                                            case "暂停":
                                                offlineMap.pause(updateElement.cityID);
                                                notifyAdapter(updateElement.cityID);
                                                break;
                                            case "继续":
                                                offlineMap.start(updateElement.cityID);
                                                notifyAdapter(updateElement.cityID);
                                                break;
                                        }
                                    }, 500);
                                    return true;
                                }
                                return false;
                            });
                        } else {
                            helper.getView(R.id.down_img).setVisibility(View.VISIBLE);
                            helper.getView(R.id.down_img).setOnClickListener(view -> offlineMap.start(mkolSearchRecord.cityID));
                            helper.getView(R.id.down_text).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
