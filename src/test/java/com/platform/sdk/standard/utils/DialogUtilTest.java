/*
 * Checks that DialogUtil's exit dialog answers through ISDKKitCallBack with action 8 and a status
 * that depends on the pressed button.
 */
package com.platform.sdk.standard.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.platform.sdk.standard.ISDKKitCallBack;
import com.platform.sdk.standard.beans.SDKKitResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

	/**
	 * Opens the dialog on a fresh activity, clicks the button whose label matches, idles the main
	 * looper and returns what the callback recorded, as "action status message" or as an error
	 * entry.
	 */
	private static List<String> answerOf(String button) {
		final List<String> answers = new ArrayList<>();
		DialogUtil.showExitDialog(Robolectric.buildActivity(Activity.class).setup().get(), new ISDKKitCallBack() {
			@Override
			public void onResponse(SDKKitResponse result, int action) {
				answers.add(action + " " + result.getHead().getStatus() + " " + result.getHead().getErrorMsg());
			}

			@Override
			public void onError(SDKKitResponse err, int action) {
				answers.add("error " + action);
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Matching buttons by label rather than by constant leaves the test free of which side
		// holds 确定.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			if (dialog.getButton(which).getText().toString().equals(button)) {
				dialog.getButton(which).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return answers;
	}

	@Test
	public void confirmAndCancelAnswerExit() {
		// Confirm gives status 1 and cancel gives 0, both through onResponse with the button label
		// as the message; an onError call would add an error entry instead and fail the
		// comparison.
		assertEquals(List.of("8 1 确定"), answerOf("确定"));
		assertEquals(List.of("8 0 取消"), answerOf("取消"));
	}
}
