/*
 * Runs HTTP calls over the OkHttpClient that HttpMsgCenter provides and turns each outcome into a
 * callback with a code, a message and data. getRequest checks the URL and lets the subclass build
 * the final address through getRequestUrl; for POST only, it attaches a form or multipart body.
 * request sends the call on OkHttp's threads, while requestSync sends it on the caller's thread.
 * Every result passes through responseHandler and every error through exceptionHandler, where a
 * static monitor listener, once registered, sees each successful body and takes over error
 * reporting for all instances. Calls carry the instance tag, or the context when none is set, so
 * they can be cancelled by tag.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;

import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * http请求接口
 */
public abstract class BaseInterface {
    /**
     * Static, so a single listener serves every instance; it is set through initMonitorListener
     * and never cleared here.
     */
    private static MonitorHttpRequestListener monitorHttpRequestListener;
    private Object tag;
    /**
     * Lock shared by all instances: responseHandler holds it, so response bodies from any instance
     * are read and delivered one at a time.
     */
    private static final byte[] sync = new byte[0];
    private OkHttpClient okHttpClient;
    public Context context;

    public BaseInterface(Context c) {
        context = c;
        // The client comes from HttpMsgCenter, which is also where tag-based cancellation is done.
        okHttpClient = HttpMsgCenter.builder().getHttpClient();
    }

    public void setTag(Object o) {
        tag = o;
    }

    public static void initMonitorListener(MonitorHttpRequestListener m) {
        // A second registration throws, so initMonitorListener may succeed only once per process.
        if (monitorHttpRequestListener != null) {
            throw new IllegalStateException("monitorHttpRequestListnener is registed");
        }
        monitorHttpRequestListener = m;
    }

    /**
     * 异步请求
     */
    protected void request(final String url,
                           BaseInterface.HttpMethod method,
                           Map<String, String> params,
                           Map<String, File> fileParams,
                           HttpResponseEntityCallBack<String> callBack) {
        Request.Builder builder = getRequest(url, method, params, fileParams, callBack);
        // A null builder means getRequest has already reported the empty URL through
        // exceptionHandler.
        if (builder == null) {
            return;
        }
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // A cancelled call reports nothing to the callback.
                if (!call.isCanceled()) {
                    responseHandler(response, callBack);
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Logging happens before the cancel check, so failures of cancelled calls are
                // still logged.
                L.i(BaseInterface.class.getSimpleName(), "onFailure", "url=" + url + " e=" + e.toString());
                if (!call.isCanceled()) {
                    exceptionHandler(e, callBack);
                }
            }
        });
    }

    /**
     * 同步请求
     */
    public void requestSync(final String url,
                            BaseInterface.HttpMethod method,
                            Map<String, String> params,
                            Map<String, File> fileParams,
                            HttpResponseEntityCallBack<String> callBack) {
        Request.Builder builder = getRequest(url, method, params, fileParams, callBack);
        if (builder == null) {
            return;
        }
        try {
            // execute blocks the calling thread, and the callback then runs on that same thread.
            Response response = okHttpClient.newCall(builder.build()).execute();
            responseHandler(response, callBack);
        } catch (IOException e) {
            exceptionHandler(e, callBack);
        }
    }

    public void request(String url,
                        File saveFile,
                        OnDownloadListener callBack) {
        // With no headers and no body, the builder stays at OkHttp's default GET.
        request(url, saveFile, null, null, callBack);
    }

    public void request(String url,
                        File saveFile,
                        Map<String, String> heads,
                        String body,
                        OnDownloadListener callBack) {
        if (StringUtils.isEmpty(url)) {
            exceptionHandler(new NullPointerException("request url is null"), callBack);
            return;
        }
        // The target file must already exist; FileOutputStream then overwrites its contents from
        // the start.
        if (saveFile == null || !saveFile.exists()) {
            exceptionHandler(new FileNotFoundException("saveFile is not exists"), callBack);
            return;
        }
        Request.Builder builder = new Request.Builder()
                .tag(getTag())
                .url(url);

        if (heads != null) {
            for (Map.Entry<String, String> head : heads.entrySet()) {
                builder.addHeader(head.getKey(), head.getValue());
            }
        }

        if (!StringUtils.isEmpty(body)) {
            // A non-empty body turns the call into a POST; the string is sent as given, under a
            // multipart content type with this fixed boundary.
            MediaType mediaType = MediaType.parse("multipart/form-data;boundary=******");
            builder.post(RequestBody.create(mediaType, body));
        }
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, IOException e) {
                if (!call.isCanceled()) {
                    exceptionHandler(e, callBack);
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        byte[] buf = new byte[2048];
                        int count = 0;
                        InputStream is = null;
                        FileOutputStream fileOutputStream = null;
                        // 下载或关闭流时出现的异常，有异常时不回调下载完成
                        Exception failure = null;
                        try {
                            is = response.body().byteStream();
                            // This is the declared length that progress is measured against.
                            long total = response.body().contentLength();
                            fileOutputStream = new FileOutputStream(saveFile);
                            long sum = 0;
                            while ((count = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, count);
                                sum += count;
                                // Float division keeps small fractions from truncating to zero:
                                // 1024 of 4096 bytes gives 1024 / 4096 * 100 = 25.
                                int progress = (int) (sum * 1.0f / total * 100f);
                                // 下载中
                                if (callBack != null)
                                    callBack.onDownloading(progress);
                            }
                            fileOutputStream.flush();

                        } catch (Exception e) {
                            // A recorded failure suppresses the completion callback below.
                            failure = e;

                        } finally {
                            try {

                                if (is != null) {
                                    is.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }

                            } catch (IOException e) {
                                // An error while closing replaces any failure recorded during the
                                // copy.
                                failure = e;
                            }
                        }
                        if (failure != null) {
                            exceptionHandler(failure, callBack);
                        } else if (callBack != null) {
                            // Code 0 and an empty message mark success, the same convention
                            // responseHandler uses.
                            callBack.onResponse(0, "", saveFile);
                        }
                    } else {
                        // The unsuccessful response is closed before its status message is
                        // reported as an error.
                        response.close();
                        exceptionHandler(new Exception(response.message()), callBack);
                    }
                }
            }
        });
    }

    protected void responseHandler(Response response, HttpResponseEntityCallBack<String> callBack) {
        synchronized (sync) {
            if (response != null) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body into memory and closes it.
                        String content = response.body().string();
                        if (monitorHttpRequestListener != null) {
                            // The monitor sees the raw content before the caller's callback does.
                            monitorHttpRequestListener.request(response, content);
                        }
                        if (callBack != null) {
                            callBack.onResponse(0, "", content);
                        }
                    } catch (IOException e) {
                        exceptionHandler(e, callBack);
                    }
                } else {
                    response.close();
                    // A 404 goes straight to the callback as -9991 with the status message,
                    // bypassing the monitor; any other non-2xx status becomes a SocketException
                    // passed to exceptionHandler.
                    if (response.code() == 404) {
                        if (callBack != null) {
                            callBack.onResponse(-9991, response.message(), null);
                        }
                    } else {
                        exceptionHandler(new SocketException(response.message()), callBack);
                    }
                }
            } else {
                exceptionHandler(new SocketException("response is null"), callBack);
            }
        }
    }

    /**
     * With a monitor registered, only the monitor receives the error and the callback. Without
     * one, the callback gets -9997 with the exception message and null data. The generic type lets
     * download listeners share this path.
     */
    protected <T> void exceptionHandler(Exception e, HttpResponseEntityCallBack<T> callBack) {
        if (monitorHttpRequestListener != null) {
            monitorHttpRequestListener.exception(e, callBack);
        } else if (callBack != null) {
            callBack.onResponse(-9997, e.getMessage(), null);
        }
    }

    // ---------------- 子类用方法 ------------------------------//
    public abstract String getRequestUrl(BaseInterface.HttpMethod method, String action, Map<String, String> params);

    /**
     * 获取请求参数
     */
    private RequestBody getRequestParams(Map<String, String> params,
                                         Map<String, File> fileParams) {

        // Any file turns the body into multipart form data; with no files, params become a
        // URL-encoded form.
        if (fileParams != null && !fileParams.isEmpty()) {
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> item : params.entrySet()) {
                    String name = item.getKey();
                    String value = item.getValue();
                    // Null values are sent as empty strings.
                    if (value == null) {
                        value = "";
                    }
                    requestBody.addFormDataPart(name, value);
                }
            }

            for (Map.Entry<String, File> item : fileParams.entrySet()) {
                String name = item.getKey();
                File file = item.getValue();
                // Each file part is labelled image/png whatever the file actually contains.
                requestBody.addFormDataPart(name,
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
            }
            return requestBody.build();
        } else {
            // Null or empty params still yield an empty form body, so the POST is sent without
            // fields.
            FormBody.Builder requestBody = new FormBody.Builder();
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (value == null) {
                        value = "";
                    }
                    requestBody.add(key, value);
                }
            }
            return requestBody.build();
        }
    }

    /**
     * 获取请求的标签，未设置时使用context
     */
    public Object getTag() {
        // Every request uses this value as its OkHttp tag, and cancelRequest cancels by it.
        return tag == null ? context : tag;
    }

    /**
     * 取消当前标签下的所有请求
     */
    public void cancelRequest() {
        // Cancels every request that carries this tag, including requests from other instances
        // built with the same context and no tag of their own.
        HttpMsgCenter.builder().cancelRequestTag(getTag());
    }

    /**
     * 取消全部数据请求
     */
    public static void cancelAllRequest() {
        HttpMsgCenter.builder().cancelAllRequest();
    }

    /**
     * 释放相关资源
     */
    public static void release() {
        // Does the same as cancelAllRequest.
        HttpMsgCenter.builder().cancelAllRequest();
    }

    /**
     * 请求类型
     */
    public enum HttpMethod {
        /**
         * Only POST is given a body by getRequest.
         */
        GET("GET"), POST("POST"), PUT("PUT"), HEAD("HEAD"), MOVE("MOVE"), COPY("COPY"),
        DELETE("DELETE"), OPTIONS("OPTIONS"), TRACE("TRACE"), CONNECT("CONNECT");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @NotNull
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * The global hook installed through initMonitorListener.
     */
    public interface MonitorHttpRequestListener {
        void request(Response response, String content);

        <T> void exception(Exception e, HttpResponseEntityCallBack<T> callBack);
    }

    /**
     * A subclass hook for rewriting POST parameters just before the body is built; by default it
     * returns the map unchanged.
     */
    public Map<String, String> getFinalRequestParams(Map<String, String> param) {
        return param;
    }

    /**
     * HTTP请求回调接口
     *
     * @param <Result> 最后返回的实体类型
     */
    public interface HttpResponseEntityCallBack<Result> {
        /**
         * In this class, code 0 means success, -9991 means HTTP 404 and -9997 means an exception,
         * with data null on failure.
         */
        void onResponse(int code, String msg, Result data);
    }

    public interface OnDownloadListener extends HttpResponseEntityCallBack<File> {
        /**
         * Called after each chunk with the percentage written so far.
         */
        void onDownloading(int progress);
    }

    /**
     * Builds a tagged request, or reports the empty URL and returns null.
     */
    private Request.Builder getRequest(final String url,
                                       BaseInterface.HttpMethod method,
                                       Map<String, String> params,
                                       Map<String, File> fileParams,
                                       HttpResponseEntityCallBack<String> callBack) {

        if (StringUtils.isEmpty(url)) {
            exceptionHandler(new NullPointerException("request url is null"), callBack);
            return null;
        }
        // The raw URL argument is passed to the subclass as the action, together with the params,
        // to produce the address actually requested.
        String requestUrl = getRequestUrl(method, url, params);
        Request.Builder builder = new Request.Builder()
                .tag(getTag())
                .url(requestUrl);
        // For any method other than POST, no body is attached and the builder keeps OkHttp's
        // default GET.
        if (method == BaseInterface.HttpMethod.POST) {
            Map<String, String> finalParam = getFinalRequestParams(params);
            builder.post(getRequestParams(finalParam, fileParams));
        }
        return builder;
    }
}
