/*
 * Builds and sends one POST with OkHttp: callers chain addParam, addFile and setToken, then call
 * send once. send picks a URL-encoded form when no files were added and a multipart form
 * otherwise, enqueues the call on a single shared client, and on either outcome posts the listener
 * call to the main looper. The listener then reads the body through getResponsePojo, which parses
 * it with one shared Gson; after a network failure the body of a fresh request is still unset, so
 * it yields null.
 */
package com.obvavo.retrofitwrapper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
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

/**
 * One POST request: form fields (multipart when a file is added), an optional bearer token, and
 * the response body, delivered to the listener on the main thread.
 */
public class WebRequest {
    /**
     * Shared by every request, so connections and worker threads are pooled across them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final int webRequestId;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String token;
    /**
     * Filled on OkHttp's worker thread, and only afterwards is the listener posted, so the
     * listener reads it once it is set.
     */
    private String responseString;

    public WebRequest(int webRequestId, String url) {
        this.webRequestId = webRequestId;
        this.url = url;
    }

    public WebRequest addParam(String key, String value) {
        // Null becomes an empty string, so every stored value is non-null; adding the same key
        // again replaces the earlier value while keeping its original place in the order.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public WebRequest addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public WebRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public int getWebRequestId() {
        return webRequestId;
    }

    /**
     * Returns null when no body was stored or when parsing fails; for example, malformed JSON
     * makes Gson throw a JsonSyntaxException, which is caught here.
     */
    public <T> T getResponsePojo(Class<T> cls) {
        try {
            return responseString == null ? null : GSON.fromJson(responseString, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void send(final WebServiceResponseListener listener) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(body);
        // Added only when a token was set; otherwise the request goes out with no Authorization
        // header.
        if (token != null) request.addHeader("Authorization", "Bearer " + token);
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onWebRequestResponse(WebRequest.this));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stores the body for any HTTP status, so error responses reach the listener as
                // well.
                responseString = response.body().string();
                handler.post(() -> listener.onWebRequestResponse(WebRequest.this));
            }
        });
    }
}
