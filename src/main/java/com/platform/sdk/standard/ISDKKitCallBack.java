/*
 * Receives the outcome of an SDK call, as a response or an error, each tagged with an int action
 * code.
 */
package com.platform.sdk.standard;

import com.platform.sdk.standard.beans.SDKKitResponse;

/**
 * @description 通用接口
 */
public interface ISDKKitCallBack {

    public void onResponse(SDKKitResponse result, int action);

    public void onError(SDKKitResponse err, int action);

}
