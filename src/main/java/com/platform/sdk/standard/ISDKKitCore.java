/*
 * Declares what a channel SDK core must provide: three hooks for the Application's attach, create
 * and terminate steps, and user operations (init, login, logout, pay, exit, user centre, account
 * switch, order lookup) that report through an ISDKKitCallBack. It also declares relays for the
 * Activity life cycle. Every operation takes its inputs as a Bundle, so wrong or missing keys
 * surface only at run time, through the callback.
 */
package com.platform.sdk.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道SDK核心接口
 */
public interface ISDKKitCore {

	public void appAttachBaseContext(Context context, Bundle pluginInitInfo);

	public void appOnCreate(Context context, Bundle pluginInitInfo);

	public void appOnTerminate(Context context, Bundle pluginInitInfo);

	public void init(Activity activity, Bundle pluginInitInfo, ISDKKitCallBack sdkKitCallBack);

	public void login(Bundle bundle, ISDKKitCallBack sdkKitCallBack);

	public void logout(Bundle bundle, ISDKKitCallBack sdkKitCallBack);

	public void pay(Bundle payInfo, ISDKKitCallBack sdkKitCallBack);

	public void exitGame(Activity activity, ISDKKitCallBack sdkKitCallBack);

	public void userCenter(Bundle userInfo, ISDKKitCallBack sdkKitCallBack);

	public void switchAccount(Bundle userInfo, ISDKKitCallBack sdkKitCallBack);

	public void getOrderInfo(Bundle orderInfo, ISDKKitCallBack sdkKitCallBack);

	public void setContext(Context context);

	public void onNewIntent(Intent intent);

	public void onPause();

	public void onResume();

	public void onStop();

	public void onDestroy();

	/**
	 * Unlike the other life-cycle relays, this one takes a callback, so an implementation can
	 * answer while state is being saved.
	 */
	public void onSaveInstanceState(Bundle outState, ISDKKitCallBack sdkKitCallBack);

	public void onConfigurationChanged(Configuration newConfig);
}
