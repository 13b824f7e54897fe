/*
 * Process-wide tracker that follows diagnosis, code-clearing, remote-diagnosis and DPF runs per
 * device serial number. init subscribes to message event 131079 and vehicle event 67. Each
 * incoming chat message of a watched type records its serial in msgItemIdMap and starts a
 * TimeOutLogic for it. Progress, finish, exception and timeout notices go to the callbacks of the
 * one stored Builder, or through fireEvent when none is stored. Finish, exception, timeout or a
 * successful vehicle event 67 ends tracking through removeAction, and onDestroy tears everything
 * down so init can run again.
 */
package com.renvenix.golo3.six.logic.diag;

import androidx.collection.ArrayMap;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.six.logic.msg.MsgItemId;
import com.renvenix.golo3.six.logic.vehicle.TimeOutLogic;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.StringUtils;

import java.util.List;
import java.util.Map;

import message.model.ChatMessage;

public final class DiagInit extends PropertyObservable implements PropertyListener {
    //处理后的完成事件
    public static final int RESULT_EVENT = 1;
    //异常事件
    public static final int EXCEPTION_EVENT = 2;
    //超时事件
    public static final int TIME_OUT = 3;
    /**
     * These are the fireEvent codes used when no Builder is stored. RESULT, EXCEPTION and PROGRESS
     * carry the message type and the CarDiagMsgEntity, while TIME_OUT carries only the message
     * type.
     */
    public static final int PROGRESS_EVENT = 4;

    private MessageEventCodeManager messageEventCodeManager;

    private VehicleLogic vehicleLogic;

    private boolean init;

    //关注的消息类型：诊断、故障码清除、远程诊断、DPF
    private List<MsgItemId> msgItemIds = Stream.of(MsgItemId.DIAG, MsgItemId.CLEARCODE, MsgItemId.REMOTEDIAG, MsgItemId.DPF).collect(Collectors.toList());
    /**
     * Message type per serial number; the first type seen for a serial is kept until removeAction
     * clears it.
     */
    private Map<String, MsgItemId> msgItemIdMap = new ArrayMap<>();
    //车患的超时逻辑，key为serial_no
    private Map<String, TimeOutLogic> timoutLogicMap = new ArrayMap<>();

    //前台回调；为空时改用 fireEvent 通知监听者
    private Builder builder;

    public static DiagInit getInstance() {
        return Instance.diagInit;
    }

    private DiagInit() {

    }

    private static class Instance {
        static DiagInit diagInit = new DiagInit();
    }

    /**
     * Does nothing while init is true; onDestroy clears the flag so a later call subscribes again.
     */
    public synchronized void init() {

        if (!init) {
            init = true;
            messageEventCodeManager = Singlton.getInstance(MessageEventCodeManager.class);
            messageEventCodeManager.addListener(this, 131079);

            //获取车患结束信息的回调接口类
            vehicleLogic = VehicleLogic.getInstance();
            vehicleLogic.addListener(this, 67);
        }
    }

    /**
     * Starts or restarts the timer for a serial. A new TimeOutLogic takes the stored Builder's
     * timeOutSecond, which is 0 if that Builder never set a timeout, or its own default when no
     * Builder is stored; it reports back here with event 1 and its tag. An existing timer gets a
     * new timeout only when the Builder's value is non-zero, and start is then called on it again,
     * once for each new watched message.
     */
    private synchronized void addAction(String serialNo, MsgItemId msgItemId) {
        if (!msgItemIdMap.containsKey(serialNo)) {
            msgItemIdMap.put(serialNo, msgItemId);
        }
        if (!timoutLogicMap.containsKey(serialNo)) {
            TimeOutLogic logic;
            if (builder != null) {
                logic = new TimeOutLogic(builder.timeOutSecond);
            } else {
                logic = new TimeOutLogic();
            }
            logic.setTag(serialNo);
            logic.addListener(this, 1);
            timoutLogicMap.put(serialNo, logic);
            logic.start();
        } else {
            TimeOutLogic logic = timoutLogicMap.get(serialNo);
            if (logic != null) {
                if (builder != null && builder.timeOutSecond != 0) {
                    logic.setTimeOut(builder.timeOutSecond);
                }
                logic.start();
            }
        }
    }

    /**
     * Stores the Builder for all later notices, replacing any earlier one, so callbacks for every
     * tracked serial go to the latest Builder; then tracking starts for its serial_no and action.
     */
    public void start(Builder builder) {
        this.builder = builder;
        addAction(builder.serial_no, builder.msgItemId);
    }

    /**
     * 切换到后台的时候把缓存的builder置空
     */
    public void switchBackGround() {
        // Later notices then go out through fireEvent instead of the Builder callbacks.
        this.builder = null;
    }

    @Override
    public void onMessageReceive(Object o, int what, Object... param) {
        if (o instanceof MessageEventCodeManager) {
            if (what == 131079 && param != null && param.length > 0) {
                //车患、故障码诊断、远程诊断、DPF再生，关注的消息类型这4个
                ChatMessage item = (ChatMessage) param[0];
                if (item != null) {

                    String key = item.getSerialNo();

                    // The item id must be a numeric string or parseInt throws; only the four
                    // watched types lead to addAction.
                    int itemId = Integer.parseInt(item.getItemId());
                    MsgItemId msgItemId = null;
                    for (MsgItemId candidate : msgItemIds) {
                        if (candidate.getItemId() == itemId) {
                            msgItemId = candidate;
                            break;
                        }
                    }

                    if (msgItemId != null) {
                        addAction(key, msgItemId);
                    }

                    // Messages of other types still pass here when their serial is already
                    // tracked, so notices are read for any tracked serial.
                    if (msgItemIdMap.isEmpty() || !msgItemIdMap.containsKey(key)) {
                        return;
                    }

                    CarDiagMsgEntity carDiagMsg = item.getContentObj(CarDiagMsgEntity.class);

                    if (carDiagMsg != null) {
                        carDiagMsg.setTime(item.getTime() + "");
                        // Notice types 1, 3 and 4 are handled; any other type leaves tracking and
                        // the timer as they are. With a stored Builder, the matching callback must
                        // be non-null.
                        switch (carDiagMsg.getNotice_type()) {
                            case 1:
                                //进度信息
                                L.i(TAG, "progress");
                                if (builder != null) {
                                    builder.progress.notification(carDiagMsg);
                                } else {
                                    fireEvent(PROGRESS_EVENT, msgItemIdMap.get(key), carDiagMsg);
                                }
                                break;
                            case 3:
                                //已结束
                                L.i(TAG, "result");
                                // A finished DIAG run without a report URL is dropped and the
                                // serial stays tracked, so a later finish notice or the timeout
                                // still ends it.
                                if (msgItemId == MsgItemId.DIAG && StringUtils.isEmpty(carDiagMsg.getReport_url())) {
                                    return;
                                }
                                if (builder != null) {
                                    builder.result.notification(carDiagMsg);
                                } else {
                                    fireEvent(RESULT_EVENT, msgItemIdMap.get(key), carDiagMsg);
                                }
                                removeAction(key);
                                break;
                            case 4:
                                L.i(TAG, "exception");
                                //异常停止
                                if (builder != null) {
                                    builder.exception.notification(carDiagMsg);
                                } else {
                                    fireEvent(EXCEPTION_EVENT, msgItemIdMap.get(key), carDiagMsg);
                                }
                                removeAction(key);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } else if (o instanceof TimeOutLogic) {
            if (what == 1) {
                // The TimeOutLogic reports its tag, which is the serial set in addAction, so the
                // key matches both maps. With a stored Builder, its timeOut callback must be
                // non-null.
                String key = param[0].toString();
                if (builder != null) {
                    builder.timeOut.notification(null);
                } else {
                    fireEvent(TIME_OUT, msgItemIdMap.get(key));
                }
                removeAction(key);
            }

        } else if (o instanceof VehicleLogic) {
            //侦查到车患结束，关闭监听
            if (what == 67) {
                // param[0] must be a ServerBean; on success its data is the serial to stop
                // tracking.
                ServerBean bean = (ServerBean) param[0];
                if (bean.isSuc()) {
                    removeAction((String) bean.getData());
                }
            }
        }
    }

    /**
     * Removes the listener and stops the timer, then drops the serial from both maps; an unknown
     * key changes nothing.
     */
    public void removeAction(String key) {

        msgItemIdMap.remove(key);
        TimeOutLogic logic = timoutLogicMap.get(key);
        if (logic != null) {
            logic.removeListener(this);
            logic.stop();
        }
        timoutLogicMap.remove(key);
    }

    /**
     * 暂停超时计时
     */
    public void suspendTime(String key) {
        // Pauses without dropping the serial, so resumeTime can start the same timer again; both
        // do nothing for an unknown key.
        TimeOutLogic logic = timoutLogicMap.get(key);
        if (logic != null) {
            logic.stop();
        }
    }

    /**
     * 恢复超时计时
     */
    public void resumeTime(String key) {
        TimeOutLogic logic = timoutLogicMap.get(key);
        if (logic != null) {
            logic.start();
        }
    }

    public void onDestroy() {
        // Timers are stopped and detached, but the stored Builder is kept.
        init = false;
        //关闭进度消息的监听
        if (messageEventCodeManager != null) {
            messageEventCodeManager.removeListener(this);
            messageEventCodeManager = null;
        }
        //关闭车患结束信息的监听
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
            vehicleLogic = null;
        }
        //关闭超时的时间控制线程
        for (Map.Entry<String, TimeOutLogic> entry : timoutLogicMap.entrySet()) {
            TimeOutLogic logic = entry.getValue();
            if (logic != null) {
                logic.stop();
                logic.removeListener(this);
            }
        }
        timoutLogicMap.clear();
        msgItemIdMap.clear();
    }

    public interface INotification {
        void notification(CarDiagMsgEntity obj);
    }

    /**
     * Fluent setup for start. The serial and message type pick what to track, timeOutSecond sizes
     * the timer, and the five callbacks receive notices in place of fireEvent while this Builder
     * is stored.
     */
    public static class Builder {
        private String serial_no;
        private MsgItemId msgItemId;
        private INotification progress;
        private INotification result;
        private int timeOutSecond;
        private INotification timeOut;
        private INotification exception;

        public Builder serialNo(String serialNo) {
            this.serial_no = serialNo;
            return this;
        }

        public Builder action(MsgItemId id) {
            this.msgItemId = id;
            return this;
        }

        /**
         * 默认超时时间为 120 秒
         */
        public Builder timeOut(INotification notification) {
            return timeOut(120, notification);
        }

        /**
         * @param second 超时时间
         */
        public Builder timeOut(int second, INotification notification) {
            this.timeOutSecond = second;
            this.timeOut = notification;
            return this;
        }

        public Builder progress(INotification progress) {
            this.progress = progress;
            return this;
        }

        public Builder result(INotification result) {
            this.result = result;
            return this;
        }

        public Builder exception(INotification exception) {
            this.exception = exception;
            return this;
        }
    }

}
