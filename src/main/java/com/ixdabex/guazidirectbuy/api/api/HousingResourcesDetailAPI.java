/*
 * Implements HousingResourcesDetailService by posting the caller's sorted parameters to the
 * sell_house_detail action through the shared MyOkhttpUtils instance, with the reply handed to a
 * HousingResourcesDetailModel callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.HousingResourcesDetailService;
import com.ixdabex.guazidirectbuy.entity.HousingResourcesDetailModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class HousingResourcesDetailAPI implements HousingResourcesDetailService {
    @Override
    public void HousingResourcesDetailtionApi(Context context, SortedMap<String, String> params, CallBack<HousingResourcesDetailModel> callBacks) {
        // The URL is the stored area value followed at once by the query string, so that value
        // must end where the query begins.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=sell_house_detail", params, callBacks, HousingResourcesDetailModel.class);
    }

}
