/*
 * Hosts the three offline-map tabs (downloads, hot cities, all cities), owns the MKOfflineMap they
 * share, and receives its state events as the MKOfflineMapListener. Each event's state value is
 * used as a city ID. The download tab is notified of every event, while the other two are notified
 * only when that city's status differs from the last one recorded in statusMap. The map is created
 * in onCreate after initTab and destroyed in onDestroy.
 */
package com.velneria.activity.map;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;
import com.renvenix.golo3.general.six.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineMapActivity extends TabActivity implements MKOfflineMapListener {
    private MKOfflineMap mkOfflineMap;
    /**
     * Holds the last status seen for each city ID, so repeated events do not rebind the hot-city
     * and all-city tabs.
     */
    private Map<Integer, Integer> statusMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusMap = new ArrayMap<>();

        // Titles and fragments are added in the same order, so tab indexes 0, 1 and 2 match the
        // casts in onGetOfflineMapState.
        List<String> tabTitles = Stream.of(getString(R.string.offline_map_down)//
                , getString(R.string.offline_hot_city)//
                , getString(R.string.offline_map_all_city)).collect(Collectors.toList());
        List<Fragment> tabFragments = new ArrayList<>();
        try {
            tabFragments.add(BaseFragment.newInstance(null, OfflineDownFragment.class));
            tabFragments.add(BaseFragment.newInstance(null, OfflineHotCityFragment.class));
            tabFragments.add(BaseFragment.newInstance(null, OfflineCityFragment.class));
            initTab(R.drawable.six_back, R.string.offline_map, tabTitles, tabFragments);

            mkOfflineMap = new MKOfflineMap();
            // init registers this activity as the listener, so state events arrive in
            // onGetOfflineMapState.
            mkOfflineMap.init(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        // The state argument is used as the city ID; the download tab is notified on every event
        // so that its progress keeps updating.
        L.i(TAG, "onGetOfflineMapState", "i=" + type + "  il=" + state);
        ((OfflineDownFragment) getFragment(0)).notifyAdapter(state);

        // The status is read after the download tab's notifyAdapter has run, and that call may
        // already have removed and restarted a failed download.
        MKOLUpdateElement element = mkOfflineMap.getUpdateInfo(state);
        int status = element.status;

        // Example: events for city 42 with statuses 1, 1, 1, 4 notify the other two tabs twice,
        // once for the first 1 and once for the 4.
        boolean need = false;
        // 只有状态变化时才通知其他页面
        if (statusMap.containsKey(state)) {
            if (statusMap.get(state) != status) need = true;
        } else need = true;

        if (need) {
            // The new status is recorded before the tabs are notified, so a later event with the
            // same status is skipped.
            statusMap.put(state, status);
            ((OfflineHotCityFragment) getFragment(1)).notifyAdapter(state);
            ((OfflineCityFragment) getFragment(2)).notifyAdapter(state);
        }
    }

    public MKOfflineMap getOffLineMap() {
        return this.mkOfflineMap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK offline-map instance that was created in onCreate.
        mkOfflineMap.destroy();
    }
}
