/*
 * Process-wide listener that opens the lottery screen for a trip when a trip-lottery message
 * arrives. init registers it once with the shared MessageEventCodeManager for that event code.
 * Each matching message carries a ChatMessage whose trip_id is used, together with the top
 * activity, to start LotteryActivity. onDestroy unregisters the listener and clears the flag so
 * init can register again.
 */
package com.velneria.activity.trip;

import android.app.Activity;

import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.general.message.MessageEventCodeManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.model.ChatMessage;
import com.velneria.activity.lottery.LotteryActivity;

/**
 * 行程的一些初始化操作
 */
public final class TripInit implements PropertyListener {

    private boolean init;
    private MessageEventCodeManager messageEventCodeManager;

    private TripInit() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialization makes that happen once.
     */
    private static class Instance {
        static TripInit tripInit = new TripInit();
    }

    public static TripInit getInstance() {
        return Instance.tripInit;
    }

    public synchronized void init() {
        // Repeated calls do nothing until onDestroy clears the flag.
        if (!init) {
            init = true;
            messageEventCodeManager = Singlton.getInstance(MessageEventCodeManager.class);
            messageEventCodeManager.addListener(this, MsgItemId.TRIP_LOTTERY.getItemId());
        }
    }

    @Override
    public void onMessageReceive(Object sender, final int eventCode, Object... args) {
        if (sender instanceof MessageEventCodeManager) {
            if (eventCode == MsgItemId.TRIP_LOTTERY.getItemId()) {
                if (args != null && args.length > 0) {
                    Object msgObj = args[0];
                    if (msgObj != null) {
                        // The first argument is cast to ChatMessage; a null or missing argument is
                        // ignored.
                        ChatMessage chatMessage = (ChatMessage) msgObj;
                        String tripId = chatMessage.getContentString("trip_id");

                        Activity activity = ActivityStackUtils.topActivity();
                        // Nothing is started without a top activity or a trip id.
                        if (activity == null || StringUtils.isEmpty(tripId))
                            return;
                        // The start is posted to the application handler instead of running on the
                        // thread that delivered the message.
                        ApplicationConfig.handler.post(() -> {
                            LotteryActivity.start(activity, tripId);
                        });
                    }
                }
            }
        }
    }

    public void onDestroy() {
        init = false;
        if (messageEventCodeManager != null) {
            messageEventCodeManager.removeListener(this);
            messageEventCodeManager = null;
        }
    }

}
