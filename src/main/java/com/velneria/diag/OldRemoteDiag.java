/*
 * Keeps the state of the older remote-diagnosis flow in one lazily created observable instance.
 * init loads the in-service records into curRemoteControls, keyed by serial number. quertHistory
 * and queryCompletion page through the stored history and refresh a sorted in-memory list, then
 * fire GET_HITSTORY with "0" or "-9996". requestControl sends the user's accept or refuse choice
 * to the device. From the reply it updates the record's state, saves completed records and passes
 * UI work to RemoteHandler. The query methods return early until init has set dbSession.
 */
package com.velneria.diag;

import com.chad.library.R;
import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.db.dao.RemoteControlDao;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.TimerTaskUtils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OldRemoteDiag extends PropertyObservable {
    /**
     * 远程诊断主动推送
     */
    public static final int PUSH_MSG = 1;
    /**
     * 远程接收用户请求响应
     */
    public static final int USER_RECEIVE = 2;
    /**
     * 历史远程记录
     */
    public static final int GET_HITSTORY = 4;

    /**
     * Fired with the finished record's startTime as a string.
     */
    public static final int COMPLETION = 5;

    /**
     * Counts ticks of the refuse timer in requestControl and is reset to 0 on the third tick.
     * Being a single field, it persists across ticks.
     */
    private int count;

    /**
     * Null until the first query. It is re-sorted by RemoteControl's natural order after each
     * merge.
     */
    private List<RemoteControl> history;

    /**
     * 当前正在处理的远程诊断数据
     */
    private Map<String, RemoteControl> curRemoteControls;

    /**
     * Both stay null until init finds a DaoMaster instance.
     */
    RemoteControlDao dbDao;
    DaoSession dbSession;

    /**
     * Holder idiom: the JVM creates the instance once, when Instance is first loaded, and class
     * initialisation is thread-safe.
     */
    public static OldRemoteDiag getInstance() {
        return Instance.remoteControlLogic;
    }

    private static class Instance {
        static OldRemoteDiag remoteControlLogic = new OldRemoteDiag();
    }

    private OldRemoteDiag() {

    }

    public void init() {
        DaoMaster daoMaster = DaoMaster.getInstance();
        // Without a DaoMaster nothing is set, so the history queries below return early.
        if (daoMaster != null) {
            dbSession = daoMaster.getSession();
            dbDao = dbSession.getRemoteControlDao();
            // The map is kept across repeated init calls; reloaded records overwrite the entries
            // that have the same serial number.
            if (curRemoteControls == null) {
                curRemoteControls = new HashMap<>();
            }
            dbSession.runInTx(() -> {
                List<RemoteControl> controls = dbDao.queryServicingEntities();
                if(controls != null && !controls.isEmpty()){
                    for (RemoteControl remoteControl : controls) {
                        curRemoteControls.put(remoteControl.serial_no,remoteControl);
                    }
                }
            });
        }
    }

    /***
     * 查询远程诊断历史记录
     *
     * @param isForward true:向前查询
     *                  false:向后查询
     */
    public void quertHistory(boolean isForward) {
        if (dbSession == null) {
            return;
        }
        dbSession.runInTx(() -> {
            // Both bounds start at 0. When paging forward only the start bound is set, from the
            // first element's startTime; when paging backward only the end bound is set, from the
            // last element's startTime. The list's sorted order therefore decides which boundary
            // is used.
            long operStartTime = 0L;
            long operEndTime = 0L;
            if (history == null || history.isEmpty()) {
                history = new ArrayList<>();
            } else {
                if (isForward) {
                    operStartTime = history.get(0).startTime;
                } else {
                    operEndTime = history.get(history.size() - 1).startTime;
                }
            }

            if (dbDao != null) {
                List<RemoteControl> tempLst = dbDao.query(10, operStartTime, operEndTime);
                // An empty or null page fires -9996 and adds nothing. Otherwise the page is
                // merged, the whole list is re-sorted and 0 is fired, so listeners read the result
                // through getHistoryData.
                if (tempLst == null || tempLst.isEmpty()) {
                    // 没有数据
                    fireEvent(GET_HITSTORY, String.valueOf(-9996));
                } else {

                    // 合并后排序
                    history.addAll(tempLst);
                    Collections.sort(history);
                    fireEvent(GET_HITSTORY, String.valueOf(0));
                }
            }
        });
    }

    /***
     * 查询已完成的远程诊断记录，并替换历史记录中的对应对象
     *
     * @param startTime 远程诊断开始时间
     */
    public void queryCompletion(Long startTime) {
        if (dbSession == null) {
            return;
        }
        dbSession.runInTx(() -> {
            // The stored record replaces the cached entry with the same startTime. If the cache is
            // non-empty but nothing matches, the record is not added. If the cache is null or
            // empty, it becomes a one-element list.
            RemoteControl newRemote = dbDao.getSingleEntity(startTime);
            if (newRemote != null) {
                if (history != null && !history.isEmpty()) {
                    Iterator<RemoteControl> iterator = history.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().startTime == startTime) {
                            iterator.remove();
                            // 将远程诊断历史对象,替换对象
                            history.add(newRemote);
                            // Breaking right after add stops the iterator from advancing over the
                            // modified list, which would throw ConcurrentModificationException.
                            break;
                        }
                    }
                } else {
                    history = new ArrayList<>();
                    history.add(newRemote);
                }
                // 对远程诊断历史集合排序
                Collections.sort(history);
                // This fires even when no cached entry matched, so listeners reload the unchanged
                // list.
                fireEvent(GET_HITSTORY, String.valueOf(0));
            }
        });
    }

    public List<RemoteControl> getHistoryData() {
        // Returns the cached list itself, which is null before the first query.
        return history;
    }

    public void clearHistoryCache() {
        if(history!=null){
            history.clear();
        }
    }

    public void clearHistory() {
        // Clears memory first, then deletes every stored record and fires -9996, the same value
        // quertHistory uses for no data.
        clearHistoryCache();
        dbDao.deleteAll();
        fireEvent(GET_HITSTORY, String.valueOf(-9996));
    }

    /**
     * 获取记录
     */
    private RemoteControl getRemoteControl(String serial_no) {
        // Returns null for an empty serial number or an empty map, so callers must treat a null
        // record as untracked.
        if (StringUtils.isEmpty(serial_no)
                || curRemoteControls == null
                || curRemoteControls.isEmpty()) {
            return null;
        }
        return curRemoteControls.get(serial_no);
    }

    /***
     * 远程诊断
     *
     * @param allow 1:允许接入
     *              0:拒绝接入
     */
    public void requestControl(final String serial_no, final int allow) {

        // Each call creates a fresh DeviceLogic with its own REMOTE_DIAG_PASSIVE listener.
        final DeviceLogic logic = new DeviceLogic(ApplicationConfig.context);
        logic.addListener((self, msgType, params) -> {
            GoloProgressDialog.dismissProgressDialog();
            // In the reply, params[0] is the numeric code, params[1] is passed on unchanged, and
            // params[2] is a map holding content and serial_no.
            int code = Integer.parseInt(params[0].toString());
            Map<String, String> datas = (Map<String, String>) params[2];
            String content = "";
            // Only code 0 with content "1" or "2" is handled here. Every other reply falls through
            // to USER_RECEIVE with its raw code, and with content empty when the code is not 0.
            if (code == 0) {
                content = datas.get("content");
                if ("1".equals(content)) {// 发送接入数据成功
                    String serial_no1 = datas.get("serial_no");
                    RemoteControl remoteControl = getRemoteControl(serial_no1);
                    // An untracked serial number is reported to RemoteHandler as code 1000, which
                    // it shows as a timeout, and the map entry is removed.
                    if (remoteControl == null) {
                        // 没接收到远程诊断列表推送，直接从客户端接收到远程诊断对象，则不处理，做超时处理
                        if (curRemoteControls != null) {
                            curRemoteControls.remove(datas.get("serial_no"));
                        }
                        RemoteHandler.handlerRemoteMsg(USER_RECEIVE,
                                String.valueOf(1000), params[1], content);
                        return;
                    }
                    // State 2 marks the record as accepted. The record reaches RemoteHandler as
                    // param[3] for the control screen.
                    remoteControl.state = 2;
                    RemoteHandler.handlerRemoteMsg(USER_RECEIVE, String.valueOf(code), params[1],
                            content, remoteControl);
                    return;

                } else if ("2".equals(content)) {// 发送不接入数据成功
                    // 每秒计数一次，第三次时将该记录标记为已完成
                    TimerTaskUtils.startTimer(RemoteControl.class.getSimpleName(), 1000L,
                            () -> {
                                count++;
                                // On the third 1000 ms tick, a record that is still tracked and
                                // not yet in state 3 is set to 3. It is then sent as PUSH_MSG code
                                // 8, announced through COMPLETION, saved and removed from the map.
                                if(count >= 3){
                                    String serial_no12 = datas.get("serial_no");
                                    RemoteControl remoteControl = getRemoteControl(serial_no12);
                                    if (remoteControl != null
                                            && remoteControl.state != 3) {
                                        remoteControl.state = 3;
                                        RemoteHandler.handlerRemoteMsg(
                                                PUSH_MSG
                                                , String.valueOf(8), remoteControl);

                                        // 通知远程诊断已完成
                                        fireEvent(COMPLETION, String.valueOf(remoteControl.startTime));

                                        // 远程接入完毕，更新数据库操作
                                        dbDao.saveOrUpdate(remoteControl);
                                        // 移除
                                        curRemoteControls.remove(serial_no12);
                                    }
                                    // The counter is reset and the timer stopped even when no
                                    // record was found, so the timer ends on the third tick.
                                    count = 0;
                                    TimerTaskUtils.stopTimer(RemoteControl.class.getSimpleName());
                                }
                            });

                    return;
                }
            }
            RemoteHandler.handlerRemoteMsg(USER_RECEIVE, String.valueOf(code), params[1], content);

        }, DeviceLogic.REMOTE_DIAG_PASSIVE);

        // The dialog opens before the request is sent; the listener above dismisses it on any
        // reply.
        GoloProgressDialog.showProgressDialog(ApplicationConfig.context,R.string.loading,()-> logic.cancelRequest());
        logic.remoteDiag(serial_no, allow);

    }

}
