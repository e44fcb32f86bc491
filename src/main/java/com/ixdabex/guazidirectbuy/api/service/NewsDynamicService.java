/*
 * Contract that NewsDynamicAPI implements; the method returns nothing, so its NewsdynamicModel
 * result reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.NewsdynamicModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface NewsDynamicService {

    public void NewsDynamictionApi(Context context, SortedMap<String, String> params, CallBack<NewsdynamicModel> callBacks);

}
