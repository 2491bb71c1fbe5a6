/*
 * Facade over SDKKitCore that reaches it only through reflection: a static initializer resolves
 * the class, its singleton and eight methods once, and each public method forwards to them. init
 * must run first, because it stores the game's PlatformCallBack in the shared PluginHandler and
 * creates the SDKPropertyReader that pay also reads. Both init and pay overwrite bundle entries
 * with values from the properties file. Every SDKKitCore result returns through one proxy
 * ISDKKitCallBack, which turns the head status into STATUS_SUCCESS or STATUS_FAIL and hands it to
 * PluginHandler. Reflection exceptions are printed rather than rethrown.
 */
package com.platform.sdkkit.middlewear.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.platform.sdk.standard.ISDKKitCallBack;
import com.platform.sdk.standard.beans.SDKKitResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 内部SDKKitCore中转代理
 * 
 */
public class PlatformSDKCore {

    private static final String TAG = "PlatformSDKCore";

    /**
     * Resolved by name in the static block. If the class is absent, ClassNotFoundException is
     * printed and all the Method fields and sinvoker stay null.
     */
    static final String CLASSNAME = "com.platform.sdk.standard.core.SDKKitCore";

    /**
     * Set once by the static block. An exception at any lookup step skips the remaining ones,
     * leaving later fields null.
     */
    static Method sInitMethod;
    static Method sPayMethod;
    static Method sExitMethod;
    static Method sOnResumeMethod;
    static Method sOnPauseMethod;
    static Method sOnStopMethod;
    static Method sOnDestroyMethod;
    static Method sOnNewIntentMethod;

    /**
     * SDKKitCore singleton returned by getInstance. Every reflected instance method is invoked on
     * it.
     */
    static Object sinvoker;

    private Activity mActivity;

    static {
        Class<?> clazz;
        try {
            clazz = Class.forName(CLASSNAME);
            sInitMethod = clazz.getDeclaredMethod("init", Activity.class, Bundle.class,
                    ISDKKitCallBack.class);
            sPayMethod = clazz.getDeclaredMethod("pay", Bundle.class, ISDKKitCallBack.class);
            sExitMethod = clazz.getDeclaredMethod("exitGame", Activity.class, ISDKKitCallBack.class);
            sOnResumeMethod = clazz.getDeclaredMethod("onResume");
            sOnPauseMethod = clazz.getDeclaredMethod("onPause");
            sOnStopMethod = clazz.getDeclaredMethod("onStop");
            sOnDestroyMethod = clazz.getDeclaredMethod("onDestroy");
            sOnNewIntentMethod = clazz.getDeclaredMethod("onNewIntent", Intent.class);
            // getDeclaredMethod also finds non-public methods, and setAccessible lets invoke call
            // them anyway.
            sInitMethod.setAccessible(true);
            sPayMethod.setAccessible(true);
            sExitMethod.setAccessible(true);
            sOnResumeMethod.setAccessible(true);
            sOnPauseMethod.setAccessible(true);
            sOnStopMethod.setAccessible(true);
            sOnDestroyMethod.setAccessible(true);
            sOnNewIntentMethod.setAccessible(true);
            // getInstance is static, so it is invoked with a null receiver.
            Method method = clazz.getDeclaredMethod("getInstance");
            sinvoker = method.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned only in init, which is why pay needs init to have run first.
     */
    private SDKPropertyReader reader;


    /**
     * Static initializers run in source order, so the reflection lookup above has already finished
     * when this instance is created.
     */
    private static PlatformSDKCore sInstance = new PlatformSDKCore();

    public static PlatformSDKCore getInstance() {
        return sInstance;
    }

    /**
     * One handler shared by all calls. It holds the game's callback from init and the cached pay
     * result.
     */
    private static PluginHandler mHandler = new PluginHandler();

    // ===========================================================
    // 协议所需参数
    // ===========================================================

    private static ISDKKitCallBack sdkProxyCallBack = new ISDKKitCallBack() {

        // Every error is reported as STATUS_FAIL whatever its head status. The status and message
        // feed only the log, which shows "null" when the head is missing.
        @Override
        public void onError(SDKKitResponse response, int arg1) {
            String retCode ;
            if(response.getHead() == null){
                retCode = "null";
            }else{
                retCode = String.valueOf(response.getHead().getStatus());
            }
            String retMsg = response.getHead() == null ? "null" : response.getHead().getErrorMsg();
            mHandler.handleMessage(PlatformCallBack.STATUS_FAIL, arg1, response);
            Log.i(TAG, "onError#" + arg1 + ",arg0:" + retCode + "," + retMsg);
        }

        @Override
        public void onResponse(SDKKitResponse response, int arg1) {
            String retCode = response.getHead() == null ? "null" : String.valueOf(response.getHead().getStatus());
            String retMsg = response.getHead() == null ? "null" : response.getHead().getErrorMsg();
            // Only head status 1 counts as success; 0, every other value and no head become STATUS_FAIL.
            int status = response.getHead() != null && response.getHead().getStatus() == 1?PlatformCallBack.STATUS_SUCCESS:PlatformCallBack.STATUS_FAIL;
            // arg1 is the callback type that PluginHandler switches on: 0 for init, 6 for pay and
            // 8 for exit.
            mHandler.handleMessage(status, arg1, response);
            Log.i(TAG, "onResponse#" + arg1 + ",arg0:" +retCode + "," + retMsg);
        }
    };


    /**
     * Hands the activity and the proxy callback to SDKKitCore.exitGame, so the result reaches the
     * game only through PluginHandler.
     */
    public void exitGame(Activity activity) {
        try {
            Log.i(TAG, "call " + "exitGame");
            // The IllegalArgumentException is caught and printed just below, so a null activity
            // only produces a stack trace.
            if (activity == null)
                throw new IllegalArgumentException("The action "
                        + " argument is null");
            sExitMethod.invoke(sinvoker, activity, sdkProxyCallBack);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void init(Activity activity, Bundle bundle, PlatformCallBack callBackObj) {
        try {
            // The handler must hold the game's callback before SDKKitCore can answer, because
            // PluginHandler calls it without a null check.
            mActivity = activity;
            mHandler.setCallBackObj(callBackObj);
            // getInstance keeps the first reader it creates, so a later init with another activity
            // reuses the properties loaded the first time.
            reader = SDKPropertyReader.getInstance(mActivity);
            String p = reader.getParameter("initAmount");
            // Splits on '|', so "6|12|30" gives {"6","12","30"}. getParameter returns "" for a
            // missing key, and the isEmpty test turns that into null.
            String[] initAmount = (p == null || p.isEmpty()) ? null : p.split("\\|");
            bundle.putStringArray("initAmount", initAmount);
            // These puts overwrite any caller values under the same keys. A missing property
            // becomes an empty string, not an absent key.
            bundle.putString("appId", reader.getParameter("appId"));
            bundle.putString("appKey", reader.getParameter("appKey"));
            bundle.putString("appSecret", reader.getParameter("appSecret"));
            bundle.putString("channelId",reader.getParameter("channelId"));
            bundle.putString("debugMode",reader.getParameter("debugMode"));
            bundle.putString("gameId",reader.getParameter("gameId"));
            bundle.putString("gameName",reader.getParameter("gameName"));
            bundle.putString("gameType",reader.getParameter("gameType"));
            bundle.putString("packageId",reader.getParameter("packageId"));
            bundle.putString("privateKeyTool",reader.getParameter("privateKeyTool"));
            bundle.putString("publicKeyChannel",reader.getParameter("publicKeyChannel"));
            bundle.putString("screen_oriention",reader.getParameter("screen_oriention"));
            bundle.putString("serverId",reader.getParameter("serverId"));
            bundle.putString("toolbar",reader.getParameter("toolbar"));
            bundle.putString("initWay",reader.getParameter("initWay"));
            bundle.putString("merchantId",reader.getParameter("merchantId"));
            // Here the bundle keys differ from the property names: init_extInfo becomes extInfo,
            // init_extInfo1 becomes extInfo2, and init_extInfo2 becomes extInfo3.
            bundle.putString("extInfo",reader.getParameter("init_extInfo"));
            bundle.putString("extInfo2",reader.getParameter("init_extInfo1"));
            bundle.putString("extInfo3",reader.getParameter("init_extInfo2"));
            // only the keys are logged, the values contain secrets
            Log.i(TAG, "call "+"init"+":"+bundle.keySet());
            sInitMethod.invoke(sinvoker, activity, bundle, sdkProxyCallBack);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lifecycle forwarders pass no callback; like the others below, this one only logs and prints
     * reflection failures.
     */
    public void onDestroy() {
        try {
            Log.i(TAG, "onDestroy");
            sOnDestroyMethod.invoke(sinvoker);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void onNewIntent(Intent intent) {
        try {
            Log.i(TAG, "onNewIntent");
            sOnNewIntentMethod.invoke(sinvoker, intent);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        try {
            Log.i(TAG, "onPause");
            sOnPauseMethod.invoke(sinvoker);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        try {
            Log.i(TAG, "onResume");
            sOnResumeMethod.invoke(sinvoker);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void onStop() {
        try {
            Log.i(TAG, "onStop");
            sOnStopMethod.invoke(sinvoker);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the product fields. reader stays null until init has run.
     */
    public void pay(Activity activity, Bundle bundle) {
        try {
            System.out.println("budnle:"+bundle.toString());
            bundle.putString("payWay",reader.getParameter("payWay"));
            // The payRate property is sent under the key rate.
            bundle.putString("rate", reader.getParameter("payRate"));
            bundle.putString("publickey",reader.getParameter("publickey"));
            bundle.putString("privatekey", reader.getParameter("privatekey"));
            bundle.putString("notifyUri", reader.getParameter("notifyUri"));
            bundle.putString("appName", reader.getParameter("appName"));
            bundle.putString("coinname", reader.getParameter("coinname"));
            // grade is always the constant "1".
            bundle.putString("grade","1");
            bundle.putString("extInfo2",reader.getParameter("pay_extInfo2"));
            bundle.putString("extInfo3",reader.getParameter("pay_extInfo3"));
            // This key keeps its pay_ prefix, unlike extInfo2 and extInfo3 above.
            bundle.putString("pay_extInfo4",reader.getParameter("pay_extInfo4"));
            // Replaces the int product_num with its string form. getInt returns 0 when the key is
            // missing, so an absent count is sent as "0".
            bundle.putString("product_num",String.valueOf(bundle.getInt("product_num")));
            // only the keys are logged, the values contain secrets
            Log.i(TAG, "call "+"pay"+":"+bundle.keySet());
            sPayMethod.invoke(sinvoker, bundle, sdkProxyCallBack);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
