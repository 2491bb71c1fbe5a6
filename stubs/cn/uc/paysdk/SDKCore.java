/*
 * Stand-in for the UC pay SDK, a billing service (not shipped here). pay answers with the order
 * made from the intent; no money moves, so every order is unpaid ("01") unless a test sets
 * another status.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {
	private static final String TAG = "SDKCore";
	private static final AtomicLong sOrders = new AtomicLong();
	private static Application sApplication;
	private static String sOrderStatus = "01";

	public static void registerEnvironment(Application application) {
		sApplication = application;
		Log.i(TAG, "registerEnvironment " + application.getClass().getName());
	}

	/** For tests only: the ORDER_STATUS that later orders answer with; null cancels them, status 0 and no data. */
	public static void setOrderStatus(String orderStatus) {
		sOrderStatus = orderStatus;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		long order = sOrders.incrementAndGet();
		JSONObject data = new JSONObject();
		data.put("CP_ORDER_ID", sApplication.getPackageName() + "." + order);
		data.put("TRADE_ID", "T" + System.currentTimeMillis() + order);
		data.put("PAY_MONEY", intent.getStringExtra("order_amount"));
		data.put("PAY_TYPE", "0");
		data.put("ORDER_STATUS", sOrderStatus);
		data.put("ORDER_FINISH_TIME", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
		data.put("PRO_NAME", intent.getStringExtra("product_name"));
		data.put("ATTACH_INFO", intent.getStringExtra("attach_info"));
		Log.i(TAG, "pay " + intent.getStringExtra("app_name") + ": " + data);
		listener.onSuccessful(sOrderStatus == null ? 0 : 1, new Response(Response.TYPE_ORDER, sOrderStatus == null ? null : data.toString()));
	}
}
