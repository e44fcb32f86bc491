/*
 * Contract that HouseRecordAPI implements; the method returns nothing, so its HouseRecordModel
 * result reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.HouseRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface HouseRecordService {

    public void HouseRecordtionApi(Context context,SortedMap<String, String> params, CallBack<HouseRecordModel> callBacks);

}
