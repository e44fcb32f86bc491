/*
 * Contract that HousingResourcesDetailAPI implements; the method returns nothing, so its
 * HousingResourcesDetailModel result reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.HousingResourcesDetailModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface HousingResourcesDetailService {

    public void HousingResourcesDetailtionApi(Context context,SortedMap<String, String> params, CallBack<HousingResourcesDetailModel> callBacks);

}
