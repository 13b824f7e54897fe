/*
 * Maps action names to server URLs through ConfigLogic and then sends the real request through
 * inherited request methods. Every get, post, getSync and postSync call funnels into searchAction,
 * which first asks ConfigLogic for the URL of the action. When that lookup succeeds, it sends the
 * request to the URL with the given method, params and files. A failed lookup goes to
 * exceptionHandler with the server's code and message. downLoad uses the same lookup before
 * starting an asynchronous file download.
 */
package com.renvenix.golo3.general.six.interfaces;

import android.content.Context;

import com.renvenix.golo3.general.six.config.ConfigLogic;
import com.renvenix.golo3.general.six.utils.L;

import java.io.File;
import java.util.Map;

public class GoloInterface extends BaseGoloInterface {

    /**
     * Created per instance; performs the action-to-URL lookups.
     */
    private ConfigLogic configLogic;

    public GoloInterface(Context context) {
        super(context);
        configLogic = new ConfigLogic();
    }

    /**
     * Last action passed to requestConfigUrls, overwritten on every lookup.
     */
    protected String request_action;

    protected void requestConfigUrls(String action, GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        requestConfigUrls(false, action, callBack);
    }

    /**
     * isSync picks ConfigLogic's blocking or callback lookup. searchAction passes its own flag, so
     * synchronous requests also resolve their URL synchronously.
     */
    protected void requestConfigUrls(boolean isSync, String action, GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        request_action = action;

        if (isSync) {
            configLogic.requestSyncConfigUrls(action, callBack);
        } else {
            configLogic.requestConfigUrls(action, callBack);
        }

    }

    /**
     * 异步GET网络请求
     *
     * @param action
     * @param params
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void get(String action, Map<String, String> params, GoloHttpResponseCallBack<T> callBack) {
        searchAction(false, action, HttpMethod.GET, params, null, callBack);
    }

    /**
     * 异步POST网络请求
     *
     * @param action
     * @param params
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void post(String action, Map<String, String> params, GoloHttpResponseCallBack<T> callBack) {
        post(action, params, null, callBack);
    }

    /**
     * 异步POST网络请求
     *
     * @param action
     * @param params
     * @param fileParams
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void post(String action, Map<String, String> params, Map<String, File> fileParams, GoloHttpResponseCallBack<T> callBack) {
        searchAction(false, action, HttpMethod.POST, params, fileParams, callBack);
    }

    /**
     * 文件下载
     *
     * @param action
     * @param saveFile
     * @param headMap
     * @param body
     * @param callBack
     */
    public void downLoad(final String action, final File saveFile, final Map<String, String> headMap, final String json, final Map<String, String> body, final OnDownloadListener callBack) {
        // The lookup always takes the asynchronous path. On success, getData() is the URL and
        // BaseInterface's asynchronous download overwrites saveFile. On failure, the callback gets
        // the server's code, the showMsg text and a null file.
        requestConfigUrls(action, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                if (result.isSuc()) {
                    request(result.getData(), saveFile, headMap, json, body, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onResponse(result.getCode(), result.showMsg(), null);
                    }
                }
            }
        });
    }

    /**
     * 同步GET网络请求
     *
     * @param action
     * @param params
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void getSync(String action, Map<String, String> params, GoloHttpResponseCallBack<T> callBack) {
        searchAction(true, action, HttpMethod.GET, params, null, callBack);
    }

    /**
     * 同步POST网络请求
     *
     * @param action
     * @param params
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void postSync(String action, Map<String, String> params, GoloHttpResponseCallBack<T> callBack) {
        postSync(action, params, null, callBack);
    }

    /**
     * 同步POST网络请求
     *
     * @param action
     * @param params
     * @param fileParams
     * @param callBack
     */
    @Override
    public <T extends ServerBean<?>> void postSync(String action, Map<String, String> params, Map<String, File> fileParams, GoloHttpResponseCallBack<T> callBack) {
        searchAction(true, action, HttpMethod.POST, params, fileParams, callBack);
    }

    private <T extends ServerBean<?>> void searchAction(final boolean isSync, final String action, final HttpMethod httpmothod, final Map<String, String> params, final Map<String, File> fileParams, final GoloHttpResponseCallBack<T> callBack) {
        requestConfigUrls(isSync, action, new GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                L.d(TAG, "action", action);

                if (result.isSuc()) {
                    // getData() carries the resolved URL, which replaces the action as the request
                    // target.
                    request(isSync, result.getData(), httpmothod, params, fileParams, callBack);
                } else {
                    exceptionHandler(result.getCode(), result.getMsg(), callBack);
                }
            }
        });
    }
}
