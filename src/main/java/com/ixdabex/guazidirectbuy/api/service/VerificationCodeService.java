/*
 * Contract that VerificationCodeAPI implements; the method returns nothing, so its
 * VerificationCodeModel result reaches the caller through the supplied callback.
 */
package com.ixdabex.guazidirectbuy.api.service;

import android.content.Context;

import com.ixdabex.guazidirectbuy.entity.VerificationCodeModel;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;

import java.util.SortedMap;

public interface VerificationCodeService {

    public void VerificationCodetionApi(Context context,SortedMap<String, String> params, CallBack<VerificationCodeModel> callBacks);

}
