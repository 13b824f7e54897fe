// Stand-in for okgo's OkGo (com.lzy.okgo), not served by any registry. Calls go through okhttp3.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkGo {
    /**
     * OkHttp's default 10-second timeouts apply here, where OkGo builds its client with 60-second
     * ones.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static class PostRequest<T> {
        private final String url;
        private final HttpHeaders headers = new HttpHeaders();
        private RequestBody body = RequestBody.create(null, new byte[0]);

        PostRequest(String url) {
            this.url = url;
        }

        public PostRequest<T> headers(HttpHeaders h) {
            headers.headersMap.putAll(h.headersMap);
            return this;
        }

        public PostRequest<T> upJson(String json) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            return this;
        }

        public void execute(final StringCallback callback) {
            Request.Builder builder = new Request.Builder().url(url).post(body);
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Response<String> r = new Response<>(null, String.valueOf(e.getMessage()));
                    MAIN.post(() -> callback.onError(r));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String text = response.body() == null ? null : response.body().string();
                    Response<String> r = new Response<>(text, response.code() + " " + response.message());
                    MAIN.post(() -> {
                        if (response.isSuccessful()) callback.onSuccess(r);
                        else callback.onError(r);
                    });
                }
            });
        }
    }
}
