/*
 * Plain mutable holder grouping a context, URL, body and data strings, a typed callback and a raw
 * Class; every field is public with no checks, and toString prints each one.
 */
package com.ixdabex.guazidirectbuy.entity.model.cache;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

public class CacheParams<T extends BaseResult> {
    public Context context;
    public String url;
    public String body;
    public String data;
    public CallBack<T> callBack;
    /**
     * Raw Class, so nothing ties it to T at compile time.
     */
    public Class clazz;

    @Override
    public String toString() {
        return "CacheParams{" +
                "context=" + context +
                ", url='" + url + '\'' +
                ", body='" + body + '\'' +
                ", data='" + data + '\'' +
                ", callBack=" + callBack +
                ", clazz=" + clazz +
                '}';
    }
}
