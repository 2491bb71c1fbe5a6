/*
 * Stand-in for the UC single-player game SDK (not shipped here). init checks app_id and app_key
 * and answers the listener kept under type 0, then hands the pay-init notice (type 100, with no
 * data) to the one under type 1; exit asks the player in a plain dialog; lifeCycle only logs.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	/** status of a confirmed exit */
	public static final int EXIT_CONFIRMED = 10;
	public static final int EXIT_CANCELLED = -1;
	public static final int INIT_SUCCESS = 0;
	public static final int INIT_FAILED = -1;
	private static final UCGameSdk sInstance = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<>();

	public static UCGameSdk defaultSdk() {
		return sInstance;
	}

	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	@SuppressWarnings("unchecked")
	public void init(Activity activity, Bundle params) {
		String appId = params.getString("app_id");
		String appKey = params.getString("app_key");
		String missing = TextUtils.isEmpty(appId) ? "app_id" : TextUtils.isEmpty(appKey) ? "app_key" : null;
		UCCallbackListener<String> initListener = (UCCallbackListener<String>) callbacks.get(0);
		if (initListener != null) {
			if (missing == null) {
				initListener.callback(INIT_SUCCESS, "app_id " + appId);
			} else {
				initListener.callback(INIT_FAILED, missing + " is missing");
			}
		}
		SDKCallbackListener payListener = (SDKCallbackListener) callbacks.get(1);
		if (payListener != null) {
			payListener.onSuccessful(missing == null ? 1 : 0, new Response(Response.TYPE_PAY_INIT, null));
		}
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle state) {
		Log.i(TAG, "lifeCycle " + state);
	}

	public void exit(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.callback(EXIT_CONFIRMED, "exit"))
				.setNegativeButton("取消", (dialog, which) -> listener.callback(EXIT_CANCELLED, "cancel"))
				.create().show();
	}
}
