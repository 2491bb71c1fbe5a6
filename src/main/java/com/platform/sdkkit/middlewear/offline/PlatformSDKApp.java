/*
 * Application subclass whose onCreate registers the app with the payment SDK's SDKCore before any
 * activity starts; attachBaseContext only logs.
 */
package com.platform.sdkkit.middlewear.offline;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.uc.paysdk.SDKCore;

public class PlatformSDKApp extends Application {
    
    private static final String TAG = "PlatformSDKApp";
    
    
    @Override
    public void onCreate(){
        super.onCreate();
        Log.i(TAG,"onCreate");
        SDKCore.registerEnvironment(this);
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i(TAG,"attachBaseContext");
    }

}
