/*
 * Caches trip data in one shared instance, keyed by device serial number, with each TripCache
 * holding day-record lists and statistics keyed by a date string. Callers store results with the
 * put overloads and read them back with getTipList or getMonthStatistics, which return null for
 * unknown serials or dates. deleteTrip removes one trip from the cached records and notifies
 * listeners with DELETE_TRIP. GodStickLogic also uses the instance as an event source for
 * GET_MY_RANK.
 */
package com.renvenix.golo3.six.logic.trip;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TripCacheManager extends PropertyObservable {

    /**
     * Event fired with the serial number and trip id once a trip is removed from the cache.
     */
    public static final int DELETE_TRIP = 1;

    private Map<String, TripCache> caches;

    private TripCacheManager() {
        caches = new ArrayMap<>();
    }

    /**
     * The holder class creates the single instance on the first call, relying on class
     * initialization to run that setup once.
     */
    public static TripCacheManager getInstance() {
        return Instance.tripCacheManager;
    }

    private static class Instance {
        static TripCacheManager tripCacheManager = new TripCacheManager();
    }

    //按序列号和日期缓存每日行程记录
    public void put(String serial_no, String day, List<TripDayRecordInfo> entities) {
        TripCache tripCache;
        if (!caches.containsKey(serial_no)) {
            tripCache = new TripCache();
            caches.put(serial_no, tripCache);
        } else {
            tripCache = caches.get(serial_no);
        }
        tripCache.serial_no = serial_no;

        tripCache.put(day, entities);
    }

    //按序列号和日期缓存行程统计
    public void put(String serial_no, String day, TripStatisticsInfo statisticsInfo) {
        TripCache tripCache;
        if (!caches.containsKey(serial_no)) {
            tripCache = new TripCache();
            caches.put(serial_no, tripCache);
        } else {
            tripCache = caches.get(serial_no);
        }

        tripCache.serial_no = serial_no;
        // Statistics replace any earlier entry for the same date instead of being merged.
        tripCache.put(day, statisticsInfo);
    }

    //按序列号和日期查询缓存的行程记录
    public List<TripDayRecordInfo> getTipList(String serial_no, String date) {
        if (caches.containsKey(serial_no)) {
            TripCache tcache = caches.get(serial_no);
            return tcache.getTripList(date);
        }
        return null;
    }

    public void deleteTrip(String serial_no, String tripId) {
        if (!caches.containsKey(serial_no)) {
            return;
        }
        TripCache tripCache = caches.get(serial_no);
        // DELETE_TRIP is fired only when a record actually held the trip, so a miss is silent.
        if (tripCache != null && tripCache.deleteTrip(tripId)) {
            //刷新行程记录
            fireEvent(DELETE_TRIP, serial_no, tripId);
        }
    }

    public TripStatisticsInfo getMonthStatistics(String serial_no, String date) {
        if (caches.containsKey(serial_no)) {
            TripCache tcache = caches.get(serial_no);
            return tcache.getTripStatistics(date);
        }
        return null;
    }

    public void deleteCache(String serial_no) {
        caches.remove(serial_no);
    }

    /**
     * Drops every serial's cache. The instance stays usable and fills again on later puts.
     */
    public  void destory() {
        if (caches != null) {
            caches.clear();
        }
    }

    public static class TripCache {
        public String serial_no;
        /**
         * Keyed by date string. A list is stored as given on the first put and changed in place by
         * later merges.
         */
        public Map<String, List<TripDayRecordInfo>> monthTripMap = new ArrayMap<>();
        public Map<String, TripStatisticsInfo> monthTripStatis = new ArrayMap<>();


        private TripCache() {
        }

        public void put(String date, List<TripDayRecordInfo> entities) {
            // A null list is ignored. An empty list is stored only when the date is new, and
            // otherwise leaves the existing list unchanged.
            if (entities == null) {
                return;
            }
            if (!monthTripMap.containsKey(date)) {
                monthTripMap.put(date, entities);
            } else {
                if (!entities.isEmpty()) {
                    List<TripDayRecordInfo> list = monthTripMap.get(date);
                    // The new records are appended to the stored list itself, so the list passed
                    // on the first put also changes.
                    Objects.requireNonNull(list).addAll(entities);
                    //排序后合并同一天的记录
                    Collections.sort(list);
                    List<TripDayRecordInfo> toList = new ArrayList<>();
                    // Sorting places same-date records next to each other, and each run is folded
                    // into its first record via append. For example, [A(d1), B(d1), C(d2)] becomes
                    // [A, C] with B appended to A.
                    TripDayRecordInfo temp = list.get(0);
                    toList.add(temp);
                    for (int i = 1; i < list.size(); i++) {
                        TripDayRecordInfo tip = list.get(i);
                        if (temp.getDate().equals(tip.getDate())) {
                            temp.append(tip);
                        } else {
                            temp = tip;
                            toList.add(tip);
                        }
                    }
                    // The merged list replaces the stored one, so later reads see one record per
                    // date.
                    monthTripMap.put(date, toList);
                }
            }
        }

        public List<TripDayRecordInfo> getTripList(String date) {
            if (monthTripMap.containsKey(date)) {
                return monthTripMap.get(date);
            }
            return null;
        }

        public boolean deleteTrip(String tripId) {
            if (monthTripMap.isEmpty()) {
                return false;
            }
            boolean isTrue = false;
            for (Map.Entry<String, List<TripDayRecordInfo>> entry : monthTripMap.entrySet()) {
                List<TripDayRecordInfo> tips = entry.getValue();
                // i tracks the index of the record that held the trip. isTrue is overwritten for
                // each record, so it is true only when the loop stopped on a match.
                int i = -1;
                if (tips != null && !tips.isEmpty()) {
                    for (TripDayRecordInfo tip : tips) {
                        ++i;
                        isTrue = tip.removeTrip(tripId);
                        if (isTrue) {
                            break;
                        }
                    }
                }
                if (isTrue) {
                    if (i >= 0 && i < tips.size()) {
                        TripDayRecordInfo tip = tips.get(i);
                        // A day record left with no details is removed from its list as well.
                        if (tip.detail == null ||  tip.detail.isEmpty()) {
                            tips.remove(i);
                            break;
                        }
                    }
                    // Stops after the first date whose list held the trip, so at most one trip is
                    // removed per call.
                    break;
                }
            }
            return isTrue;
        }

        public TripStatisticsInfo getTripStatistics(String date) {
            return monthTripStatis.get(date);
        }

        public void put(String date, TripStatisticsInfo statisticsInfo) {
            monthTripStatis.put(date, statisticsInfo);
        }
    }

}
