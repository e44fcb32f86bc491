package com.ixdabex.guazidirectbuy.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixdabex.guazidirectbuy.base.BaseOkHttpService;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.BaseResult;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Posts the params as a form and hands the reply to the callback as a BaseResponse whose info is
 * parsed as aClass. The callbacks run on the main thread.
 */
public class MyOkhttpUtils implements BaseOkHttpService {

    private static MyOkhttpUtils instance;
    private final Gson gson = new Gson();

    public static synchronized MyOkhttpUtils getInstance() {
        if (instance == null) {
            instance = new MyOkhttpUtils();
        }
        return instance;
    }

    @Override
    public void doPost(String url, Map<String, String> params, CallBack<? extends BaseResult> callBack, final Class aClass) {
        final CallBack cb = callBack;
        cb.onStart();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cb.onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResponse result;
                try {
                    JsonObject json = gson.fromJson(response, JsonObject.class);
                    if (json == null) {
                        cb.onFailure("empty reply");
                        return;
                    }
                    // An info that is not an object (null, "", a list) is left out, so code and
                    // msg still arrive with info null.
                    if (json.has("info") && !json.get("info").isJsonObject()) {
                        json.remove("info");
                    }
                    result = gson.fromJson(json, TypeToken.getParameterized(BaseResponse.class, aClass).getType());
                } catch (JsonParseException e) {
                    cb.onFailure(e.getMessage());
                    return;
                }
                cb.onSuccess(result);
            }
        });
    }
}
