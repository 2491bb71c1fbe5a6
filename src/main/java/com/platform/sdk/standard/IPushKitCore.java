package com.platform.sdk.standard;

import android.app.Activity;
import android.os.Bundle;

/**
 * 
 * push sdk invoke to setup data and bind module into this.
 *
 */
public interface IPushKitCore {
	
	/**
	 * init sdk to init data
	 * @param activity
	 * @param bundle
	 * @param callBack
	 */
	public void initPush(Activity activity, Bundle bundle, ISDKKitCallBack callBack);
	/**
	 * start to push surface
	 * @param activity
	 * @param callBack
	 */
	public void startWork(Activity activity, ISDKKitCallBack callBack);
}
