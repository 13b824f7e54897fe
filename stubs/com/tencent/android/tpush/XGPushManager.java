// Stand-in for Tencent XG push's XGPushManager (com.tencent.android.tpush), not served by any registry.
// There is no push service here: registration succeeds only with a token already stored for this install.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static final int ERROR_NO_TOKEN = 10004;

    /**
     * Unlike the XG SDK, which asks its push server for a token, this stub calls back at once on
     * the calling thread.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        XGPushConfig.log("registerPush token=" + token);
        if (token != null && !token.isEmpty()) {
            callback.onSuccess(token, 0);
        } else {
            callback.onFail(null, ERROR_NO_TOKEN, "push service unreachable, no token");
        }
    }

    /**
     * Only the stored token is deleted, with no server call as in the XG SDK, so a later
     * registerPush fails.
     */
    public static void unregisterPush(Context context) {
        context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit()
                .remove(XGPushConfig.KEY_TOKEN).apply();
    }
}
