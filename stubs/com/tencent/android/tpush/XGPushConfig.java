// Stand-in for Tencent XG push's XGPushConfig (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {
    static final String PREFS = "xg_push";
    static final String KEY_TOKEN = "token";

    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    /** The device token the push service gave this install, or null while it has none. */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    static void log(String msg) {
        if (debug) Log.d("XGPush", msg);
    }
}
