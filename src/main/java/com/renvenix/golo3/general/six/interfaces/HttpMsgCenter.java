/*
 * Holds one process-wide OkHttpClient with 45-second connect, read and write timeouts, and cancels
 * its calls by tag or all at once.
 */
package com.renvenix.golo3.general.six.interfaces;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpMsgCenter {

    private static HttpMsgCenter instance;

    private OkHttpClient mOkHttpClient;

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing it.
     */
    public static HttpMsgCenter builder() {
        if(instance == null) {
            synchronized (HttpMsgCenter.class) {
                if(instance == null) {
                    instance = new HttpMsgCenter();
                }
            }
        }

        return instance;
    }

    private HttpMsgCenter() {
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS).build();
    }

    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Matches each call's request tag against the given tag with equals. Queued and running calls
     * sit in separate dispatcher lists, so both are scanned.
     */
    public void cancelRequestTag(Object tag) {
        if(mOkHttpClient == null) {
            return;
        }

        for(Call call : mOkHttpClient.dispatcher().queuedCalls()){
            if(tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for(Call call : mOkHttpClient.dispatcher().runningCalls()){
            if(tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAllRequest() {
        if(mOkHttpClient == null) {
            return;
        }

        mOkHttpClient.dispatcher().cancelAll();
    }

    /**
     * Same as cancelAllRequest; the client itself stays usable.
     */
    public void release() {
        cancelAllRequest();
    }
}
