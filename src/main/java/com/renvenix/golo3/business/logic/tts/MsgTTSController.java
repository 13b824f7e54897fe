/*
 * Queues text for speech and plays it through one of two engines, SystemTTS or IFlyTTS, held in a
 * shared singleton. playText and playMessage add text to wordList. A single background thread
 * polls every 50 ms; when isCompleted is set and text is waiting, it clears the flag and calls
 * play. play posts to ApplicationConfig.handler, speaks only the newest entry and drops the rest.
 * The chosen engine sets isCompleted again through onCompleted, so init must run first to set
 * isRun and the callback. destroy stops everything and drops the singleton.
 */
package com.renvenix.golo3.business.logic.tts;

import android.content.Context;
import android.os.SystemClock;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.model.ChatMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MsgTTSController implements ICallBack {

    private static final String TAG = "MsgTTSController";
    private final List<String> wordList = new ArrayList<>();
    private final int TTS_PLAY = 1;
    private Thread mThread;
    /**
     * isRun keeps the polling thread alive; isCompleted gates the next play and is shared by that
     * thread, the handler task and the engine callback.
     */
    private boolean isRun, isCompleted;
    /**
     * Messages accepted by playMessage stay here until stopSpeaking or destroy clears them, so the
     * same message is not spoken twice before then.
     */
    private List<ChatMessage> chatMessages = new ArrayList<>();

    @Override
    public void onCompleted(final int code) {
        L.i(TAG, "onCompleted", "code=" + code);
        // Lets the polling thread start the next queued text.
        isCompleted = true;
    }

    public enum TTSType {
        IFLYTTS, SYSTEMTTS
    }

    private SystemTTS systemTTS;
    private IFlyTTS iflyTTS;
    private TTS tts;

    private MsgTTSController(Context mContext) {
        Context ct = mContext.getApplicationContext();
        systemTTS = SystemTTS.getInstance(ct);
        iflyTTS = IFlyTTS.getInstance(ct);
        // IFlyTTS is the engine until setTTSType picks another.
        tts = iflyTTS;
    }

    public void setTTSType(TTSType type) {
        if (type == TTSType.SYSTEMTTS) {
            tts = systemTTS;
        } else {
            tts = iflyTTS;
        }

        // Registers this controller with the newly chosen engine so its completion reaches
        // onCompleted.
        tts.setCallback(this);
    }

    public void init() {
        this.isRun = true;
        // Starts true so the first queued text plays without waiting for a callback.
        this.isCompleted = true;

        if (this.systemTTS != null)
            this.systemTTS.init();
        if (this.iflyTTS != null)
            this.iflyTTS.init();

        tts.setCallback(this);
    }

    public static volatile MsgTTSController ttsManager = null;

    public static MsgTTSController getInstance(Context mContext) {
        if (ttsManager == null) {
            ttsManager = new MsgTTSController(mContext);
        }
        return ttsManager;
    }

    public void stopSpeaking() {
        if (this.systemTTS != null)
            this.systemTTS.stopSpeak();
        if (this.iflyTTS != null)
            this.iflyTTS.stopSpeak();
        this.wordList.clear();
        this.chatMessages.clear();
    }

    /**
     * 销毁实例
     */
    public void destroy() {
        L.i(TAG, "destroy");
        stopSpeaking();
        if (this.systemTTS != null)
            this.systemTTS.destroy();
        if (this.iflyTTS != null)
            this.iflyTTS.destroy();
        this.isRun = false;
        this.wordList.clear();
        this.chatMessages.clear();
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        isCompleted = true;
        // Clearing the singleton makes the next getInstance build a fresh controller.
        ttsManager = null;

    }

    public synchronized void playMessage(ChatMessage chatMessage) {
        if (!chatMessages.contains(chatMessage)) {
            chatMessages.add(chatMessage);
            this.playText(chatMessage.getText());
        }
    }

    public void playText(final String word) {
        L.i(TAG, "playText...1...", "playText=" + word);
        this.wordList.add(word);
        // If isRun is false when this thread starts, the loop exits at once, and since mThread
        // stays set no later call starts another, so init must come before the first playText.
        if (this.mThread == null) {
            // Polls the queue and plays the latest text once the previous one has completed
            this.mThread = new Thread(() -> {
                while (isRun) {
                    L.i(TAG, "playText...2", "isCompleted=" + isCompleted);
                    Logger.d("tts error");
                    if (isCompleted && !wordList.isEmpty()) {
                        isCompleted = false;
                        play();
                    }
                    SystemClock.sleep(50);
                }
            });
            this.mThread.start();
        }
    }

    public void playText() {
        // Calls play directly, skipping the isCompleted gate that the polling thread applies.
        play();
    }

    private void play() {
        ApplicationConfig.handler.post(() -> {
            if (!wordList.isEmpty()) {
                // Only the last entry is spoken; older queued texts are discarded by the clear
                // below.
                String word = wordList.get(wordList.size() - 1);
                if (!StringUtils.isEmpty(word)) {
                    tts.playText(word);
                } else {
                    // An empty text gives no speech and so no callback, so the flag is reset here
                    // to keep the queue moving.
                    isCompleted = true;
                }
                wordList.clear();
            }

        });
    }

}
