/*
 * Callbacks for entering or leaving car mode and for member speaking changes.
 */
package com.renvenix.golo3.message.event;

public interface CarModeChangeListener {
    void onModeChange(boolean enterCarMode);

    void onMemberSpeakering(boolean speakering, String name);
}
