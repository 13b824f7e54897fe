/*
 * Single shared cache of trip data, keyed first by serial number and then by a date key. Each key
 * holds day-record lists and statistics. put merges new day records into an existing list by
 * sorting and folding records that share a date. deleteTrip and changeTrip edit the cached records
 * in place and fire a PropertyObservable event with the serial and trip id, but only when the edit
 * reports success. No locking is done here around the ArrayMaps.
 */
package com.renvenix.golo3.business.logic.trip;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.utils.MyReflectUtils;
import com.renvenix.golo3.general.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TripCacheManager extends PropertyObservable {
    /**
     * Event codes passed to fireEvent, so listeners can tell a deletion from a field change.
     */
    public final static int DELETE_TRIP = 1;
    public final static int CHANGE_TRIP_FIELD = 2;
    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private TripCacheManager() {
    }

    /**
     * One TripCache per serial number, created lazily by the put methods.
     */
    private final Map<String ,TripCache> caches = new ArrayMap<>();

    /**
     * 按月存放行程缓存
     *
     */
    public static class TripCache {
        public String serial_no;
        public Map<String, List<TripDayRecordInfo>> monthTripMap= new ArrayMap<>();
        public Map<String, TripStatisticsInfo> monthTripStatis= new ArrayMap<>();

        private TripCache() {
        }

        /**
         * A null list is ignored. The first list for a date is stored as the caller's own list, so
         * later merges mutate that object through addAll.
         */
        public void put(String date ,List<TripDayRecordInfo> list ){
            if (null == list) {
                return;
            }
            if (!monthTripMap.containsKey(date)) {
                monthTripMap.put(date, list);
            } else {
                // An empty list on a known date changes nothing.
                if(list.isEmpty()){
                    return;
                }
                List<TripDayRecordInfo> temp = monthTripMap.get(date);
                temp.addAll(list);
                // TripDayRecordInfo must be Comparable. The pass below merges only neighbours, so
                // records with the same date must end up adjacent after sorting.
                Collections.sort(temp);
                TripDayRecordInfo tripDayRecordInfo = temp.get(0);
                List<TripDayRecordInfo> result = new ArrayList<>();
                result.add(tripDayRecordInfo);

                for (int i = 1; i < temp.size(); i++) {
                    TripDayRecordInfo recordInfo = temp.get(i);
                    if(tripDayRecordInfo.date.equals(recordInfo.date)){
                        // Folds each same-date record into the first one. For example, [A(d1),
                        // B(d1), C(d2)] becomes [A+B, C].
                        tripDayRecordInfo.append(recordInfo);
                    }else{
                        tripDayRecordInfo = recordInfo;
                        result.add(tripDayRecordInfo);
                    }
                }
                monthTripMap.put(date ,result);
            }
        }
        public List<TripDayRecordInfo> getTripList(String date) {
            if (monthTripMap.containsKey(date)) {
                return monthTripMap.get(date);
            }
            // null means nothing is cached for that date, which is different from a cached empty
            // list.
            return null;
        }

        /**
         * 删除指定行程
         *
         * @param trip_id
         */
        public boolean deleteTrip(String trip_id) {
            // Stops at the first day record whose removeTrip succeeds. index tracks that record's
            // position, so the record can be dropped if its detail list is left null or empty.
            boolean has = false;
            if (!monthTripMap.isEmpty()) {
                for (Map.Entry<String, List<TripDayRecordInfo>> entry : monthTripMap.entrySet()) {
                    List<TripDayRecordInfo> value = entry.getValue();
                    int index = -1;
                    if (null != value && !value.isEmpty()) {
                        for (TripDayRecordInfo dayRecordInfo : value) {
                            index ++;
                            if(dayRecordInfo.removeTrip(trip_id)){
                                has = true;
                                break;
                            }
                        }
                        if(has){
                            if(index >= 0 && index < value.size()){
                                List<TripDayRecordInfo.DetailBean> detail = value.get(index).detail;
                                if(null == detail || detail.isEmpty()){
                                    value.remove(index);
                                }
                            }
                            return has;
                        }
                    }

                }
            }
            return has;
        }

        /**
         * 修改指定行程
         *
         * @param trip_id
         * @param field
         */
        public boolean changeTrip(String trip_id, Map<String, String> field) {
            // Finds the first matching DetailBean and then copies the field map onto it by
            // reflection. The copy runs even when no trip matched, with a null target, so in that
            // case the result depends on how map2Object treats null.
            if (!monthTripMap.isEmpty()) {
                boolean has = false;
                TripDayRecordInfo.DetailBean detailBean = null;
                for (Map.Entry<String, List<TripDayRecordInfo>> entry : monthTripMap.entrySet()) {
                    List<TripDayRecordInfo> value = entry.getValue();
                    if (null != value && !value.isEmpty()) {
                        for (TripDayRecordInfo dayRecordInfo : value) {
                            detailBean = dayRecordInfo.getTripDetail(trip_id);
                            if(null != detailBean){
                                has = true;
                                break;
                            }
                        }
                        if(has){
                            break;
                        }
                    }
                }
                try {
                    MyReflectUtils.map2Object(field, detailBean);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        public TripStatisticsInfo getTripStatistics(String date) {
            return monthTripStatis.get(date);
        }
        /**
         * Replaces any statistics already stored for the date.
         */
        public void put(String date, TripStatisticsInfo data) {
           monthTripStatis.put(date,data);
        }
    }

    /**
     * Creates the per-serial cache on first use. Later calls reuse it and merge into it.
     */
    public void put(String serial_no, String date, List<TripDayRecordInfo> list) {
        TripCache cache ;
        if(!caches.containsKey(serial_no)){
            cache = new TripCache();
            caches.put(serial_no ,cache);
        }else{
            cache = caches.get(serial_no);
        }
        cache.serial_no = serial_no;
        cache.put(date ,list);
    }
    public void put(String serial_no, String date, TripStatisticsInfo data) {
        TripCache cache ;
        if(!caches.containsKey(serial_no)){
            cache = new TripCache();
            caches.put(serial_no ,cache);
        }else{
            cache = caches.get(serial_no);
        }
        cache.serial_no = serial_no;
        cache.put(date ,data);
    }

    /**
     * Returns null when either the serial or the date has no entry.
     */
    public List<TripDayRecordInfo> getTipList(String serial_no, String date) {
        if (caches.containsKey(serial_no)){
            return caches.get(serial_no).getTripList(date);
        }
        return null;
    }
    /**
     * 删除指定行程
     *
     * @param trip_id
     */
    public void deleteTrip(String serial_no,String trip_id) {
        if (!caches.containsKey(serial_no)) {
            return;
        }
        // The event fires only if a trip was actually removed.
        if(caches.get(serial_no).deleteTrip(trip_id)){
            fireEvent(DELETE_TRIP ,serial_no ,trip_id);
        }
    }

    /**
     * 修改指定行程
     *
     * @param trip_id
     * @param field
     */
    public void changeTrip(String serial_no,String trip_id, Map<String, String> field) {
        if (!caches.containsKey(serial_no)) {
            return;
        }
        // The event fires only if the field copy did not throw.
        if(caches.get(serial_no).changeTrip(trip_id ,field)){
            fireEvent(CHANGE_TRIP_FIELD ,serial_no ,trip_id);
        }
    }

    public TripStatisticsInfo getMonthStatistics(String serial_no,String date) {
        if (caches.containsKey(serial_no)){
            return caches.get(serial_no).getTripStatistics(date);
        }
        return null;
    }
    /**
     * Removes every cached month for one serial without firing an event.
     */
    public void deleteCache(String serial_no) {
        caches.remove(serial_no);
    }

    /**
     * Empties all caches without notifying listeners.
     */
    public void destory() {
        caches.clear();
    }

    /**
     * The holder class is initialised only on the first call to getInstance, which creates the
     * instance lazily.
     */
    private static class Instance {
        static TripCacheManager tripCacheManager = new TripCacheManager();
    }

    public static TripCacheManager getInstance() {
        return Instance.tripCacheManager;
    }

}
