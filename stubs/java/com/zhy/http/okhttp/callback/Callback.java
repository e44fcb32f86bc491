// Stand-in for the okhttputils library (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Outcome of one request; onError and onResponse run on the main thread. */
public abstract class Callback<T> {

    /** Runs on OkHttp's thread and turns a successful response into the value for onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
