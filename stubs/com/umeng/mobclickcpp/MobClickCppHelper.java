/*
 * Stand-in for Umeng's analytics for Cocos2d-x games (not shipped here): it only logs.
 */
package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
	private static final String TAG = "MobClickCppHelper";

	public static void loadLibrary() {
		Log.i(TAG, "loadLibrary");
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}
}
