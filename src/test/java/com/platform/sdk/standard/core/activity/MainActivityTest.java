/*
 * Robolectric tests that press the demo MainActivity's buttons and read the JSON answer it writes
 * to tv_show. start() gives every test a fresh activity that has already been through setup, so
 * init has answered before any click.
 */
package com.platform.sdk.standard.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.solratia.foxrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private TextView show;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		show = activity.findViewById(R.id.tv_show);
	}

	@Test
	public void showsInitAnswer() {
		// setup() already ran init, so the first text is its success head, carrying the app id
		// YOUR_APP_ID.
		assertEquals("{\"head\":{\"status\":1,\"errorMsg\":\"初始化成功:app_id YOUR_APP_ID\"}}", show.getText().toString());
	}

	@Test
	public void payButtonShowsUnpaidOrder() {
		activity.findViewById(R.id.btn_pay).performClick();
		// The click alone yields a failure head; no body is serialised.
		assertEquals("{\"head\":{\"status\":-1,\"errorMsg\":\"支付失败\"}}", show.getText().toString());
	}

	@Test
	public void exitButtonShowsConfirmedExit() {
		activity.findViewById(R.id.btn_exit).performClick();
		// The main looper is idled so that posted work runs before the dialog is fetched, and
		// idled again after the click so that the answer reaches tv_show.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("{\"head\":{\"status\":1,\"errorMsg\":\"退出游戏成功\"}}", show.getText().toString());
	}
}
