/*
 * Resolves an action code to a URL through ConfigLogic, then issues the request against that URL.
 * Every get, post, getSync and postSync variant funnels into searchAction. On a successful lookup,
 * searchAction passes the resolved address to request with the sync flag, method, params and
 * files. On a failed lookup, it reports the lookup's code and message through exceptionHandler.
 * downLoad follows the same lookup but hands the URL to the file download of BaseInterface.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;

import com.renvenix.golo3.six.config.ConfigLogic;

import java.io.File;
import java.util.Map;

public class GoloInterface extends BaseGoloInterface {
    /**
     * Each instance owns its own ConfigLogic.
     */
    private ConfigLogic configLogic = new ConfigLogic();
    /**
     * Overwritten by every lookup, so when lookups overlap it holds the most recent action.
     */
    protected String request_action;


    public GoloInterface(Context c) {
        super(c);
    }

    private void requestConfigUrls(String action, final GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        request_action = action;
        // The callback receives the looked-up URL as the bean's data when the lookup succeeds.
        configLogic.requestConfigUrls(action, callBack);
    }

    @Override
    public <T extends ServerBean<?>> void get(
            String action_code, Map<String, String> params,
            GoloHttpResponseCallBack<T> callBack) {
        // GET requests never carry files.
        searchAction(false, action_code, HttpMethod.GET, params, null, callBack);
    }

    @Override
    public <T extends ServerBean<?>> void post(
            String action_code, Map<String, String> params,
            GoloHttpResponseCallBack<T> callBack) {
        // Delegates with no files, so the body is a plain URL-encoded form.
        post(action_code, params, null, callBack);
    }

    @Override
    public <T extends ServerBean<?>> void post(
            String action_code,
            Map<String, String> params,
            Map<String, File> fileParams,
            GoloHttpResponseCallBack<T> callBack) {
        searchAction(false, action_code, HttpMethod.POST, params, fileParams, callBack);
    }

    public void downLoad(
            String action_code,
            File saveFile,
            Map<String, String> heads,
            String body,
            OnDownloadListener callBack) {
        // The download address is also resolved from the action code rather than given directly.
        requestConfigUrls(action_code, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> iResponse) {
                if (iResponse.isSuc()) {
                    // The inherited download then still requires saveFile to exist.
                    request(iResponse.getData(),
                            saveFile,
                            heads,
                            body,
                            callBack);
                } else {
                    if (callBack != null)
                        callBack.onResponse(iResponse.getCode(), iResponse.showMsg(), null);
                }
            }
        });
    }

    @Override
    public <T extends ServerBean<?>> void getSync(
            String action_code,
            Map<String, String> params,
            GoloHttpResponseCallBack<T> callBack) {
        searchAction(true, action_code, HttpMethod.GET, params, null, callBack);
    }

    @Override
    public <T extends ServerBean<?>> void postSync(
            String action_code,
            Map<String, String> params,
            GoloHttpResponseCallBack<T> callBack) {
        postSync(action_code, params, null, callBack);
    }

    @Override
    public <T extends ServerBean<?>> void postSync(
            String action_code,
            Map<String, String> params,
            Map<String, File> fileParams,
            GoloHttpResponseCallBack<T> callBack) {
        // Same path as post, with the sync flag set.
        searchAction(true, action_code, HttpMethod.POST, params, fileParams, callBack);
    }

    /**
     * Shared by every request variant: the URL lookup must succeed before any HTTP call is made.
     */
    private <T extends ServerBean<?>> void searchAction(final boolean isSync,
                                                        String action,
                                                        final HttpMethod method,
                                                        final Map<String, String> params,
                                                        final Map<String, File> fileParams,
                                                        final GoloHttpResponseCallBack<T> callBack) {

        requestConfigUrls(action, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> iResponse) {
                // The lookup's raw getMsg is passed on for failures, with no localised fallback.
                if (iResponse.isSuc()) {
                    // 获取请求地址成功，发起请求
                    request(isSync, iResponse.getData(), method, params, fileParams, callBack);
                } else {
                    // 获取请求地址失败，直接返回
                    exceptionHandler(iResponse.getCode(), iResponse.getMsg(), callBack);
                }
            }
        });
    }
}
