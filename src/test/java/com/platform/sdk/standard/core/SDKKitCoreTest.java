/*
 * Robolectric tests for SDKKitCore's static telephony helpers and its init, and for Util's config
 * loading. The operator helpers read the shadow TelephonyManager. Init runs against the demo
 * MainActivity, which both starts the call and receives the callback, so its tv_show text is what
 * the test reads.
 */
package com.platform.sdk.standard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.platform.sdk.standard.core.activity.MainActivity;
import com.solratia.foxrun.R;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDKKitCoreTest {

	@Test
	public void operatorByMnc() {
		// Only the codes shown map to 1 or 2; 46007, a foreign code and a non-number all give 0,
		// so a code that is not a number gives 0 rather than an exception.
		assertEquals(0, SDKKitCore.getOperatorByMnc("46007"));
		assertEquals(1, SDKKitCore.getOperatorByMnc("46006"));
		assertEquals(2, SDKKitCore.getOperatorByMnc("46011"));
		assertEquals(0, SDKKitCore.getOperatorByMnc("31026"));
		assertEquals(0, SDKKitCore.getOperatorByMnc("not a number"));
	}

	@Test
	public void operatorOnlyFromReadySim() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator("46001");
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		// SIM_STATE_READY makes getSimState true, and only then does getOperator pass the sim
		// operator code through.
		assertTrue(SDKKitCore.getSimState(context));
		assertEquals("46001", SDKKitCore.getOperator(context));
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(SDKKitCore.getSimState(context));
		// With the SIM absent, getOperator gives the empty string even though the operator code is
		// still set.
		assertEquals("", SDKKitCore.getOperator(context));
	}

	@Test
	public void initWithoutAppKeyFails() {
		MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
		Bundle info = new Bundle();
		info.putString("appId", "id");
		// The activity is passed as both the Activity and the callback. The Bundle holds no
		// appKey, so init answers status -1, and only the head reaches tv_show.
		SDKKitCore.getInstance().init(demo, info, demo);
		TextView show = demo.findViewById(R.id.tv_show);
		assertEquals("{\"head\":{\"status\":-1,\"errorMsg\":\"初始化失败\"}}", show.getText().toString());
	}

	@Test
	public void configFromAssets() {
		// Reads the properties from the test application's assets; the assertions pin the two
		// values expected there.
		Properties config = Util.getConfig(RuntimeEnvironment.getApplication());
		assertEquals("foxrun_app_id", config.getProperty("appId"));
		assertEquals("foxrun_app_key", config.getProperty("appKey"));
	}
}
