/*
 * Contract that AddRecordAPI implements; the method returns nothing, so its AddRecordModel result
 * reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.AddRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface AddRecordService {

    public void AddRecordtionApi(Context context,SortedMap<String, String> params, CallBack<AddRecordModel> callBacks);

}
