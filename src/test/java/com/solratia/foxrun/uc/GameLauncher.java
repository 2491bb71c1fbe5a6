/*
 * Runs the game or the demo by hand under Robolectric. JUnit creates the class itself and gives
 * start() no arguments, so main hands them over through a system property, runs the class, and
 * exits 0 only if start passed. Both paths idle the main looper after each pay or click, so posted
 * answers and dialogs appear before the next step.
 */
package com.solratia.foxrun.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.platform.sdk.standard.core.activity.MainActivity;
import com.solratia.foxrun.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's starts, not a test. "game [charge point ...] [exit]" lets Robolectric start the
 * launcher activity of the manifest, then does the game's part: pays for each charge point and,
 * when asked, leaves the game, confirming the exit dialog. "demo" starts MainActivity, clicks pay,
 * then exit, and prints tv_show after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	public static void main(String[] args) {
		// The arguments are joined with spaces here and split on whitespace in start, so a charge
		// point cannot contain a space.
		System.setProperty("launcher.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(GameLauncher.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Each failure's trace has already been printed; the exit code passes the overall result
		// on to the shell.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// With no arguments the split yields one empty string, which is not "demo", so the game
		// starts and no steps run.
		String[] args = System.getProperty("launcher.args", "").trim().split("\\s+");
		if ("demo".equals(args[0])) {
			demo();
			return;
		}
		Context app = RuntimeEnvironment.getApplication();
		// The activity to start is taken from the manifest's launcher entry rather than named
		// here, and the print shows it along with the Application class in use.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("> start " + launch.getComponent().getClassName() + " in " + app.getClass().getName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		// The cast assumes the launcher set up a FoxRun; any other activity makes it fail.
		FoxRun game = (FoxRun) FoxRun.getInstance();
		// Index 0 is the mode word, so steps start at 1; every word other than exit is taken as a
		// charge point.
		for (int i = 1; i < args.length; i++) {
			if ("exit".equals(args[i])) {
				System.out.println("> exitout()");
				game.exitout();
				confirmExit();
				System.out.println("> the game goes on");
			} else {
				System.out.println("> pay(\"" + args[i] + "\")");
				game.pay(args[i]);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	private void demo() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView show = activity.findViewById(R.id.tv_show);
		System.out.println("> start: tv_show = " + show.getText());
		activity.findViewById(R.id.btn_pay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> pay: tv_show = " + show.getText());
		activity.findViewById(R.id.btn_exit).performClick();
		confirmExit();
		System.out.println("> exit: tv_show = " + show.getText());
	}

	/**
	 * Idles first so the dialog shown by the exit call exists before it is fetched, always presses
	 * the positive button, then idles again so the answer runs.
	 */
	private static void confirmExit() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("> confirm: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
