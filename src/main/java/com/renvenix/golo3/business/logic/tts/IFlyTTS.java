package com.renvenix.golo3.business.logic.tts;

import android.content.Context;

/**
 * The iFly engine: its SDK is not part of this build, so it speaks through the system engine,
 * as a separate instance with its own callback.
 */
public class IFlyTTS extends SystemTTS {

    private static IFlyTTS instance;

    private IFlyTTS(Context context) {
        super(context);
    }

    public static synchronized IFlyTTS getInstance(Context context) {
        if (instance == null) {
            instance = new IFlyTTS(context);
        }
        return instance;
    }
}
