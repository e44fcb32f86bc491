/*
 * Implements VerificationCodeService by posting the caller's sorted parameters to the send_code
 * action through the shared MyOkhttpUtils instance, with the reply handed to a
 * VerificationCodeModel callback.
 */
package com.ixdabex.guazidirectbuy.api.api;

import android.content.Context;

import com.ixdabex.guazidirectbuy.api.service.VerificationCodeService;
import com.ixdabex.guazidirectbuy.entity.VerificationCodeModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import java.util.SortedMap;

public class VerificationCodeAPI implements VerificationCodeService {
    @Override
    public void VerificationCodetionApi(Context context, SortedMap<String, String> params, CallBack<VerificationCodeModel> callBacks) {
        // The URL is the stored area value followed at once by the query string, so that value
        // must end where the query begins.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(context, "area", "") +
                "g=App&m=Port&a=send_code", params, callBacks, VerificationCodeModel.class);
    }

}
