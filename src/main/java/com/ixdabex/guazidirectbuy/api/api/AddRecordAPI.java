/*
 * Implements AddRecordService by posting the caller's sorted parameters to the house_add_record
 * action through the shared MyOkhttpUtils instance, with the reply handed to an AddRecordModel
 * callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.AddRecordService;
import com.ixdabex.guazidirectbuy.entity.AddRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class AddRecordAPI implements AddRecordService {
    @Override
    public void AddRecordtionApi(Context context, SortedMap<String, String> params, CallBack<AddRecordModel> callBacks) {
        // Nothing is inserted after the stored area value, so it must end exactly where the query
        // string starts.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=house_add_record", params, callBacks, AddRecordModel.class);
    }

}
