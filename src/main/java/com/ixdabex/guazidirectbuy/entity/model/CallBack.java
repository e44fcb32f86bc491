/*
 * Receives a request's lifecycle: start, progress, a typed response on success, or an error
 * message on failure.
 */
package com.ixdabex.guazidirectbuy.entity.model;

public interface CallBack<T extends BaseResult> {
    public void onSuccess(BaseResponse<T> response);

    public void onFailure(String erroMsg);

    public void onStart();

    public void onProgress(float percent);

}
