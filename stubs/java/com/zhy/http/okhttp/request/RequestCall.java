// Stand-in for the okhttputils library (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the form POST (UTF-8) through OkHttp and reports the outcome on the main thread. */
public class RequestCall {

    private final String url;
    private final Map<String, String> params;
    /**
     * Always 0 here, where the library passes on the id set with the builder's id method.
     */
    private final int id = 0;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * No onBefore or onAfter call is made, unlike okhttputils, which calls both on the main thread
     * around the request.
     */
    public void execute(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Call call;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody rejects null; a null value goes out empty.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            Request request = new Request.Builder().url(url).post(form.build()).build();
            call = OkHttpUtils.getOkHttpClient().newCall(request);
        } catch (final IllegalArgumentException e) {
            // A malformed URL: reported like a failed call.
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                Exception error = null;
                Object result = null;
                try {
                    if (!response.isSuccessful()) {
                        error = new IOException("request failed, response code is: " + response.code());
                    } else {
                        result = callback.parseNetworkResponse(response, id);
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Exception fError = error;
                final Object fResult = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fError != null) {
                            callback.onError(call, fError, id);
                        } else {
                            callback.onResponse(fResult, id);
                        }
                    }
                });
            }
        });
    }
}
