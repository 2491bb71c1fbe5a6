/*
 * Tests how PluginHandler turns an SDKKitResponse into PlatformCallBack calls, chosen by the call
 * type passed to handleMessage, and how SDKPropertyReader looks values up. The instance
 * initializer registers a recording callback, so calls lists every routed call in order.
 */
package com.platform.sdkkit.middlewear.offline;

import static org.junit.Assert.assertEquals;

import com.platform.sdk.standard.beans.ResponseBody;
import com.platform.sdk.standard.beans.ResponseHead;
import com.platform.sdk.standard.beans.SDKKitResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
	private final List<String> calls = new ArrayList<>();
	private final PluginHandler handler = new PluginHandler();

	{
		// JUnit makes a new instance per test, so every test starts with an empty calls list and a
		// handler of its own.
		handler.setCallBackObj(new PlatformCallBack() {
			@Override
			public void initCallBack(int result, String msg) {
				calls.add("init " + result + " " + msg);
			}

			@Override
			public void exitGameCallBack(int result, String msg) {
				calls.add("exit " + result + " " + msg);
			}

			@Override
			public void payCallBack(String payOrderId, int productId, int result, String msg) {
				calls.add("pay " + payOrderId + " " + productId + " " + result + " " + msg);
			}
		});
	}

	/**
	 * The head status stays at 0 and the order id is fixed; handleMessage's first argument
	 * supplies the status seen in the callback.
	 */
	private static SDKKitResponse response(String msg, String productId) {
		SDKKitResponse response = new SDKKitResponse();
		ResponseHead head = new ResponseHead();
		head.setErrorMsg(msg);
		response.setHead(head);
		ResponseBody body = new ResponseBody();
		body.setPayKitOrderId("order7");
		body.setPayProductId(productId);
		response.setBody(body);
		return response;
	}

	@Test
	public void routesByCallType() {
		// Type 0 routes to init, 6 to pay and 8 to exit, while type 2 adds nothing. A failed pay
		// gives an empty order id and product 0 even though "3" was set, and a missing body gives
		// the same on success.
		handler.handleMessage(PlatformCallBack.STATUS_FAIL, 0, response("初始化失败", null));
		handler.handleMessage(PlatformCallBack.STATUS_SUCCESS, 6, response("支付成功", "3"));
		handler.handleMessage(PlatformCallBack.STATUS_FAIL, 6, response("支付失败", "3"));
		SDKKitResponse noBody = response("支付成功", null);
		noBody.setBody(null);
		handler.handleMessage(PlatformCallBack.STATUS_SUCCESS, 6, noBody);
		handler.handleMessage(PlatformCallBack.STATUS_SUCCESS, 8, response("退出游戏成功", null));
		handler.handleMessage(PlatformCallBack.STATUS_SUCCESS, 2, response("login", null));
		assertEquals(List.of("init -1 初始化失败", "pay order7 3 1 支付成功", "pay  0 -1 支付失败", "pay  0 1 支付成功",
				"exit 1 退出游戏成功"),
				calls);
	}

	@Test
	public void nullHeadStillReachesCallback() {
		// An answer with no head still reaches exitGameCallBack, with the fixed text "callback
		// message is null" as its message.
		handler.handleMessage(PlatformCallBack.STATUS_FAIL, 8, new SDKKitResponse());
		assertEquals(List.of("exit -1 callback message is null"), calls);
	}

	@Test
	public void propertyReaderTrimsDecodesAndDefaults() {
		SDKPropertyReader reader = SDKPropertyReader.getInstance(RuntimeEnvironment.getApplication());
		// appName comes back as Chinese text; payRate reads as the empty string rather than null.
		assertEquals("狐狸快跑", reader.getParameter("appName"));
		assertEquals("", reader.getParameter("payRate"));
	}
}
