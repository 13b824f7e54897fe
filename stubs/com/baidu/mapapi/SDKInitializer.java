// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi;

import android.content.Context;

/** Keeps the application context that the map stand-ins load resources and geocode with. */
public class SDKInitializer {
    private static Context sContext;
    private static boolean sAgreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (context != null) sContext = context.getApplicationContext();
    }

    /** The context given to initialize, or null before it (and before privacy consent). */
    public static Context getContext() {
        return sAgreePrivacy ? sContext : null;
    }
}
