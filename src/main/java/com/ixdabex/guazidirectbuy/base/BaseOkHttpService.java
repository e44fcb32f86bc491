/*
 * Declares a POST call taking a URL, a parameter map, a callback bound to a BaseResult subtype and
 * a raw Class for the expected model.
 */
package com.ixdabex.guazidirectbuy.base;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.Map;

/**
 * description: Service基类
 */

public interface BaseOkHttpService {

    void doPost(String url, Map<String, String> params, CallBack<? extends BaseResult> callBack,Class aClass);

}
