/*
 * Loads battery test history for one Bluetooth box in pages of PAGE_SIZE and reports each result
 * through fireEvent under GET_HITSTORY. Every loaded page is kept in one list sorted newest first,
 * and that list persists between calls. The first call fetches an opening page; later calls fetch
 * records newer than the list's head or older than its tail.
 */
package com.renvenix.golo3.battery.logic;

import android.text.TextUtils;

import com.renvenix.golo3.battery.db.BatteryTestHistoryDao;
import com.renvenix.golo3.battery.db.DaoMaster;
import com.renvenix.golo3.battery.db.DaoSession;
import com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo3.general.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryTestHistoryLogic extends PropertyObservable {

    public static final int PAGE_SIZE = 10;

    /**
     * 获取到蓄电池历史检测记录
     */
    public static final int GET_HITSTORY = 1;

    private DaoSession daoSession = DaoMaster.getInstance().getSession();

    private BatteryTestHistoryDao batteryTestHistoryDao;

    private List<BatteryTestHistoryEntity> historyEntities;

    public BatteryTestHistoryLogic() {
        batteryTestHistoryDao = daoSession.getBatterTestHistoryDao();
    }

    /**
     * 获取历史记录，分页加载
     */
    public void getHistories(String bleAddress, final boolean refresh) {
        // An empty address fires no event at all.
        if (TextUtils.isEmpty(bleAddress)) return;
        daoSession.runInTx(() -> {
            long newerThan = 0;
            long olderThan = 0;
            // With nothing loaded, both bounds stay 0 for the opening page.
            if (historyEntities == null || historyEntities.isEmpty()) {
                historyEntities = new ArrayList<>();
            } else {
                if (refresh) {// 刷新最新的
                    // The list is sorted newest first, so index 0 holds the latest check_time.
                    newerThan = historyEntities.get(0).getCheck_time();
                } else {// 加载更多   比最后一项早的
                    olderThan = historyEntities.get(historyEntities.size() - 1).getCheck_time();
                }
            }
            if (batteryTestHistoryDao != null) {
                List<BatteryTestHistoryEntity> gotEntities = batteryTestHistoryDao.query(bleAddress, PAGE_SIZE, newerThan, olderThan);
                if (gotEntities != null && !gotEntities.isEmpty()) {
                    historyEntities.addAll(gotEntities);
                    // Re-sorts after merging, so a refreshed page lands at the front and the next
                    // bounds stay correct.
                    Collections.sort(historyEntities);
                    fireEvent(GET_HITSTORY, String.valueOf(0), historyEntities);
                } else {
                    if (historyEntities != null && !historyEntities.isEmpty()) {
                        // An empty page gives -9995 when records are already loaded, and -9996
                        // below when nothing is loaded at all.
                        fireEvent(GET_HITSTORY, String.valueOf(-9995));
                    } else {
                        fireEvent(GET_HITSTORY, String.valueOf(-9996));
                    }
                }
            }

        });
    }

    public void save(BatteryTestHistoryEntity batteryTestHistoryEntity) {
        batteryTestHistoryDao.insert(batteryTestHistoryEntity);
    }

    public void clearAll() {
        batteryTestHistoryDao.deleteAll();
    }

}
