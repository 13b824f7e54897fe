/*
 * Plays a recorded GPS track back on a map one point per step, kept in step with a SeekBar whose
 * progress is the point index. play starts a fresh ScheduledThreadPoolExecutor whose repeating
 * task posts a message to mHandler. Each message draws the next segment, places or moves the start
 * and vehicle markers, reports progress through playListener and advances progressNum; pause shuts
 * the executor down. Dragging the bar pauses, and on release the skipped or rewound range is
 * redrawn before playback resumes from the new index. Warning points are marked and queued for a
 * background thread that passes them to the listener one per second.
 */
package com.velneria.activity.map;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.TimerTaskUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 轨迹回放组件
 * </p>
 */
public final class TrackPlaybackLogic extends PropertyObservable implements SeekBar.OnSeekBarChangeListener {

    MapControlImp mamager;
    private Thread thread;
    Future<?> currentPlay;
    private SeekBar seek;
    private ScheduledThreadPoolExecutor scheduledThreadPool;
    /**
     * Delay in milliseconds between playback steps; fast and back move it in steps of 100 between
     * 500 and 1500, and it is also the minimum gap between accepted fast or back taps.
     */
    private int time = 1000;
    private List<LcLatlng> playGps;
    private List<RecordPlayGps> diretion;
    /**
     * Index into playGps of the point the next step draws from; each step draws the segment to
     * progressNum + 1 and then increments it.
     */
    private int progressNum;
    private playListener listener;
    /**
     * Set when the map has been cleared, so the next step recreates the start and vehicle markers
     * instead of moving the vehicle marker.
     */
    boolean isSeekBarBack = false;
    private BitmapDescriptor startBitmapDescriptor, endBitmapDescriptor;
    private MapHistoryMarkLogic logic;
    private boolean isZoom = true;
    /**
     * Warning points waiting for the warning thread to pass them to listener.fireWarn, oldest
     * first.
     */
    private List<LcLatlng> warnLalatLngs;
    /**
     * Timer callbacks since the last delivered warning; reaching 10 triggers fireWarn(null).
     */
    private int count;
    private boolean isRunTime;
    private Marker start, end;
    PlayStatic statics = PlayStatic.PAUSE;
    /**
     * Times of the last accepted fast and back taps, used to throttle them.
     */
    long currentFastTime = 0;
    long currentBackTime = 0;

    public TrackPlaybackLogic(List<LcLatlng> playGps, SeekBar seek, List<RecordPlayGps> diretion, MapControlImp mamager, BitmapDescriptor startBitmapDescriptor, BitmapDescriptor endBitmapDescriptor, MapHistoryMarkLogic logic) {
        this.playGps = playGps;
        this.seek = seek;
        this.mamager = mamager;
        this.diretion = diretion;
        this.startBitmapDescriptor = startBitmapDescriptor;
        this.endBitmapDescriptor = endBitmapDescriptor;
        this.logic = logic;
        warnLalatLngs = new ArrayList<>();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Progress maps directly to indexes into playGps, so with 5 points the bar runs 0 to 4.
        seek.setMax(playGps.size() - 1);
        seek.setOnSeekBarChangeListener(this);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that built this object; every
     * map and seek bar update of a playback step happens here, posted by the back Runnable.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            seek.setProgress(progressNum);
            // Stops once progressNum reaches the last index, because a step needs progressNum + 1.
            // With 5 points (max 4), steps run for progressNum 0 to 3 and the tick with 4
            // completes; progressNum then resets to 0 so the next play() clears the map and starts
            // over.
            if (progressNum > seek.getMax()-1) {
                pause();
                if (listener != null) {
                    // statics is only updated when a listener is registered.
                    statics = PlayStatic.COMPLETE;
                    listener.Onplay(PlayStatic.COMPLETE, progressNum);
                }
                progressNum = 0;
                return;
            } else {
                if (listener != null) {
                    statics = PlayStatic.PLAY;
                    listener.Onplay(PlayStatic.PLAY, progressNum);
                }
                //取出两点间GPS，用来画轨迹

                List<LcLatlng> list = new ArrayList<LcLatlng>();
                list.add(playGps.get(progressNum));
                list.add(playGps.get(progressNum + 1));
                // Index 0 of the pair was already checked as index 1 of the previous step, so only
                // the first step checks both points.
                for (int i = progressNum == 0 ? 0 : 1; i < list.size(); i++) {
                    LcLatlng latlng = list.get(i);
                    // A point counts as a warning only when it has a type and logic gives
                    // non-empty warning text for it; it gets a marker and is queued for the
                    // listener.
                    if (latlng.getType() != null && !StringUtils.isEmpty(logic.getWarnText(latlng.getType()))) {
                        mamager.addMark(new LatLng(latlng.getLatitude(), latlng.getLongitude()), logic.getWranIcon(latlng.getType()), 0.05f, 0.5f);
                        warnLalatLngs.add(latlng);
                        handlerWarn();
                    }
                }
                if (mamager != null) {
                    drawLine(list, 8);
                }


                // After a restart or backward seek the map was cleared, so both markers are
                // recreated and raised above the route lines; otherwise only the vehicle marker is
                // moved and rotated.
                if (progressNum == 0 || isSeekBarBack) {
                    //轨迹起点
                    addStartMark(playGps.get(0));
                    start.setToTop();

                    //车标
                    addEndMark(list.get(1), (float) diretion.get(progressNum + 1).getDirection());
                    end.setToTop();
                } else {
                    updataMark(playGps.get(progressNum + 1), (float) diretion.get(progressNum + 1).getDirection());
                }
                isSeekBarBack = false;
                progressNum++;
            }
        }
    };

    /**
     * seekBar开始拖拽
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging always stops the scheduled steps; at position 0 the map is also cleared.
        pause();
        if (progressNum == 0) {
            restClear();
            isSeekBarBack = true;
        }
    }

    public void restClear() {
        // 清除覆盖物和路线
        mamager.clear();
        end = null;
        start = null;
    }

    /**
     * seekBar结束拖拽
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        List<LcLatlng> subList;
        // Moving back clears the map and redraws from the first point; moving forward draws only
        // the skipped range. Both sublists include the target index: from progressNum 3 to 7
        // covers indexes 3..7, five points and four segments.
        if (progressNum > seekBar.getProgress()) {
            restClear();

            subList = playGps.subList(0, seekBar.getProgress() + 1);
            isSeekBarBack = true;
        } else {
            subList = playGps.subList(progressNum, seekBar.getProgress() + 1);
        }

        // Ranges of two points or fewer are not redrawn here. Warning markers are added for
        // skipped points but not queued, so the listener gets no fireWarn for them.
        if (subList.size() > 2) {
            for (int i = 0; i < subList.size(); i++) {
                LcLatlng latlng = subList.get(i);
                if (latlng.getType() != null && !StringUtils.isEmpty(logic.getWarnText(latlng.getType()))) {
                    mamager.addMark(new LatLng(latlng.getLatitude(), latlng.getLongitude()), logic.getWranIcon(latlng.getType()), 0.05f, 0.5f);
                }
            }
            if (subList.size() >= 2) {
                for (int i = 0; i < subList.size(); i++) {
                    if (i != subList.size() - 1) {
                        List<LcLatlng> list = new ArrayList<>();
                        list.add(subList.get(i));
                        list.add(subList.get(i + 1));
                        // Each segment is coloured by the speed of its later point; a speed of 0
                        // keeps the default colour, while below 20 and above 60 get their own
                        // colours.
                        int speed = list.get(list.size() - 1).getCarSpeedValue();
                        int color = -16776961;
                        if (speed != 0) {
                            if (speed < 20) {
                                color = -40704;
                            } else if (speed > 60) {
                                color = -16740096;
                            }
                        }
                        mamager.drawRoute(MapUtils.getGps(list), color);
                    }

                }
            }
        }

        // Playback resumes from the released position; releasing at 0 makes play() clear the map.
        this.progressNum = seekBar.getProgress();
        play();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * 快进
     */
    public void fast(View editLeft, View editRight) {
        // A tap within the current delay of the previous accepted one is ignored.
        if (System.currentTimeMillis() - currentFastTime < time) {
            return;
        }
        currentFastTime = System.currentTimeMillis();
        // Acts only while playing, which needs a registered listener since statics is otherwise
        // never set to PLAY. Each accepted tap cuts the delay by 100 (1000 to 900) and restarts
        // the schedule; the tap that finds it already at 500 disables editLeft.
        if (time != 500 && statics == PlayStatic.PLAY) {
            pause();
            time -= 100;
            playDF();
            editRight.setEnabled(true);
        } else if (time == 500) {
            editLeft.setEnabled(false);
        }
    }

    /**
     * 快退
     */
    public void back(View editLeft, View editRight) {
        if (System.currentTimeMillis() - currentBackTime < time) {
            return;
        }
        currentBackTime = System.currentTimeMillis();
        // Mirror of fast: raises the delay by 100 up to 1500, and the tap that finds it at 1500
        // disables editRight.
        if (time != 1500 && statics == PlayStatic.PLAY) {
            pause();
            time += 100;
            playDF();
            editLeft.setEnabled(true);
        } else if (time == 1500) {
            editRight.setEnabled(false);
        }
    }

    /**
     * 播放
     */
    public void play() {
        // Starting from index 0 clears earlier overlays so the track is drawn afresh.
        if (progressNum == 0) {
            restClear();
        }
        playDF();
    }
    /**
     * 暂停
     */
    public void pause() {
        if (listener != null){
            statics = PlayStatic.PAUSE;
            listener.Onplay(PlayStatic.PAUSE,progressNum);
        }
        // Shutting down cancels the periodic step, as ScheduledThreadPoolExecutor does by default;
        // a message already posted to mHandler still runs.
        if (scheduledThreadPool != null) scheduledThreadPool.shutdown();
    }

    /**
     * 播放
     */
    private void playDF() {
        // A new executor is needed on each start because a shut-down one accepts no tasks; the
        // first step runs at once and later ones wait time milliseconds after the previous run
        // ends.
        scheduledThreadPool = new ScheduledThreadPoolExecutor(2);
        currentPlay = scheduledThreadPool.scheduleWithFixedDelay(new back(), 0, time, TimeUnit.MILLISECONDS);
    }
    private class back implements Runnable {

        @Override
        public void run() {
            // Only posts message 255 so the step itself runs on mHandler's thread; destory removes
            // this same message code.
            mHandler.sendEmptyMessage(255);
        }

    }

    /**
     * 轨迹回放进度改变监听
     */
    public interface playListener {

        void Onplay(PlayStatic playing, int progressNum);

        void fireWarn(LcLatlng latlng);
    }

    /**
     * 注册轨迹回放进度改变监听
     */
    public void register(playListener listener) {
        this.listener = listener;
    }

    /**
     * 进度条状态
     */
    public enum PlayStatic {
        /**
         * 播放
         */
        PLAY,
        /**
         * 暂停
         */
        PAUSE,
        /**
         * 结束
         */
        COMPLETE
    }

    private void handlerWarn() {
        if (thread == null) {
            // Delivers queued warnings one per second, resets count on each, and waits when the
            // queue is empty. Inside the lambda, this is the enclosing TrackPlaybackLogic, so the
            // notify below wakes it; an interrupt from stopTime ends it through the catch.
            thread = new Thread(() -> {
                try {
                    while (!warnLalatLngs.isEmpty()) {
                        LcLatlng warn = warnLalatLngs.remove(0);
                        listener.fireWarn(warn);
                        count = 0;
                        Thread.sleep(1000);
                        if (warnLalatLngs.isEmpty()) {
                            synchronized (this) {
                                wait();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            thread.start();
        } else {
            // Later warnings only wake the existing thread.
            synchronized (this) {
                notify();
            }
        }
        startTime();
    }

    private void startTime() {
        if (!isRunTime) {
            isRunTime = true;
            // Registered under a fixed key that stopTime uses to stop it; after ten runs with no
            // warning delivered in between, fireWarn(null) is sent and the timer and warning
            // thread are stopped.
            TimerTaskUtils.startTimer("TrackPlaybackLogic", 0, 1000, () -> {
                count++;
                if (count == 10) {
                    listener.fireWarn(null);
                    stopTime();
                }
            });
        }
    }

    private void stopTime() {
        count = 0;
        isRunTime = false;
        TimerTaskUtils.stopTimer("TrackPlaybackLogic");
        // Clearing the reference lets the next warning start a new thread.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * The marker is kept in the start field; the method returns null.
     */
    private Marker addStartMark(LcLatlng latlng) {
        //添加新标记
        start = mamager.addMark(new LatLng(latlng.getLatitude(), latlng.getLongitude()), startBitmapDescriptor);
        return null;
    }

    private Marker addEndMark(LcLatlng latlng, float direction) {
        //添加新标记
        end = mamager.addMark(new LatLng(latlng.getLatitude(), latlng.getLongitude()), endBitmapDescriptor);
        end.setRotate(-direction);
        return null;
    }

    /**
     * 移动marker到指定点并 旋转一定角度
     */
    public void updataMark(LcLatlng latlng, float direction) {
        // Moves the vehicle marker to the point and rotates it by the negated heading; when isZoom
        // is set the map is recentred on it.
        final LatLng offScreen = new LatLng(latlng.latitude, latlng.longitude);
        if (end != null) {
            end.setPosition(offScreen);
            end.setRotate(-direction);
        } else {
            end = addEndMark(latlng, -direction);
        }
        if (isZoom) {
            //移动到指定位置
            mamager.moveToPoint(false, offScreen, 22);
        }
    }

    /**
     * Controls whether updataMark recentres the map on each step.
     */
    public void setZoom(boolean isZoom) {
        this.isZoom = isZoom;
    }

    public void destory() {
        // Drops pending steps so none run after teardown, then stops the executor, warning thread
        // and timer, and clears logic.
        mHandler.removeMessages(255);
        mHandler.removeCallbacksAndMessages(null);
        if (scheduledThreadPool != null) scheduledThreadPool.shutdown();
        if (thread != null) {
            thread.interrupt();
        }
        stopTime();
        logic.clear();

    }

    public void drawLine(List<LcLatlng> points, int lineW) {
        // For each consecutive pair the colour follows the later point's speed: below 20 gives
        // #ff0000, 20 to 59 #ffaa00, 60 or more #00ff00, so 45 gives #ffaa00. The handler passes
        // two points, so there is one drawRoute call, then the camera moves to the later point.
        for (int i = 0; i < points.size(); i++) {
            if (i != points.size() - 1) {
                List<LcLatlng> list = new ArrayList<>();
                list.add(points.get(i));
                list.add(points.get(i + 1));
                int color = -16711936; // #00ff00
                LcLatlng before = list.get(list.size() - 1);
                int startV = before != null ? before.getCarSpeedValue() : 0;
                if (startV < 20) {
                    color = -65536; // #ff0000
                } else if (startV < 60) {
                    color = -22016; // #ffaa00
                }
                mamager.drawRoute(MapUtils.converLat(points), color);
                mamager.moveToPoint(false, new LatLng(before.latitude, before.longitude));
            }
        }
    }
}
