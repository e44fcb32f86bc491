/*
 * Implements NewsDynamicService by posting the caller's sorted parameters to the house_news action
 * through the shared MyOkhttpUtils instance, with the reply handed to a NewsdynamicModel callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.NewsDynamicService;
import com.ixdabex.guazidirectbuy.entity.NewsdynamicModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class NewsDynamicAPI implements NewsDynamicService {
    @Override
    public void NewsDynamictionApi(Context context, SortedMap<String, String> params, CallBack<NewsdynamicModel> callBacks) {
        // Nothing is inserted after the stored area value, so it must end exactly where the query
        // string starts.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=house_news", params, callBacks, NewsdynamicModel.class);
    }

}
