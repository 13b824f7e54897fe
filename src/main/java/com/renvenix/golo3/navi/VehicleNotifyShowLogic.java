/*
 * Listens to MsgLogic for new messages and keeps those whose item id falls under the named message
 * types. It then fires SHOW events so listeners can display them. A worker thread drains a queue,
 * showing one message at least a second apart and resetting a shared counter. A repeating timer
 * counts ticks and fires a hide event after ten ticks with no new message. The worker and handler
 * meet on this object's monitor: the worker waits on it while the queue is empty, and handler
 * notifies it.
 */
package com.renvenix.golo3.navi;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.business.logic.msg.MsgLogic;
import com.renvenix.golo3.business.logic.msg.MsgType;
import com.renvenix.golo3.general.tools.TimerTaskUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车辆消息，弹出显示处理类
 */
public class VehicleNotifyShowLogic extends PropertyObservable implements PropertyListener {

    public static final int SHOW = 1;
    /**
     * Remarks of the message types to match; initMsgType compares them by exact equality.
     */
    private List<String> msgNames = Stream.of("驾驶行为", "车辆异常").collect(Collectors.toList());
    private MsgLogic msgLogic;
    /**
     * Item ids gathered from the matching types, filled lazily on the first message.
     */
    private List<Integer> msgItems;
    /**
     * Synchronized because onMessageReceive adds while the worker thread removes.
     */
    private List<ChatMessage> chatMessages;
    /**
     * Null while no worker runs. stopTime clears it, so the next handler call starts a fresh
     * thread.
     */
    private Thread thread;

    public VehicleNotifyShowLogic() {
        msgLogic = new MsgLogic();
        msgLogic.addListener1(this, MsgLogic.NEW_MSG_ENTITY);
        msgItems = new ArrayList<>();
        chatMessages = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public void onMessageReceive(final Object target, int what, Object... data) {
        if (what == MsgLogic.NEW_MSG_ENTITY) {
            final ChatMessage chatMessage = (ChatMessage) data[0];
            final int itemId = chatMessage.getItemId();
            // If no local type matches, the list stays empty and the load is tried again on every
            // message.
            if (msgItems == null || msgItems.isEmpty()) {
                initMsgType(msgLogic.getLocalMsgTypes());
            }
            // Messages with any other item id are dropped.
            if (msgItems.contains(itemId)) {
                chatMessages.add(chatMessage);
                handler();
            }
        }
    }

    private void handler() {
        if (thread == null) {
            // Inside the lambda, this is the VehicleNotifyShowLogic instance, so the synchronized
            // blocks here and in the else branch share one monitor.
            thread = new Thread(() -> {
                try {
                    while (!chatMessages.isEmpty()) {
                        final ChatMessage chatMessage = chatMessages.remove(0);
                        fireEvent(SHOW, true, chatMessage);
                        // 重置计数
                        count = 0;
                        // Sleeping 1000 ms before checking the queue keeps each message up for at
                        // least a second. For example, three messages arriving together are shown
                        // one after another, about a second apart.
                        Thread.sleep(1000);
                        synchronized (this) {
                            // Waits only when nothing is queued. A notify from handler wakes it,
                            // and the while condition then rechecks the queue.
                            if (chatMessages.isEmpty()) {
                                this.wait();
                            }
                        }
                    }
                } catch (Exception e) {
                    // An interrupt from stopTime or onDestory ends the sleep or wait with
                    // InterruptedException, which lands here and ends the thread.
                    e.printStackTrace();
                }
            });
            thread.start();
        } else {
            synchronized (this) {
                this.notify();
            }
        }
        // Runs for every accepted message but starts the timer only if it is not already running.
        startTime();
    }

    /**
     * Ticks since the last shown message, written by both the worker thread and the timer.
     */
    private int count;
    private boolean isRunTime;

    private void startTime() {
        if (!isRunTime) {
            isRunTime = true;
            TimerTaskUtils.startTimer(VehicleNotifyShowLogic.class.getSimpleName(), 0, 1000, () -> {
                count++;
                // Example: a message is shown and count resets to 0; after ten ticks with no new
                // message, count reaches 10, the hide event fires, and stopTime shuts everything
                // down. A new message in between resets count and pushes the hide back.
                if (count == 10) {
                    fireEvent(SHOW, false);
                    stopTime();
                }
            });
        }
    }

    private void stopTime() {
        count = 0;
        isRunTime = false;
        TimerTaskUtils.stopTimer(VehicleNotifyShowLogic.class.getSimpleName());
        // Interrupting stops the worker even while it waits; the next accepted message starts a
        // new thread.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void initMsgType(List<MsgType> types) {
        // Walks the type tree: a type whose remark matches adds all its data ids without
        // descending further, and any other type recurses into its children. A null or empty list
        // ends a branch.
        if (types == null || types.isEmpty()) return;
        for (MsgType type : types) {
            if (msgNames.contains(type.getRemark())) {
                msgItems.addAll(type.getData());
            } else {
                initMsgType(type.getChild());
            }
        }
    }

    /**
     * Releases the MsgLogic listener source, then the worker, then the timer and counter state.
     */
    public void onDestory() {
        if (msgLogic != null) {
            msgLogic.onDestroy();
        }
        if (thread != null) {
            thread.interrupt();
        }
        stopTime();
    }
}
