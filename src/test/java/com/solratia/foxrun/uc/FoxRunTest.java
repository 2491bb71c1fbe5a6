/*
 * Robolectric tests for the FoxRun game activity running on the UC pay and game SDK classes. Each
 * test sets the activity up and takes the instance FoxRun keeps. Results are read from the log
 * tags SDKCore, PlatformSDKCore and UCGameSdk, and from captured System.out, where the paySuccess
 * line for the game shows. restore puts stdout back and resets SDKCore's static order status so
 * that one test's status cannot leak into the next.
 */
package com.solratia.foxrun.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.uc.paysdk.SDKCore;

import com.platform.sdkkit.middlewear.offline.PlatformSDKApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FoxRunTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private ActivityController<FoxRun> controller;
	private FoxRun game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(FoxRun.class).setup();
		game = (FoxRun) FoxRun.getInstance();
		// System.out is swapped only after setup, so anything printed while the game starts is not
		// captured.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
		// The order status is static, so resetting it to "01" keeps a paid or refunded status out
		// of later tests.
		SDKCore.setOrderStatus("01");
	}

	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}

	private void pay(String chargePoint) {
		// Idling the main looper runs any posted pay answer before the test reads logs or output.
		game.pay(chargePoint);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void applicationRegistersPayEnvironment() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof PlatformSDKApp);
		assertTrue(logs("SDKCore").contains("registerEnvironment " + PlatformSDKApp.class.getName()));
	}

	@Test
	public void startInitsPaySdkAndGoesOn() {
		assertEquals(controller.get(), game);
		assertTrue(logs("PlatformSDKCore").contains("onResponse#0,arg0:1,初始化成功:app_id foxrun_app_id"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void unpaidChargePointFails() {
		// Charge point 1 costs 2.0 and charge point 2 costs 4.0, as PAY_MONEY in SDKCore's order
		// log shows; the default "01" status makes the pay fail.
		pay("1");
		assertTrue(logs("SDKCore").contains("pay 狐狸快跑: "));
		assertTrue(logs("SDKCore").contains("\"PAY_MONEY\":\"2.0\""));
		assertTrue(logs("PlatformSDKCore").contains("onResponse#6,arg0:-1,支付失败"));
		// A null status gives an answer with status 0 and no data, which is also reported as 支付失败;
		// endsWith checks that this last answer was that failure.
		SDKCore.setOrderStatus(null);
		pay("2");
		assertTrue(logs("SDKCore").contains("\"PAY_MONEY\":\"4.0\""));
		assertTrue(logs("PlatformSDKCore").endsWith("onResponse#6,arg0:-1,支付失败"));
		assertFalse(out.toString().contains("paySuccess"));
	}

	@Test
	public void paidChargePointReachesNativeGame() {
		// Only status "00" counts as paid, and the game then gets paySuccess with the charge
		// point.
		SDKCore.setOrderStatus("00");
		pay("3");
		assertTrue(logs("PlatformSDKCore").contains("onResponse#6,arg0:1,支付成功"));
		assertTrue(out.toString().contains("cocos2dcpp paySuccess: 3"));
	}

	@Test
	public void refundIsNoSuccess() {
		// Status "99" reports -1 with 支付退款, and the game is not told of a success.
		SDKCore.setOrderStatus("99");
		pay("2");
		assertTrue(logs("PlatformSDKCore").contains("onResponse#6,arg0:-1,支付退款"));
		assertFalse(out.toString().contains("paySuccess"));
	}

	@Test
	public void unknownChargePointDoesNothing() {
		// Charge point 4 has no price, so no order reaches SDKCore and PlatformSDKCore logs no pay
		// call.
		pay("4");
		assertFalse(logs("SDKCore").contains("pay "));
		assertFalse(logs("PlatformSDKCore").contains("call pay"));
	}

	@Test
	public void cancelledExitKeepsGame() {
		game.exitout();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling answers exit with -1 and 退出游戏失败, and the activity keeps running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("PlatformSDKCore").contains("onResponse#8,arg0:-1,退出游戏失败"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void lifeCycleReachesUcSdk() {
		// Continues from setup through a new intent, pause, stop and destroy; the expected list
		// pins every forwarded state in order, including LIFE_ON_RESTART during setup.
		controller.newIntent(new Intent()).pause().stop().destroy();
		assertEquals("lifeCycle LIFE_ON_CREATE\nlifeCycle LIFE_ON_START\nlifeCycle LIFE_ON_RESTART\n"
				+ "lifeCycle LIFE_ON_RESUME\nlifeCycle LIFE_ON_NEW_INTENT\nlifeCycle LIFE_ON_PAUSE\n"
				+ "lifeCycle LIFE_ON_STOP\nlifeCycle LIFE_ON_DESTROY", logs("UCGameSdk"));
	}
}
