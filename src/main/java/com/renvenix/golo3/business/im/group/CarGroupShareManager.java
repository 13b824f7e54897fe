/*
 * Keeps cached share lists and per-key totals for a car group and cancels its background pool work
 * on teardown; UserInfo entries sort by count, highest first.
 */
package com.renvenix.golo3.business.im.group;

import com.renvenix.golo3.interfaces.im.group.model.CarGroupShareEntity;
import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.ThreadPoolManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarGroupShareManager extends PropertyObservable implements DestoryAble {

    public static final int REPORTS = 3;
    public static final int REMIND = 4;
    public static final int NOTE = 6;
    public static final int TRIP = 5;

    /**
     * clear empties only dataMap; dataMap1 and totalMap keep their entries.
     */
    private HashMap<Integer, List<CarGroupShareEntity>> dataMap = new HashMap<Integer, List<CarGroupShareEntity>>();
    private HashMap<Integer, List<CarGroupShareEntity>> dataMap1 = new HashMap<Integer, List<CarGroupShareEntity>>();
    Map<String, String[]> totalMap = new HashMap<String, String[]>();

    public static class UserInfo implements Comparable<UserInfo> {
        public int count;// 总数
        public String userId;// 成员id

        public String nick_name;   //名称
        public String car_logo;
        public String car_num;
        public boolean sex;        //0：男  1：女
        public String role;         //0：车主   1：在群中  2：不在群中

        // 按 count 降序排列
        @Override
        public int compareTo(UserInfo item) {
            // Sorting with this order puts larger counts first: for counts 5 and 3, the item with
            // 5 returns -1 and sorts ahead, and equal counts compare as 0.
            if (item.count > this.count) {
                return 1;
            } else if (item.count == this.count) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    public void clear() {
        dataMap.clear();
    }

    /**
     * Returns null when the key has no entry, so callers must check before reading the array.
     */
    public String[] getTotal(String key) {
        if (totalMap.containsKey(key)) {
            return totalMap.get(key);
        } else {
            return null;
        }

    }

    /**
     * Cancels the tasks of the pool registered under this class's name, only when such a pool
     * exists; destory does not do this, so callers that need the tasks stopped use this method.
     */
    public void onDestory() {
        if (ThreadPoolManager.getInstance(CarGroupShareManager.class.getName()) != null)
            ThreadPoolManager.getInstance(CarGroupShareManager.class.getName()).cancelTaskThreads(
                    CarGroupShareManager.class.getName(), true);
    }

    @Override
    public void destory() {

    }
}
