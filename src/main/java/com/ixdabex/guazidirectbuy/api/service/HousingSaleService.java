/*
 * Contract that HousingSaleAPI implements; the method returns nothing, so its HousingSaleModel
 * result reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.HousingSaleModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface HousingSaleService {

    public void HousingSaletionApi(Context context, SortedMap<String, String> params, CallBack<HousingSaleModel> callBacks);

}
