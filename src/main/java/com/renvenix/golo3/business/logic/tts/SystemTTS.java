package com.renvenix.golo3.business.logic.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.renvenix.golo3.general.six.utils.L;

import java.util.Locale;

/**
 * Speech through the system TextToSpeech engine. Every text ends with one onCompleted call: 0 when
 * it was spoken, -1 when it could not be.
 */
public class SystemTTS implements TTS {

    private static final String TAG = "SystemTTS";
    private static SystemTTS instance;

    protected final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private ICallBack callback;

    protected SystemTTS(Context context) {
        this.context = context;
    }

    public static synchronized SystemTTS getInstance(Context context) {
        if (instance == null) {
            instance = new SystemTTS(context);
        }
        return instance;
    }

    @Override
    public void init() {
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                textToSpeech.setLanguage(Locale.CHINA);
            }
            L.i(TAG, "init", "status=" + status);
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                completed(0);
            }

            @Override
            public void onError(String utteranceId) {
                completed(-1);
            }
        });
    }

    @Override
    public void playText(String content) {
        if (textToSpeech == null || !ready
                || textToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(content.hashCode())) != TextToSpeech.SUCCESS) {
            completed(-1);
        }
    }

    private void completed(int code) {
        if (callback != null) {
            callback.onCompleted(code);
        }
    }

    @Override
    public void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }

    @Override
    public void setCallback(ICallBack mCallback) {
        this.callback = mCallback;
    }

    @Override
    public boolean isPlaying() {
        return textToSpeech != null && textToSpeech.isSpeaking();
    }
}
