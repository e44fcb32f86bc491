/*
 * Implements HouseRecordService by posting the caller's sorted parameters to the show_house_record
 * action through the shared MyOkhttpUtils instance, with the reply handed to a HouseRecordModel
 * callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.HouseRecordService;
import com.ixdabex.guazidirectbuy.entity.HouseRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class HouseRecordAPI implements HouseRecordService {
    @Override
    public void HouseRecordtionApi(Context context, SortedMap<String, String> params, CallBack<HouseRecordModel> callBacks) {
        // The stored area value is joined directly to the query string, so it must already end
        // where the query begins.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=show_house_record", params, callBacks, HouseRecordModel.class);
    }

}
