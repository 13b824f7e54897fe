/*
 * Queues text for speech and hands it one item at a time to the selected engine, an IFlyTTS or a
 * SystemTTS instance, with IFlyTTS as the default. playText appends to a linked list and posts a
 * message to a Handler. The handler starts the next item only when nothing is speaking, and
 * onCompleted clears the flag and posts another play message, so the queue drains in order.
 * getInstance creates one shared instance lazily; init initialises both engines and registers this
 * controller as the engine callback that onCompleted relies on.
 */
package com.velneria.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvenix.golo3.business.logic.tts.ICallBack;
import com.renvenix.golo3.business.logic.tts.IFlyTTS;
import com.renvenix.golo3.business.logic.tts.SystemTTS;
import com.renvenix.golo3.business.logic.tts.TTS;
import com.renvenix.golo3.general.six.utils.L;

import java.util.LinkedList;

public class MsgTTSController implements ICallBack {
    public static volatile MsgTTSController ttsManager;
    private SystemTTS systemTTS;
    private IFlyTTS iflyTTS;
    private TTS tts;
    private LinkedList<String> wordList = new LinkedList<>();
    /**
     * This flag is set when an item goes to the engine and cleared on completion or stop; while it
     * is true, TTS_PLAY leaves the queue untouched.
     */
    private volatile boolean speaking = false;

    @Override
    public void onCompleted(int code) {
        speaking = false;
        if (handler != null)
            handler.obtainMessage(TTS_PLAY).sendToTarget();
    }

    public static enum TTSType {
        IFLYTTS, SYSTEMTTS
    }

    private final int TTS_PLAY = 1;
    private final int CHECK_TTS_PLAY = 2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TTS_PLAY:
                    // Example: with two items queued, the first message starts item one, a second
                    // message during playback does nothing, and the message from onCompleted then
                    // starts item two.
                    if (tts != null && wordList.size() > 0 && !speaking) {
                        L.d(MsgTTSController.class.getSimpleName(), "handleMessage", "TTS_PLAY");
                        speaking = true;
                        tts.playText(wordList.removeFirst());
                    }
                    break;
                case CHECK_TTS_PLAY:
                    L.d(MsgTTSController.class.getSimpleName(), "handleMessage", "CHECK_TTS_PLAY");
                    // CHECK_TTS_PLAY only re-posts TTS_PLAY, so the play attempt waits behind
                    // messages already queued.
                    handler.obtainMessage(TTS_PLAY).sendToTarget();
                    break;
                default:
                    break;
            }
        }
    };

    private MsgTTSController(Context context) {
        // Only the application context is kept, so the long-lived instance does not hold the
        // caller's context.
        context = context.getApplicationContext();
        systemTTS = SystemTTS.getInstance(context);
        iflyTTS = IFlyTTS.getInstance(context);
        tts = iflyTTS;
    }

    /**
     * The chosen engine receives this controller as its callback, so its completions advance the
     * queue.
     */
    public void setTTSType(TTSType type) {
        if (type == TTSType.SYSTEMTTS) {
            tts = systemTTS;
        } else {
            tts = iflyTTS;
        }
        tts.setCallback(this);
    }

    public void init() {
        if (systemTTS != null) {
            systemTTS.init();
        }

        if (iflyTTS != null) {
            iflyTTS.init();
        }
        tts.setCallback(this);
    }

    public static MsgTTSController getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context they pass.
        if (ttsManager == null) ttsManager = new MsgTTSController(context);
        return ttsManager;
    }

    public void stopSpeaking() {
        if (systemTTS != null) {
            systemTTS.stopSpeak();
        }

        if (iflyTTS != null) {
            iflyTTS.stopSpeak();
        }
        wordList.clear();
        speaking = false;
    }

    public void destroy() {
        stopSpeaking();
        if (systemTTS != null) {
            systemTTS.destroy();
        }
        if (iflyTTS != null) {
            iflyTTS.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        // Clearing the static field lets the next getInstance build a fresh controller.
        ttsManager = null;
    }

    public void playText(String string) {
        if (wordList != null) wordList.addLast(string);
        L.d(MsgTTSController.class.getSimpleName(), "playText");
        handler.obtainMessage(CHECK_TTS_PLAY).sendToTarget();
    }

    public void playText() {
        handler.obtainMessage(CHECK_TTS_PLAY).sendToTarget();
    }
}
