/*
 * Connects the ISDKKitCore interface to the UCGameSdk and SDKCore libraries. init stores the
 * activity and callback, registers the SDK listeners and starts the SDK, while pay, exitGame and
 * the lifecycle methods forward to those SDKs. Every result reaches the caller through
 * handleCallback, which wraps a status of 1 or -1 and a message in an SDKKitResponse and passes it
 * on with a flag: 0 for init, 6 for pay, 8 for exit. The amount-to-product map links a pay request
 * to its later success report, because that report carries only the money paid. init must run
 * before the other calls, since they use the activity and callback it stores.
 */
package com.platform.sdk.standard.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.platform.sdk.standard.ISDKKitCallBack;
import com.platform.sdk.standard.ISDKKitCore;
import com.platform.sdk.standard.beans.ResponseBody;
import com.platform.sdk.standard.beans.ResponseHead;
import com.platform.sdk.standard.beans.SDKKitResponse;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SDKKitCore implements ISDKKitCore {
	public final static String TAG = "Tobin";
	private Activity mActivity;
	private ISDKKitCallBack sdkCallBack;
	/**
	 * Maps a pay amount, in the units sent as order_amount, to the product id requested for it.
	 * pay fills the map and the success paths read it back, so two products with the same price
	 * share one entry and the later request wins.
	 */
	HashMap<Float, Integer> map = new HashMap<>();
	private static SDKKitCore sInstance;

	/**
	 * The single instance is created on the first call; the private constructor keeps other
	 * classes from making more.
	 */
	public static SDKKitCore getInstance() {
		if (sInstance == null) {
			sInstance = new SDKKitCore();
		}
		return sInstance;
	}

	private SDKKitCore() {

	}

	@Override
	public void appAttachBaseContext(Context context, Bundle pluginInitInfo) {

	}

	@Override
	public void appOnCreate(Context context, Bundle pluginInitInfo) {

	}

	@Override
	public void appOnTerminate(Context context, Bundle pluginInitInfo) {

	}

	@Override
	public void exitGame(Activity activity, ISDKKitCallBack sdkKitCallBack) {
		// Uses the stored activity rather than the one passed in, and reports through the callback
		// kept by init, so without init the result is dropped. Status 10 counts as success and any
		// other status as failure, both with flag 8.
		UCGameSdk.defaultSdk().exit(mActivity,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int statuscode, String data) {
						if (10 == statuscode) {
							handleCallback(true, "退出游戏成功",
									8);
						} else {
							handleCallback(false, "退出游戏失败",
									8);

						}
					}
				});
	}

	/**
	 * Builds a head-only response with status 1 on success and -1 on failure. When init has stored
	 * no callback, the result is dropped without notice.
	 */
	void handleCallback(boolean isSuccess, String headMsg,
			int responseFlag) {
		if (sdkCallBack != null) {
			SDKKitResponse response = new SDKKitResponse();
			ResponseHead head = new ResponseHead();
			response.setHead(head);
			head.setStatus(isSuccess ? 1
					: -1);
			head.setErrorMsg(headMsg);
			sdkCallBack.onResponse(response, responseFlag);
		}
	}

	/**
	 * Same as the three-argument form but also attaches a body, which successful payments use to
	 * carry the product id.
	 */
	void handleCallback(boolean isSuccess, String headMsg,
			int responseFlag, ResponseBody body) {
		if (sdkCallBack != null) {
			SDKKitResponse response = new SDKKitResponse();
			ResponseHead head = new ResponseHead();
			head.setStatus(isSuccess ? 1
					: -1);
			head.setErrorMsg(headMsg);
			response.setHead(head);
			response.setBody(body);
			sdkCallBack.onResponse(response, responseFlag);
		}
	}

	@Override
	public void init(Activity activity, Bundle pluginInitInfo,
			ISDKKitCallBack sdkKitCallBack) {
		// setContext runs first so that mActivity already holds this activity when LIFE_ON_CREATE
		// is sent below. A null activity makes it throw before anything else happens.
		setContext(activity);
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_CREATE);
		mActivity = activity;
		// Every later result, including those of pay and exitGame, goes to this callback rather
		// than to the one passed to those methods.
		this.sdkCallBack = sdkKitCallBack;
		// The listeners are registered before the SDK's init call further down.
		initCallback();
		// 创建参数对象
		Bundle myBundle = new Bundle();
		// The plugin bundle's appId and appKey are copied under the key names given to the SDK
		// init. A missing entry is put as null.
		myBundle.putString("app_id",
				pluginInitInfo.getString("appId"));
		myBundle.putString("app_key",
				pluginInitInfo.getString("appKey"));
		UCGameSdk.defaultSdk().init(activity, myBundle);
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_START);

	}

	private void initCallback() {
		// Slot 0 receives the init result: status 0 reports success with flag 0 and the SDK
		// message, and every other status reports failure.
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

			@Override
			public void callback(int statuscode, String msg) {
				switch (statuscode) {
				case 0:
					Log.i(TAG, "初始化成功:" + msg);
					handleCallback(true, "初始化成功:" + msg, 0);
					break;
				default:
					if (TextUtils.isEmpty(msg)) {
					}
					handleCallback(false, "初始化失败", 0);
					break;
				}
			}
		});
		// Slot 1 receives pay events. Type 100 is only logged, type 101 carries an order that is
		// turned into a pay result with flag 6, and other types are ignored.
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {
			@Override
			public void onSuccessful(int statusCode, Response response) {// 返回成功
				JSONObject jsonObject;
				if (response.getData() != null) {
					try {
						jsonObject = new JSONObject(response.getData());
						System.out.println("支付回调：\n状态码：" + statusCode + "\n数据"
								+ jsonObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (response.getType() == 100) {
					System.out.println("支付初始化：" + statusCode);
				} else if (response.getType() == 101) {
					System.out.println("支付历史订单处理：" + statusCode);
					response.setMessage("00"); // 返回码
					// With status 1 the order fields are parsed and ORDER_STATUS decides the
					// result; any value other than 00, 01 or 99 sends no callback. Any other
					// status reports failure. Unlike the listener in pay, a success here carries
					// no body.
					if (statusCode == 1) {
						try {
							// Empty or missing data sends no callback at all. A missing required
							// field throws JSONException, which is only printed, so no callback is
							// sent either.
							if (!TextUtils.isEmpty(response.getData())) {
								JSONObject data = new JSONObject(response
										.getData());
								@SuppressWarnings("unused")
								String cpOrderId = data.getString("CP_ORDER_ID");
								@SuppressWarnings("unused")
								String tradeId = data.getString("TRADE_ID");
								@SuppressWarnings("unused")
								String payMoney = data.getString("PAY_MONEY");
								@SuppressWarnings("unused")
								String payType = data.getString("PAY_TYPE");
								String orderStatus = data
										.getString("ORDER_STATUS");
								// 支付状态: 00代表支付成功,01代表支付失败,99代表支付退款
								@SuppressWarnings("unused")
								String orderFinishTime = data
										.getString("ORDER_FINISH_TIME");
								@SuppressWarnings("unused")
								String proName = data.getString("PRO_NAME");
								@SuppressWarnings("unused")
								String extInfo = data.optString("EXT_INFO");
								@SuppressWarnings("unused")
								String attachInfo = data
										.optString("ATTACH_INFO");
								System.out.println("支付返回信息：" + data.toString());

								if (orderStatus.equals("00")) {
									handleCallback(true, "支付成功",
											6);
								} else if (orderStatus.equals("01")) {
									handleCallback(false, "支付失败",
											6);
								} else if (orderStatus.equals("99")) {
									handleCallback(false, "支付退款",
											6);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						handleCallback(false, "支付失败", 6);
					}

				}
			}

			@Override
			public void onErrorResponse(SDKError error) {
				String str = error.getMessage();
				if (TextUtils.isEmpty(str)) {
				}
			}
		});
	}

	@Override
	public void login(Bundle bundle, ISDKKitCallBack sdkKitCallBack) {

	}

	@Override
	public void logout(Bundle bundle, ISDKKitCallBack sdkKitCallBack) {

	}

	@Override
	public void pay(Bundle payInfo, final ISDKKitCallBack sdkKitCallBack) {
		// The amount arrives as an int in hundredths and is divided as a float: for example, 600
		// becomes 6.0 and is sent as the string 6.0. A missing key reads as 0.
		final float amount = payInfo.getInt("amount") / 100f;
		final int productId = payInfo.getInt("productid");
		map.put(amount, productId);
		System.out.println("支付金额：" + amount);

		Intent data = new Intent();
		// 应用名称
		data.putExtra("app_name",
				payInfo.getString("appName")); 
		// 定单金额 单位:元
		data.putExtra("order_amount", amount+""); 
		// 产品名称
		data.putExtra("product_name", payInfo.getString("productName")); 
		// 发行商自定义信息
		data.putExtra("attach_info", "info"); 

		getPaycode(mActivity.getApplicationContext());
		try {
			// Only the SDKCore.pay call itself is inside this try; exceptions raised later inside
			// the listener are not caught by it.
			SDKCore.pay(mActivity, data, new SDKCallbackListener() {

				@Override
				public void onSuccessful(int statusCode, Response response) {//返回成功
					JSONObject jsonObject;
					if (response.getData() != null) {
						try {
							jsonObject = new JSONObject(response.getData());
							System.out.println("真支付回调：\n状态码："+statusCode +"\n数据"+ jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Only type 101 is handled. With status 1 the order fields are parsed; any
					// other status reports failure.
					if (response.getType() == 101) {
						response.setMessage("00"); //返回码
						if(statusCode == 1){
							try {
								if (response.getData()!=null){
									JSONObject data = new JSONObject(response.getData());
									@SuppressWarnings("unused")
									String cpOrderId = data.getString("CP_ORDER_ID");
									@SuppressWarnings("unused")
									String tradeId = data.getString("TRADE_ID");
									String payMoney = data.getString("PAY_MONEY");
									@SuppressWarnings("unused")
									String payType = data.getString("PAY_TYPE");
									String orderStatus = data.getString("ORDER_STATUS");	//支付状态: 00代表支付成功,01代表支付失败,99代表支付退款
									@SuppressWarnings("unused")
									String orderFinishTime = data.getString("ORDER_FINISH_TIME");
									@SuppressWarnings("unused")
									String proName = data.getString("PRO_NAME");
									@SuppressWarnings("unused")
									String extInfo = data.optString("EXT_INFO");
									@SuppressWarnings("unused")
									String attachInfo = data.optString("ATTACH_INFO");
									System.out.println("支付返回信息：" + data.toString());

									if (orderStatus.equals("00")){
										ResponseBody body = new ResponseBody();
										body.setPayKitOrderId("");
										// PAY_MONEY is parsed back into a Float to find the
										// product id that pay stored: for example, 6.00 gives 6.0
										// and matches a request of 600. An amount not in the map
										// puts the text null in the body. A non-numeric value
										// throws NumberFormatException, which the JSONException
										// catch below does not handle.
										body.setPayProductId("" + map.get(Float.valueOf(payMoney)));
										handleCallback(true, "支付成功", 6, body);
									}else if(orderStatus.equals("01")){
										handleCallback(false, "支付失败", 6);
									}else if(orderStatus.equals("99")){
										handleCallback(false, "支付退款", 6);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}else{
							handleCallback(false, "支付失败", 6);
						}
					}
				}
				
				@Override
				public void onErrorResponse(SDKError error) {
					String str = error.getMessage();
					handleCallback(false, "支付失败:"+str, 6);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses mccmnc as an int and maps the listed values into groups 0, 1 or 2; for example, 46001
	 * gives 1 and 46011 gives 2. Unparsable input, such as the empty string from getOperator,
	 * leaves m at 0, which falls to default and also returns 0, so it cannot be told apart from
	 * the first group.
	 */
	public static int getOperatorByMnc(String mccmnc) {
		int m = 0;
		try {
			m = Integer.parseInt(mccmnc);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Log.i(TAG, "mccmnc = " + mccmnc);
		}
		int operator = 0;
		switch (m) {
		case 46000:
		case 46002:
		case 46007:
		case 46020:
			operator = 0;
			break;
		case 46001:
		case 46006:
			operator = 1;
			break;
		case 46003:
		case 46005:
		case 46011:
			operator = 2;
			break;
		default:
			break;
		}
		return operator;
	}

	/**
	 * Picks a code string for the operator group. Group 0 chooses one of two codes with equal
	 * odds, since nextInt(2) yields 0 or 1. The default branch, which would return the empty
	 * string, is never reached, because getOperatorByMnc returns only 0 to 2.
	 */
	private static String getPaycode(Context ctx) {
		String paycode = "";
		int operator = getOperatorByMnc(getOperator(ctx));
		switch (operator) {
		case 0:
			Random random=new Random();
			int i=random.nextInt(2);
			if(i>0){
				System.out.println("mm");
				paycode = "30000897356904";
			}else{
				System.out.println("基地");
				paycode = "002";
			}

			break;
		case 1:
			paycode = "004";
			break;
		case 2:
			paycode = "5245217";
			break;
		default:

			break;
		}

		return paycode;
	}

	/**
	 * Check the SIM state.
	 * 
	 * @return true if the SIM is ready
	 */
	public static boolean getSimState(Context ctx) {
		// Returns true only for SIM_STATE_READY, so an absent, locked or unknown SIM gives false.
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Returns the SIM operator string only when the SIM is ready, otherwise the empty string,
	 * which getOperatorByMnc maps to group 0.
	 */
	public static String getOperator(Context ctx) {
		String type = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telephonyManager.getSimOperator();
			if (operator != null) {
				type = operator;
			}
		}
		return type;
	}

	@Override
	public void userCenter(Bundle userInfo, ISDKKitCallBack sdkKitCallBack) {

	}

	@Override
	public void switchAccount(Bundle userInfo, ISDKKitCallBack sdkKitCallBack) {

	}

	@Override
	public void setContext(Context context) {
		// Anything other than an Activity, including null, is rejected with a RuntimeException,
		// and mActivity keeps its old value.
		if (!(context instanceof Activity)) {
			throw new RuntimeException("param context must be activity");
		}
		mActivity = (Activity) context;

	}

	@Override
	public void onNewIntent(Intent intent) {
		// This and the following lifecycle methods forward the matching event to the game SDK with
		// the stored activity, so they need init or setContext to have run first.
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_NEW_INTENT);

	}

	@Override
	public void onPause() {
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public void onResume() {
		// Each resume sends a restart event and then a resume event, so the SDK sees a restart
		// even on the first resume after create.
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_RESTART);
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_RESUME);	
	}

	@Override
	public void onSaveInstanceState(Bundle outState, ISDKKitCallBack sdkKitCallBack) {

	}

	@Override
	public void onDestroy() {
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_DESTROY);

	}

	@Override
	public void onStop() {
		UCGameSdk.defaultSdk().lifeCycle(mActivity,
				ActivityLifeCycle.LIFE_ON_STOP);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void getOrderInfo(Bundle orderInfo, ISDKKitCallBack sdkKitCallBack) {

	}

}
