/*
 * Callback telling a listener whether an animation should be shown or hidden.
 */
package com.renvenix.golo3.message.event;

public interface lineTrackListener {
    void onAnimationChange(boolean showAnimation);
}
