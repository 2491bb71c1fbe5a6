/*
 * Converts a proxied SDKKitResponse into one call on the game's PlatformCallBack, chosen by
 * callback type: 0 goes to initCallBack, 6 to payCallBack and 8 to exitGameCallBack, and other
 * types are only logged. setCallBackObj must be called first, because these branches call
 * platformCallBack without a null check.
 */
package com.platform.sdkkit.middlewear.offline;

import android.util.Log;

import com.platform.sdk.standard.beans.SDKKitResponse;

/**
 * 消息体分析器
 * 
 * 
 */
public class PluginHandler {

    private static final String TAG = "PluginHandler";
    private int cachePayProductId;
    private int cachePayProductNum;
    private String cachePayOrderId = "";
    private PlatformCallBack platformCallBack;

    

    protected void handleMessage(int status, int callType, SDKKitResponse response) {
        String retMessage;
        // A missing head gives a fixed message instead of the SDK's error text.
        if(response.getHead()==null){
            retMessage = "callback message is null";
        }else{
            retMessage = response.getHead().getErrorMsg();
        }
        StringBuilder stringBuilder = new StringBuilder();
        switch (callType) {
            case 0: {	    
                stringBuilder.append("initCallBack:");
                platformCallBack.initCallBack(status, retMessage);
                break;
            }
            case 6:{
               if (status == PlatformCallBack.STATUS_SUCCESS) {
                   // The order id and product id are cached only on success. A failed pay reports
                   // "" and 0 and leaves the cache untouched.
                   cachePayOrderId = (response.getBody()==null)?"": response.getBody().getPayKitOrderId();
                   if(response.getBody()==null){
                       System.out.println("body为空");
                   }
                   // Parses the body's product id string, so "10086" becomes 10086. Text that
                   // isn't numeric throws NumberFormatException.
                   cachePayProductId = (response.getBody()==null)?0: Integer.valueOf(response.getBody().getPayProductId());
                   platformCallBack.payCallBack(cachePayOrderId, cachePayProductId, status, retMessage);
               } else {
                   platformCallBack.payCallBack("", 0, status, retMessage);             
               }
               break;
            }
            case 8: {
                platformCallBack.exitGameCallBack( status,retMessage);
                break;
            }
            default:
                stringBuilder.append("Unknown CallBack:" + callType);
                stringBuilder.append(",");
        }
        // Only the init and default branches add a prefix. Pay and exit log just the status and
        // the message.
        Log.d(TAG, stringBuilder.append(" retStatus#" + status).append(",retMessage#" + retMessage).toString());
    }
    
    protected void setCallBackObj(PlatformCallBack callBackObj){
        this.platformCallBack = callBackObj;
    }
}
