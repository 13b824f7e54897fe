// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk), not served; the served opensdk does the work.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /**
     * Only registerApp exists; the SDK interface also has sendReq, handleIntent and more.
     */
    boolean registerApp(String appId);
}
