/*
 * Implements HousingSaleService by posting the caller's sorted parameters to the sell_house_list
 * action through the shared MyOkhttpUtils instance, with the reply handed to a HousingSaleModel
 * callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.HousingSaleService;
import com.ixdabex.guazidirectbuy.entity.HousingSaleModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class HousingSaleAPI implements HousingSaleService {
    @Override
    public void HousingSaletionApi(Context context, SortedMap<String, String> params, CallBack<HousingSaleModel> callBacks) {
        // The stored area value is joined directly to the query string, so it must already end
        // where the query begins.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=sell_house_list", params, callBacks, HousingSaleModel.class);
    }

}
