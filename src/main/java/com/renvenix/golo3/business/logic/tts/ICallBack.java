/*
 * Callback through which a TTS engine reports completion with an integer code.
 */
package com.renvenix.golo3.business.logic.tts;

public interface ICallBack {
    @SuppressWarnings("unused")
    void onCompleted(int code);
}
