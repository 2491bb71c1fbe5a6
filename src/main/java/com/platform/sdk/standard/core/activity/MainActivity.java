/*
 * Demo screen that starts SDKKitCore with app credentials on creation, then forwards the pay and
 * exit buttons to it. The activity is its own ISDKKitCallBack, so results come back to onError and
 * onResponse. Responses are shown as JSON in a text view, and errors are only printed.
 */
package com.platform.sdk.standard.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.platform.sdk.standard.ISDKKitCallBack;
import com.platform.sdk.standard.beans.SDKKitResponse;
import com.platform.sdk.standard.core.SDKKitCore;
import com.solratia.foxrun.R;

public class MainActivity extends Activity implements ISDKKitCallBack {

	TextView tv_show;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tv_show = findViewById(R.id.tv_show);
		// 初始化参数
		Bundle b = new Bundle();
		b.putString("appId", "YOUR_APP_ID");
		b.putString("appKey", "YOUR_APP_KEY");

		// The activity is passed both as the context and as the callback, so every result of init,
		// pay and exit lands in the two methods below.
		SDKKitCore.getInstance().init(this, b, this);
	}

	// 支付按钮
	public void onPay(View v) {
		// 支付参数
		Bundle b = new Bundle();
		b.putString("appName", "Diamond");
		b.putInt("amount", 10);
		b.putInt("productid", 10086);
		b.putString("productName", "product_name_1");
		SDKKitCore.getInstance().pay(b, this);
	}

	// 退出按钮
	public void onExit(View v) {
		SDKKitCore.getInstance().exitGame(this, this);
	}

	@Override
	public void onError(SDKKitResponse response, int type) {

		System.out.println("收到了回调:错误");
	}

	@Override
	public void onResponse(final SDKKitResponse response, int type) {
		System.out.println("收到了回调:正确");
		// The switch has only a default branch, so every callback type is displayed the same way.
		switch (type) {

		default:
			// setText must run on the UI thread, and the SDK does not promise to call back on it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tv_show.setText(new Gson().toJson(response));
				}
			});
		}
	}
}
