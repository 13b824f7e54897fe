/*
 * Builds and sends OkHttp requests for subclasses and routes every outcome to a callback. A
 * request is either queued on the shared client from HttpMsgCenter or executed on the calling
 * thread. getRequest resolves the final URL through the subclass's getRequestUrl, adds one-shot
 * headers and, for POST, a form or multipart body. responseHandler reads a successful body as
 * text, and exceptionHandler turns failures into a REQUEST_EXCEPTION result. Two download paths
 * stream a response body into an existing file while reporting percentage progress, and one static
 * InterceptListener, once registered, sees successful results and takes over error delivery.
 */
package com.renvenix.golo3.general.six.interfaces;

import android.content.Context;

import com.renvenix.golo3.general.six.config.ServerReturnCode;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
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
import okhttp3.ResponseBody;

/**
 * Subclasses supply getRequestUrl and may override getFinalRequestParams to change POST fields
 * before the body is built.
 */
public abstract class BaseInterface {

    /**
     * Static lock shared by all instances, so responseHandler handles at most one response at a
     * time across the whole process, including the listener and callback calls made inside it.
     */
    private static final byte[] sync = new byte[0];
    private final OkHttpClient okHttpClient;

    /**
     * Only responseHandler checks this flag; errors reach the listener whatever its value.
     */
    public boolean isIntercept = true;//是否将成功的响应交给拦截监听器

    /**
     * Static, so one listener serves every instance; it stays null until setInterceptListener
     * stores one.
     */
    private static InterceptListener interceptListener;

    /**
     * Once a non-null listener is stored, every later call throws IllegalStateException and the
     * first listener stays; passing null while none is set leaves it unset.
     */
    public static void setInterceptListener(InterceptListener interceptListener) {
        if (BaseInterface.interceptListener != null) {
            throw new IllegalStateException("monitorHttpRequestListener is not registered");
        }
        BaseInterface.interceptListener = interceptListener;
    }

    /**
     * Simple class name of the concrete subclass, used as the log tag.
     */
    protected String TAG;

    /**
     * 每次请求后会立即清除头信息
     */
    protected Map<String, String> heads;

    /**
     * The map applies only to the next request built by getRequest, which adds the headers and
     * then sets the field back to null; the download methods ignore it and take headMap instead.
     */
    public void setHeads(Map<String, String> heads) {
        this.heads = heads;
    }

    public Context context;

    /**
     * Optional cancellation tag; when it is null, getTag falls back to context.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Every instance takes the one client from HttpMsgCenter, so timeouts and the dispatcher are
     * shared and cancelRequestTag can find these calls.
     */
    public BaseInterface(Context context) {
        this.context = context;
        TAG = this.getClass().getSimpleName();
        okHttpClient = HttpMsgCenter.builder().getHttpClient();
    }

    /**
     * Queues the call and returns at once; the callback later runs on an OkHttp worker thread. If
     * getRequest returns null because url was empty, the error has already been reported and
     * nothing is sent.
     */
    protected void request(String url, HttpMethod httpMothod, Map<String, String> requestParams, Map<String, File> fileParams, final HttpResponseEntityCallBack<String> callBack) {
        Request.Builder request = getRequest(url, httpMothod, requestParams, fileParams, callBack);
        if (request != null) {
            okHttpClient.newCall(request.build()).enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) {
                    L.i(TAG, "request_onResponse", call.request().toString());
                    // Results of calls cancelled through cancelRequest or cancelAllRequest are
                    // dropped, so the callback never fires for them.
                    if (!call.isCanceled()) {
                        responseHandler(response, callBack);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    L.d(TAG, "onFailure", e.getMessage());
                    if (!call.isCanceled()) {
                        exceptionHandler(e, callBack);
                    }
                }
            });
        }
    }

    /**
     * Blocking variant: execute() runs on the caller's thread, so on Android it must not be called
     * from the main thread, and the callback fires before this method returns.
     */
    public void requestSync(String url, HttpMethod httpMothod, Map<String, String> requestParams, Map<String, File> fileParams, final HttpResponseEntityCallBack<String> callBack) {
        Request.Builder request = getRequest(url, httpMothod, requestParams, fileParams, callBack);
        if (request != null) {
            try {
                responseHandler(okHttpClient.newCall(request.build()).execute(), callBack);
            } catch (IOException e) {
                exceptionHandler(e, callBack);
            }
        }
    }

    /**
     * Download callback: onDownloading gets a whole percentage after each chunk, and on success
     * onResponse gets code 0, an empty message and the written file.
     */
    public interface OnDownloadListener extends HttpResponseEntityCallBack<File> {
        void onDownloading(int progress);
    }

    /**
     * Shortcut for the asynchronous download with no headers and no body, so the file is fetched
     * with a GET.
     */
    public void request(String url, File saveFile, OnDownloadListener callBack) {
        request(url, saveFile, null, null, null, callBack);
    }

    /**
     * Blocking probe on a fresh default OkHttpClient rather than the shared one, so it uses
     * OkHttp's default timeouts and cancelRequest cannot stop it. It returns the declared body
     * length, which OkHttp reports as -1 when unknown, and 0 when the call throws or is not
     * successful.
     */
    public long getContentLength(String downloadUrl) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Blocking download that appends to saveFile from its current length. saveFile must already
     * exist, or a FileNotFoundException is reported through exceptionHandler. Headers come only
     * from headMap; a non-empty body map makes the request a form POST, otherwise it is a GET.
     */
    public void requestSync(String url, File saveFile, Map<String, String> headMap, Map<String, String> body, OnDownloadListener callBack) {
        if (StringUtils.isEmpty(url)) {
            exceptionHandler(new NullPointerException("request url is null"), callBack);
        } else if (saveFile == null || !saveFile.exists()) {
            exceptionHandler(new FileNotFoundException("saveFile is not exists"), callBack);
        } else {
            Request.Builder request = new Request.Builder().tag(getTag()).url(url);

            if (headMap != null) {
                for (Map.Entry<String, String> entry : headMap.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }

            if (body != null && !body.isEmpty()) {
                final FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                request.post(formBuilder.build());
            }

            try {
                Response response = okHttpClient.newCall(request.build()).execute();
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        final long totalLength = responseBody.contentLength();
                        // A zero or unknown (-1) length is rejected, because the progress formula
                        // divides by the expected size.
                        if (totalLength > 0L) {
                            final int bufferSize = 2048;
                            byte[] bytes = new byte[bufferSize];
                            long downLength = 0;
                            long saveLength = saveFile.length();
                            try {
                                InputStream inputStream = responseBody.byteStream();
                                // Mode rws writes each update to the content and metadata through
                                // to storage synchronously. Seeking to the old length puts new
                                // bytes after those already saved.
                                RandomAccessFile outStream = new RandomAccessFile(saveFile, "rws");
                                outStream.seek(saveLength);

                                // From here saveLength holds the expected final size: the bytes
                                // already on disk plus the bytes this response will deliver.
                                saveLength = saveLength + totalLength;

                                int p = 0;
                                while ((p = inputStream.read(bytes)) != -1) {
                                    outStream.write(bytes, 0, p);

                                    downLength += p;
                                    // Percentage of the final file now on disk. Example: 1000
                                    // bytes already saved and 3000 to receive give saveLength
                                    // 4000; after 1500 bytes read, (1500 + 4000 - 3000) / 4000 *
                                    // 100 = 62.5, truncated to 62.
                                    int progress = (int) ((downLength + saveLength - totalLength) * 1.0f / saveLength * 100);
                                    if (callBack != null) {
                                        callBack.onDownloading(progress);
                                    }
                                }

                                response.close();
                                inputStream.close();
                                outStream.close();

                                // Success is reported only after the loop reaches end of stream
                                // and the streams are closed.
                                if (callBack != null) {
                                    callBack.onResponse(0, "", saveFile);
                                }

                            } catch (Exception e) {
                                exceptionHandler(e, callBack);
                            }
                        } else {
                            response.close();
                            exceptionHandler(new Exception("download file size <= 0"), callBack);
                        }
                    } else {
                        exceptionHandler(new Exception("response body is null"), callBack);
                    }
                } else {
                    response.close();
                    exceptionHandler(new Exception(response.message()), callBack);
                }
            } catch (Exception e) {
                // Catches network failures from execute() as well as any other exception on this
                // path; with a listener registered, the listener decides what the callback
                // receives.
                exceptionHandler(e, callBack);
            }
        }
    }

    /**
     * Asynchronous download that overwrites saveFile from its start instead of appending. A
     * non-empty json string is sent as a POST body with the multipart media type shown. A
     * non-empty body map then replaces it with a form POST, because the later post call sets the
     * body. With neither, the request is a GET.
     */
    public void request(String url, File saveFile, Map<String, String> headMap, String json, Map<String, String> body, final OnDownloadListener callBack) {
        if (StringUtils.isEmpty(url)) {
            exceptionHandler(new NullPointerException("request url is null"), callBack);
        } else if (saveFile == null || !saveFile.exists()) {
            exceptionHandler(new FileNotFoundException("saveFile is not exists"), callBack);
        } else {
            Request.Builder request = new Request.Builder().tag(getTag()).url(url);

            if (headMap != null) {
                for (Map.Entry<String, String> entry : headMap.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }

            if (!StringUtils.isEmpty(json)) {
                request.post(RequestBody.create(MediaType.parse("multipart/form-data;boundary=******"), json));
            }

            if (body != null && !body.isEmpty()) {
                final FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                request.post(formBuilder.build());
            }

            // Tagged like other requests, so cancelRequest also stops a download in progress.
            okHttpClient.newCall(request.build()).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (!call.isCanceled()) {
                        exceptionHandler(e, callBack);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if(!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                final long totalLength = responseBody.contentLength();
                                if (totalLength > 0L) {
                                    long downLength = 0;
                                    final int bufferSize = 2048;
                                    byte[] bytes = new byte[bufferSize];
                                    try {
                                        InputStream inputStream = responseBody.byteStream();
                                        // FileOutputStream without append truncates the file, so
                                        // earlier content is lost.
                                        FileOutputStream outStream = new FileOutputStream(saveFile);

                                        int p = 0;
                                        while ((p = inputStream.read(bytes)) != -1) {
                                            outStream.write(bytes, 0, p);

                                            downLength += p;
                                            // Example: totalLength 4000 and 1000 bytes read give
                                            // 1000 / 4000 * 100 = 25.
                                            int progress = (int) (downLength * 1.0f / totalLength * 100);
                                            if (callBack != null) {
                                                callBack.onDownloading(progress);
                                            }
                                        }

                                        outStream.flush();
                                        response.close();
                                        inputStream.close();
                                        outStream.close();

                                        if (callBack != null) {
                                            callBack.onResponse(0, "", saveFile);
                                        }
                                    } catch (Exception e) {
                                        exceptionHandler(e, callBack);
                                    }
                                } else {
                                    response.close();
                                    exceptionHandler(new Exception("download file size <= 0"), callBack);
                                }
                            } else {
                                exceptionHandler(new Exception("response body is null"), callBack);
                            }
                        } else {
                            response.close();
                            exceptionHandler(new Exception(response.message()), callBack);
                        }
                    } else {
                        // A cancelled call's response is still closed, which releases its
                        // connection.
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * Called once per request by getRequest with the raw url, the method and the params; the
     * returned string is the URL actually sent. For POST the params also go into the body.
     */
    public abstract String getRequestUrl(HttpMethod httpMethod, String url, Map<String, String> requestParams);

    /**
     * Hook applied only to POST params just before the body is built; by default it returns the
     * map unchanged.
     */
    public Map<String, String> getFinalRequestParams(Map<String, String> requestParams) {
        return requestParams;
    }

    /**
     * Used by both the asynchronous and the blocking request. string() reads the whole body and
     * closes it. When isIntercept holds, the listener sees the response and text before the
     * callback gets code 0, an empty message and that text.
     */
    protected void responseHandler(final Response response, HttpResponseEntityCallBack<String> callBack) {
        synchronized (sync) {
            if (response.isSuccessful()) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String result = responseBody.string();

                        if (isIntercept) {
                            if (interceptListener != null) {
                                interceptListener.intercept(response, result);
                            }
                        }

                        if (callBack != null) {
                            callBack.onResponse(0, "", result);
                        }
                    } else {
                        exceptionHandler(new Exception("response body is null"), callBack);
                    }
                } catch (IOException e) {
                    exceptionHandler(e, callBack);
                }
            } else {

                // The body of an unsuccessful status is not read; the HTTP status message becomes
                // the error text.
                response.close();
                exceptionHandler(new Exception(response.message()), callBack);
            }
        }
    }

    /**
     * When a listener is registered, it alone receives the error and the callback and decides what
     * the callback is told. Otherwise the callback gets ServerReturnCode.REQUEST_EXCEPTION, the
     * exception message and a null result. With no listener and a null callback, the error is
     * dropped.
     */
    protected <Result> void exceptionHandler(final Exception e, HttpResponseEntityCallBack<Result> callBack) {
        if (interceptListener != null) {
            interceptListener.intercept(e, callBack);
        } else {
            if (callBack != null) {
                callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, e.getMessage(), null);
            }
        }
    }

    /**
     * Returns null after reporting the error when url is empty; callers must then skip the call.
     */
    private Request.Builder getRequest(String url, HttpMethod httpMothod, Map<String, String> requestParams, Map<String, File> fileParams, HttpResponseEntityCallBack<String> callBack) {
        if (StringUtils.isEmpty(url)) {
            exceptionHandler(new NullPointerException("request url is null"), callBack);
            return null;
        }

        String requestURl = getRequestUrl(httpMothod, url, requestParams);

        Request.Builder request = new Request.Builder().tag(getTag()).url(requestURl);

        if (heads != null && !heads.isEmpty()) {
            for (Map.Entry<String, String> entry : heads.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            // Clearing the map makes the headers one-shot, so later requests on this instance do
            // not resend them.
            heads = null;
        }

        //POST请求写入请求体
        if (httpMothod == HttpMethod.POST) {
            // Only POST gets a body; for every other HttpMethod the builder keeps OkHttp's default
            // GET.
            request.post(getRequestParams(getFinalRequestParams(requestParams), fileParams));
        }

        return request;
    }

    /**
     * Uses multipart when any file is attached and URL-encoded form fields otherwise. Null values
     * are sent as empty strings in both cases, and with no params the form body is empty.
     */
    private RequestBody getRequestParams(Map<String, String> requestParams, Map<String, File> fileParams) {
        RequestBody body = null;
        if (fileParams != null && !fileParams.isEmpty()) {
            // MediaType.parse() 里面是上传的文件类型。
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            if (requestParams != null && !requestParams.isEmpty()) {
                for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                    String key = entry.getKey(), val = entry.getValue();
                    if (val == null) {
                        val = "";
                    }
                    multiBuilder.addFormDataPart(key, val);
                }
            }

            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                String key = entry.getKey();
                File file = entry.getValue();
                // Every file part is labelled image/png whatever its content, and the file's own
                // name is used as the part filename.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                multiBuilder.addFormDataPart(key, file.getName(), fileBody);
            }

            body = multiBuilder.build();
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (requestParams != null && !requestParams.isEmpty()) {
                for (String key : requestParams.keySet()) {
                    String value = requestParams.get(key);
                    if (value == null) {
                        value = "";
                    }
                    formBuilder.add(key, value);
                }
            }

            body = formBuilder.build();
        }

        return body;
    }

    /**
     * Falls back to the Context, so without setTag all instances built with the same Context share
     * one tag, and cancelRequest on one of them cancels the others' calls too.
     */
    public Object getTag() {
        return tag == null ? context : tag;
    }

    /**
     * Cancels queued and running calls with this tag; the isCanceled checks then skip their
     * callbacks.
     */
    public void cancelRequest() {
        HttpMsgCenter.builder().cancelRequestTag(getTag());
    }

    /**
     * Cancels every call on the shared client, across all instances and tags.
     */
    public static void cancelAllRequest() {
        HttpMsgCenter.builder().cancelAllRequest();
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Same effect as cancelAllRequest; the shared client stays usable for new calls.
        HttpMsgCenter.builder().cancelAllRequest();
    }

    /**
     * Only POST changes how getRequest builds a request; every value is also passed to
     * getRequestUrl.
     */
    public enum HttpMethod {
        GET("GET"), POST("POST"), PUT("PUT"), HEAD("HEAD"), MOVE("MOVE"),
        COPY("COPY"), DELETE("DELETE"), OPTIONS("OPTIONS"), TRACE("TRACE"),
        CONNECT("CONNECT");

        private final String value;

        HttpMethod(String val) {
            value = val;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * One callback for success and failure. Success passes code 0 and an empty message; an error
     * with no listener registered passes REQUEST_EXCEPTION and a null result.
     */
    public interface HttpResponseEntityCallBack<Result> {
        /**
         * 请求结果回调
         *
         * @param requestCode     结果码
         * @param requstMessage 请求信息
         * @param result        结果
         */
        void onResponse(int requestCode, String requstMessage, Result result);
    }

    /**
     * The first method sees each successful text response while isIntercept is true; the second
     * replaces the default error delivery whenever a listener is registered.
     */
    public interface InterceptListener {
        void intercept(final Response response, String result);

        <T> void intercept(final Exception e, HttpResponseEntityCallBack<T> callBack);
    }
}
