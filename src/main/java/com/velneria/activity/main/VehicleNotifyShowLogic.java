/*
 * Listens for message 3 from a `MsgLogic`. It queues the `ChatMessage`s whose item id belongs to a
 * message type whose remark is one of the names in `msgNames`. One worker thread drains the queue,
 * firing `SHOW` with true and the message, then sleeping a second; when the queue is empty it
 * waits on this object's monitor until `handler` notifies it. A timer increments `count`; each
 * shown message resets it, and at ten ticks the timer fires `SHOW` with false, stops itself and
 * interrupts and drops the worker. `onDestory` releases the listener, timer and thread.
 */
package com.velneria.activity.main;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.business.logic.msg.MsgLogic;
import com.renvenix.golo3.business.logic.msg.MsgType;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.TimerTaskUtils;
import com.renvenix.golo3.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicleNotifyShowLogic extends PropertyObservable implements PropertyListener {
    public static final int SHOW = 1;
    private boolean isRunTime;
    private MsgLogic msgLogic;
    /**
     * Category names compared with each `MsgType` remark to choose which item ids count.
     */
    private List<String> msgNames = Stream.of("驾驶行为", "车辆异常").collect(Collectors.toList());
    /**
     * Filled lazily on the first message 3; it stays empty, and loading is retried on the next
     * message, while the local types yield no match.
     */
    private List<Integer> msgItems;//类型集合
    private List<ChatMessage> chatMessages;//消息集合
    private  Thread thread;
    public VehicleNotifyShowLogic() {
        msgLogic = new MsgLogic();
        msgLogic.addListener1(this,3);
        msgItems = new ArrayList<>();
        // Synchronized because the listener thread appends while the worker removes from the head.
        chatMessages = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public void onMessageReceive(Object o, int msgWhat, Object... objects) {
        if(3==msgWhat){
            ChatMessage chatMessage = (ChatMessage) objects[0];
            int item_id = chatMessage.getItemId();
            if(msgItems==null||msgItems.isEmpty()){
                initMsgType(msgLogic.getLocalMsgTypes());
            }
            // Messages whose item id is not collected are dropped, so nothing is shown or timed
            // for them.
            if(msgItems!=null&&!msgItems.isEmpty()&&msgItems.contains(item_id)){
                chatMessages.add(chatMessage);
                handler();
            }
        }
    }

    /**
     * Starts the worker if none exists; otherwise it wakes the waiting worker. Both lock on this
     * instance, because `this` inside the lambda is the enclosing object.
     */
    private void handler() {
        if(thread==null){
            thread = new Thread(() -> {
                try {
                    // The loop re-checks after each wake; an interrupt during sleep or wait lands
                    // in the catch and ends the thread.
                    while (!chatMessages.isEmpty()){
                        ChatMessage chat = chatMessages.remove(0);
                        fireEvent(SHOW,true,chat);
                        // Restarts the countdown, so the hide event comes ten ticks after the
                        // latest shown message.
                        count = 0;
                        Thread.sleep(1000);

                        synchronized (this){
                            if(chatMessages.isEmpty()){
                                wait();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            thread.start();
        }else {
            synchronized (this){
                notify();
            }
        }
        // Does nothing while the timer is already running, so repeated messages share one timer.
        startTime();
    }

    private int count;
    private void startTime() {
        if(!isRunTime){
            isRunTime = true;
            TimerTaskUtils.startTimer("VehicleNotifyShowLogic", 0, 1000, () -> {
                count++;
                // Example: a message is shown and `count` becomes 0; with no further messages,
                // ticks raise it to 10, which fires the hide event.
                if (count == 10) {
                    fireEvent(SHOW,false);
                    stopTime();
                }
            });
        }

    }

    private void stopTime() {
        count = 0;
        isRunTime  = false;
        TimerTaskUtils.stopTimer("VehicleNotifyShowLogic");
        // Clearing `thread` makes the next matching message spawn a fresh worker.
        if(thread!=null){
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Walks the type tree depth-first. A type whose remark matches contributes its data ids and
     * its children are not visited; any other type is searched through its children. A null or
     * empty list ends that branch.
     */
    private void initMsgType(List<MsgType> localMsgTypes) {
        if (localMsgTypes != null && !localMsgTypes.isEmpty()) {
            for (MsgType type : localMsgTypes) {
                if (msgNames.contains(type.getRemark())) {
                    msgItems.addAll(type.getData());
                } else {
                    initMsgType(type.getChild());
                }
            }
        }
    }

    public void onDestory() {
        if(msgLogic!=null){
            msgLogic.onDestroy();
        }
        if(thread!=null){
            thread.interrupt();
        }
        stopTime();
    }
}
