/*
 * Draws a recorded trip on a map: it pairs GPS points with speed samples by timestamp, tags points
 * near alarm times with an alarm id, splits the track into colored runs by speed, and draws those
 * runs plus start, end and alarm markers through MapControlImp. setHistory does this in one pass
 * on the "play" pool thread. setHistory1 runs on the "detail" pool thread, first calling
 * backCenter to fill the shared lc and lcatlngs lists and then drawing the track in growing steps.
 * Both write the shared playGps, playData and badCount fields, and alarm icons are rendered from
 * one inflated view and cached by id.
 */
package com.velneria.activity.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.AlarmGps;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.business.logic.map.ColorPoint;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapHistoryMarkLogic {
    private MapControlImp mMapControlImp;
    /**
     * 行车不良的图标缓存
     */
    private HashMap<String, BitmapDescriptor> cache = new HashMap<String, BitmapDescriptor>();
    private Context context;
    /**
     * One view shared by every alarm icon: getWranIcon rewrites its text and snapshots it, so the
     * text only matters at the moment of the snapshot.
     */
    private View markerView;
    /**
     * Stays null with the two-argument constructor, in which case setHistory sends no point list.
     */
    private Handler mHandler;

    public MapHistoryMarkLogic(Context context, MapControlImp mMapControl) {
        this.context = context;
        this.mMapControlImp = mMapControl;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.six_record_bad_drivie, null);
    }

    public MapHistoryMarkLogic(Context context, MapControlImp mMapControl, Handler mHandler) {
        this.context = context;
        this.mMapControlImp = mMapControl;
        this.mHandler = mHandler;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.six_record_bad_drivie, null);
    }

    /**
     * 不良驾驶点的数量
     */
    public int badCount;

    /**
     * 历史记录回放
     *
     * @param playList
     * @param descriptors 起点和终点marker（可选）
     */
    public void setHistory(RecordPlayList playList, BitmapDescriptor... descriptors) {
        // Both the null list and a list without route data end here with a toast; a list with
        // route data but no GPS points returns silently on the next line.
        if (playList == null || playList.isEmptyRoutePlay()) {
            Utils.showToast(context, R.string.no_spedd_data);
            return;
        }
        if (playList.isEmptyGps()) return;
        // Everything below runs on the "play" pool thread; stopPlay cancels tasks in that pool.
        ThreadPoolManager.getInstance("play").startTaskThread(() -> {
            playData = playList.getRoutePlay();
            playGps = playList.getGps_list();

            // 根据具体的数据设置不良驾驶的状况
            if (playList.getAlarm() != null && !playList.getAlarm().isEmpty()) {
                // Tags GPS points with alarm ids before speeds and colors are worked out, so the
                // loop below can find the tagged points through getType.
                List<LcLatlng> bad = setMarkType(playGps, playList.getAlarm());
                if (bad != null)
                    badCount = bad.size();
            }

            if (playData != null && playGps != null) {
                // Replaces playData with one speed record per GPS point, in GPS order, and writes
                // each speed onto that GPS point.
                playData = getDFIndex(playGps, playData);
            }

            List<LcLatlng> lcatlngs = new ArrayList<>();
            List<LatLng> lc = new ArrayList<>();
            LcLatlng pre = null;
            // Starts at 0, which none of the three track colors equals, so the first point always
            // opens a new colored run.
            int old_color = 0;
            List<ColorPoint> colorPoints = new ArrayList<>();
            for (RecordPlayGps bean : playGps) {
                LcLatlng point = MapUtils.getGps(bean);
                lcatlngs.add(point);
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                if (point.getType() != null && !StringUtils.isEmpty(getWarnText(point.getType())))
                    mMapControlImp.addMark(latLng, getWranIcon(point.getType()), 0.05f, 0.5f);
                lc.add(latLng);
                int color = Color.GREEN;
                int carSpeedValue = point.getCarSpeedValue();
                // Speed 0 and speeds of 60 or more stay green; below 20 is red and 20 to 59 is
                // orange. For example 15 gives red, 45 gives orange and 75 gives green.
                if (carSpeedValue != 0) {
                    if (carSpeedValue < 20) {
                        color = Color.RED;
                    } else if (carSpeedValue < 60) {
                        color = Color.rgb(255, 170, 0);
                    }
                }
                if (old_color == color) {
                    // Same color as the previous point, so the point extends the current run.
                    colorPoints.get(colorPoints.size() - 1).getPoints().add(point);
                } else {
                    List<LcLatlng> points = new ArrayList<>();
                    // Each new run also starts with the last point of the previous run, so
                    // adjacent colored lines meet without a gap.
                    if (pre != null)
                        points.add(pre);
                    points.add(point);
                    ColorPoint colorPoint = new ColorPoint();
                    colorPoint.setColor(color);
                    colorPoint.setPoints(points);
                    colorPoints.add(colorPoint);
                }
                pre = point;
                old_color = color;
            }
            // When descriptors are passed, the first is used for the start and the second for the
            // end, so a caller passing any must pass at least two.
            if (descriptors.length > 0) {
                mMapControlImp.addMark(lc.get(0), descriptors[0]).setToTop();
                mMapControlImp.addMark(lc.get(lc.size() - 1), descriptors[1]).setToTop();
            } else {
                mMapControlImp.addMark(lc.get(0), BitmapDescriptorFactory.fromResource(R.drawable.six_map_history_start)).setToTop();
                mMapControlImp.addMark(lc.get(lc.size() - 1), BitmapDescriptorFactory.fromResource(R.drawable.six_map_history_end)).setToTop();
            }
            if (mHandler != null) {
                // Message code 3 carries the full list of converted points to the handler's owner.
                mHandler.sendMessage(Message.obtain(mHandler, 3, lcatlngs));
            }

            drawHistory(colorPoints);
            // Fits the camera to every point within 80% of the screen width and 70% of its height.
            mMapControlImp.moveToPoint(false, lc, (int) (WindowUtils.getScreenWidthAndHeight()[0] * 0.8), (int) (WindowUtils.getScreenWidthAndHeight()[1] * 0.7));
        });
    }

    /**
     * Read only by drawHistroy's loop; setHistory and setHistory1 keep their own local lists.
     */
    List<ColorPoint> colorPoints;

    /**
     * @param playList     历史记录的Gps和行车配合数据
     * @param descriptors  起点和终点图标（可选）
     * @field:function：历史记录行驶轨迹回放
     * @return: void
     * @throws:
     */
    public void setHistory1(RecordPlayList playList, BitmapDescriptor... descriptors) {
        // Unlike setHistory, an empty route list does not stop this method; missing speeds fall
        // back to 0 or the last known value.
        if (playList == null || playList.isEmptyGps()) return;
        ThreadPoolManager.getInstance("detail").startTaskThread(() -> {
            L.i(Tag, "setHisotory1", "time..." + System.currentTimeMillis());
            playGps = playList.getGps_list();
            playData = playList.getRoutePlay();
            List<LcLatlng> bad = null;
            if (playList.getAlarm() != null && !playList.getAlarm().isEmpty()) {
                bad = setMarkType(playGps, playList.getAlarm());
                if (bad != null)
                    badCount = bad.size();
            }

            L.i(Tag, "setHisotory1", "time1..." + System.currentTimeMillis());
            // Must run before the steps below, because they read lc and lcatlngs, which backCenter
            // rebuilds; it also centers the camera on the track.
            backCenter(playList);

            L.i(Tag, "setHisotory1", "time3..." + System.currentTimeMillis());
            if (playData != null && playGps != null) {
                playData = getDFIndex(playGps, playData);
            }

            if (descriptors.length > 0) {
                mMapControlImp.addMark(lc.get(0), descriptors[0]).setToTop();
            } else {
                mMapControlImp.addMark(lc.get(0), BitmapDescriptorFactory.fromResource(R.drawable.six_map_history_start)).setToTop();
            }
            //每50个点更新一次路线
            int size = lcatlngs.size();
            LcLatlng pre = null, point = null;
            List<ColorPoint> colorPoints = new ArrayList<>();
            int old_color = 0;
            try {
                L.i(Tag, "setHisotory1", "time4..." + System.currentTimeMillis());
                for (int i = 0; i < size; i++) {
                    // The previous point is kept so that a new color run can start from it, as in
                    // setHistory.
                    pre = point;
                    point = lcatlngs.get(i);
                    if (point.getType() != null && !StringUtils.isEmpty(getWarnText(point.getType()))) {
                        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                        mMapControlImp.addMark(latLng, getWranIcon(point.getType()), 0.05f, 0.5f);
                    }
                    int color = Color.GREEN;
                    int carSpeedValue = point.getCarSpeedValue();
                    if (carSpeedValue != 0) {
                        if (carSpeedValue < 20) {
                            color = Color.RED;
                        } else if (carSpeedValue < 60) {
                            color = Color.rgb(255, 170, 0);
                        }
                    }
                    if (old_color == color) {
                        colorPoints.get(colorPoints.size() - 1).getPoints().add(point);
                    } else {
                        List<LcLatlng> points = new ArrayList<>();
                        if (pre != null)
                            points.add(pre);
                        points.add(point);
                        ColorPoint colorPoint = new ColorPoint();
                        colorPoint.setColor(color);
                        colorPoint.setPoints(points);
                        colorPoints.add(colorPoint);
                    }
                    if (i % 50 == 0 || i == size - 1) {
                        // Passes the whole list built so far, not just the newest run.
                        drawHistory(colorPoints);
                        Thread.sleep(1000 / 12);
                    }
                    old_color = color;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            L.i(Tag, "setHisotory1", "time5..." + System.currentTimeMillis());
            if (descriptors.length > 0) {
                mMapControlImp.addMark(lc.get(lc.size() - 1), descriptors[1]).setToTop();
            } else {
                mMapControlImp.addMark(lc.get(lc.size() - 1), BitmapDescriptorFactory.fromResource(R.drawable.six_map_history_end)).setToTop();
            }
        });
    }

    boolean isDraw;

    public void stopDetail() {
        // Cancels tasks in the "detail" pool that setHistory1 starts.
        ThreadPoolManager.getInstance("detail").cancelTaskThreads("detail", true);
    }

    Thread histroyThread;

    private void drawHistroy() {
        if (histroyThread == null) {
            histroyThread = new Thread(() -> {
                while (isDraw) {
                    if (colorPoints != null && !colorPoints.isEmpty()) {
                        drawHistory(colorPoints);
                    }
                }
            });
            histroyThread.start();
        }
    }

    /**
     * 根据颜色画轨迹
     *
     * @param colorPoints
     */
    public void drawHistory(List<ColorPoint> colorPoints) {
        // A run needs at least two points to form a line, so single-point runs are skipped in the
        // loop.
        if (colorPoints == null || colorPoints.isEmpty()) return;
        for (int i = 0; i < colorPoints.size(); i++) {
            ColorPoint colorPoint = colorPoints.get(i);
            int color = colorPoint.getColor();
            List<LcLatlng> lcLatlngs = colorPoint.getPoints();
            if (lcLatlngs.isEmpty() || lcLatlngs.size() <= 1) continue;
            ArrayList<LatLng> latLngs = MapUtils.converLat(lcLatlngs);
            mMapControlImp.drawRoute(latLngs, color);
        }
    }


    /**
     * Converted GPS points and their map coordinates, rebuilt by backCenter and read by
     * setHistory1; setHistory uses local lists of the same names instead.
     */
    private List<LcLatlng> lcatlngs;
    private List<LatLng> lc;

    public void stopPlay() {
        // Cancels tasks in the "play" pool that setHistory starts.
        ThreadPoolManager.getInstance("play").cancelTaskThreads("play", true);
    }

    /**
     * @param playList
     * @field:function：居中
     * @return: void
     * @throws:
     */
    public void backCenter(RecordPlayList playList) {
        if (playList == null) return;
        // New lists are made on every call, so a repeat call never appends to the previous track.
        lc = new ArrayList<>();
        lcatlngs = new ArrayList<>();
        if (!playList.isEmptyGps()) {
            LcLatlng point;
            List<RecordPlayGps> gps = playList.getGps_list();
            List<RecordPlay> RoutePlays = playList.getRoutePlay();
            int size = gps.size();
            int routeSize = RoutePlays == null ? 0 : RoutePlays.size();
            for (int i = 0; i < size; i++) {
                point = MapUtils.getGps(gps.get(i));
                // Speeds are paired by index, not by time: with 3 route records, points 0 and 1
                // take records 0 and 1 and every later point takes record 2.
                if (routeSize > 0) {
                    if (i + 1 < routeSize) {
                        point.setCarSpeedValue(RoutePlays.get(i).getCarSpeedValue());
                    } else {
                        point.setCarSpeedValue(RoutePlays.get(routeSize - 1).getCarSpeedValue());
                    }
                }
                lcatlngs.add(point);
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                lc.add(latLng);
            }
            // Moves the camera only when there are GPS points; the lists are left empty otherwise.
            int[] screenWidthAndHeight = WindowUtils.getScreenWidthAndHeight();
            mMapControlImp.moveToPoint(false, lc, (int) (screenWidthAndHeight[0] * 0.8), (int) (screenWidthAndHeight[1] * 0.7));
        }
    }

    /**
     * @param data
     * @param routePlays
     * @return
     * @field:function：依据相应点的时间来获取各点的速度
     * @return: List
     * @throws:
     */
    public List<RecordPlay> getDFIndex(List<RecordPlayGps> data,
                                       List<RecordPlay> routePlays) {
        RecordPlayGps gps;
        RecordPlay play;
        List<RecordPlay> trees = new ArrayList<>();
        // The result has exactly one entry per GPS point, so indexes in playData line up with
        // playGps.
        for (int i = 0; i < data.size(); i++) {
            gps = data.get(i);
            LcLatlng latLng = gps.getPoint();
            play = this.getSingleData(gps.getTime(), routePlays);
            // With no speed sample near this point's time, the previous point's speed is carried
            // forward, or 0 for the first point.
            if (play == null) {
                play = new RecordPlay();
                if (i != 0) {
                    play.setCarSpeedValue(trees.get(trees.size() - 1).getCarSpeedValue());
                } else {
                    play.setCarSpeedValue(0);
                }
            }
            // The speed is written onto the point object held by the GPS record, so later readers
            // of that point see it.
            latLng.setCarSpeedValue(play.getCarSpeedValue());
            trees.add(play);
        }
        return trees;
    }

    /**
     * 通过点的时间获取对应时间点的速度
     *
     * @param index   点时的时间
     * @param PlayGps 速度数据列表
     * @return
     */

    public RecordPlay getSingleData(long index, List<RecordPlay> PlayGps) {
        // Null or empty samples give null, which getDFIndex turns into a carried-forward speed.
        if (PlayGps == null || PlayGps.size() == 0) {
            return null;
        }
        RecordPlay play;
        // Samples must be in ascending time order, because the scan stops at the first sample
        // later than the point. For index 100, samples at 90, 96 and 103 return 96, since it is
        // within 5; samples at 90 and 106 give null, since 106 is more than 5 away and already
        // later.
        for (int i = 0; i < PlayGps.size(); i++) {
            play = PlayGps.get(i);
            long time = play.getTime();
            if (Math.abs(time - index) <= 5) {
                return play;
            }
            if (time > index) {
                return null;
            }
        }
        return null;
    }


    /**
     * @param gpsList  显示gps轨迹列表
     * @param badList  不良驾驶列表
     * @field: function：设置不良驾驶的点
     * @return: List
     * @throws:
     */

    public List<LcLatlng> setMarkType(List<RecordPlayGps> gpsList, List<AlarmGps> badList) {
        // Stays null when there are no alarms, which callers check before reading its size.
        List<LcLatlng> alarmGps = null;
        if (badList != null && badList.size() > 0) {
            alarmGps = new ArrayList<>();
            RecordPlayGps ms1;
            LcLatlng ms2 = null;
            long date;
            for (int i = 0; i < badList.size(); i++) {
                AlarmGps alarms = badList.get(i);
                date = alarms.date;
                // Finds the first GPS point whose time is not earlier than the alarm time; if no
                // point qualifies, the alarm is dropped.
                for (int j = 0; j < gpsList.size(); j++) {
                    ms1 = gpsList.get(j);
                    ms2 = ms1.getPoint();
                    long time = ms1.getTime();
                    long path = Math.abs(date - time);
                    if (time < date) {
                        continue;
                    }
                    // The alarm always goes on point j; only the time stored on it depends on
                    // which neighbour is closer. For alarm time 100 and points at 90 and 104,
                    // point j gets time 100; for points at 98 and 110, it gets 98.
                    if (j != 0) {
                        ms1 = gpsList.get((j - 1));
                        if (ms1.getTime() < date) {
                            if (Math.abs(ms1.getTime() - date) > path) {
                                ms2.setTime(date);
                                ms2.setType(alarms.alarm_id);
                            } else {
                                ms2.setTime(ms1.getTime());
                                ms2.setType(alarms.alarm_id);
                            }
                            alarmGps.add(ms2);
                        }
                    } else {
                        // The alarm is at or before the first point, so that point takes the alarm
                        // time.
                        ms2.setTime(date);
                        ms2.setType(alarms.alarm_id);
                        alarmGps.add(ms2);
                    }
                    // Only the first qualifying point is marked per alarm; two alarms hitting the
                    // same point leave the later alarm's id on it and add the point twice to the
                    // result.
                    break;
                }
            }
        }
        return alarmGps;
    }

    /**
     * 通过不良驾驶类型拿到不良驾驶的内容
     *
     * @param id
     * @return
     */

    public String getWarnText(String id) {
        // Unknown ids return the empty string, which callers treat as "draw no marker".
        String text = "";
        if (id.equals("0000EFFD")) {
            text = context.getString(R.string.map_drive_text_23);
        } else if (id.equals("0000EFFE")) {
            text = context.getString(R.string.map_drive_text_03);
        } else if (id.equals("0000F002")) {
            text = context.getString(R.string.map_drive_text_07);
        } else if (id.equals("0000F003")) {
            text = context.getString(R.string.map_drive_text_09);
        } else if (id.equals("0000F004")) {
            text = context.getString(R.string.map_drive_text_11);
        } else if (id.equals("0000F006")) {
            text = context.getString(R.string.map_drive_text_15);
        } else if (id.equals("0000F007")) {
            text = context.getString(R.string.map_drive_text_17);
        } else if (id.equals("0000F009")) {
            text = context.getString(R.string.map_drive_text_21);
        } else if (id.equals("0000F010")) {
            text = context.getString(R.string.map_drive_text_25);
        } else if (id.equals("0000056C") || id.equals("00000517")) {
            text = "急加速";
        } else if (id.equals("0000056D") || id.equals("00000518")) {
            text = "急减速";
        } else if (id.equals("00000F01B")) {
            text = "急转弯";
        } else if (id.equals("00000F013")) {
            text = "尾箱未关";
        }
        return text;
    }

    private static String Tag = MapHistoryMarkLogic.class.getName();

    public BitmapDescriptor getWranIcon(String id) {
        // Cached icons are reused without touching markerView.
        if (cache.containsKey(id))
            return cache.get(id);
        TextView text = markerView.findViewById(R.id.text);
        text.setText(getWarnText(id));
        // The view is snapshotted right after its text is set, so each cached bitmap shows its own
        // id's text.
        cache.put(id, BitmapDescriptorFactory.fromView(markerView));
        return cache.get(id);
    }

    public void clear() {
        // Only the icon cache is emptied; markers already on the map and the play fields are kept.
        cache.clear();
    }


    /**
     * Public and replaced on each history call, from a pool thread: playData holds the speed
     * records aligned by getDFIndex and playGps the raw GPS records.
     */
    public List<RecordPlay> playData;
    public List<RecordPlayGps> playGps;
}
