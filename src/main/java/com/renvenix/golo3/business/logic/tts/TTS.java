package com.renvenix.golo3.business.logic.tts;

/**
 * This is a speech engine, and setTTSType picks which implementation is active. Completion is
 * reported through the registered ICallBack.
 */
public interface TTS {

    /**
     * Services Initialize
     */
    void init();

    /**
     * Play speech
     */
    void playText(String content);

    /**
     * Stop playing speech
     */
    void stopSpeak();

    /**
     * Release service destruction, reinitialize the call prior to use.
     */
    void destroy();

    /**
     * Set the completion callback
     */
    @SuppressWarnings("unused")
    void setCallback(ICallBack mCallback);

    /**
     * Whether speech is currently playing
     */
    boolean isPlaying();
}
