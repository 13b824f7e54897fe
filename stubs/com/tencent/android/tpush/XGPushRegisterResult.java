// Stand-in for Tencent XG push's XGPushRegisterResult (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    /**
     * Unlike the XG SDK class, this stub has no getToken.
     */
    String token;

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
