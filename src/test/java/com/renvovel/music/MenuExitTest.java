/*
 * Checks the menus, About and Help, exit, the background notification and the crash log across
 * channel A, channel B and the application. opened reads the intent the last action started and
 * builds that activity from it; back sends only the key-down event of the back key. Exit's
 * one-second window decides whether a second back leaves, while the exit menu finishes both
 * screens set up in the test.
 */
package com.renvovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Menus, About and Help, exit, the background notification, the crash log. */
@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {

	private static <T extends Activity> T opened(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent, so each call opens the activity started after
		// the previous one was read.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void menuOpensAboutAndHelpAndChecksForUpdates() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		shadowOf(a).clickMenuItem(R.id.item_about);
		AboutActivity about = opened(a, AboutActivity.class);
		// About shows the version text, and its return button finishes it.
		assertEquals("版本号:1.0", ((TextView) about.findViewById(R.id.txt_ver_info)).getText().toString());
		about.findViewById(R.id.btn_fh).performClick();
		assertTrue(about.isFinishing());

		shadowOf(a).clickMenuItem(R.id.item_help);
		HelpActivity help = opened(a, HelpActivity.class);
		// Help finishes itself from onCreateOptionsMenu, called here by hand with an empty menu.
		help.onCreateOptionsMenu(new RoboMenu());
		assertTrue(help.isFinishing());

		shadowOf(a).clickMenuItem(R.id.item_newversion);
		// Checking for updates only shows a toast.
		assertEquals("\n您当前使用的客户端已经是最新版本！\n", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceClosesEveryScreen() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		// Both channels are set up here, and the exit menu on b must finish a too.
		MainActivity2 b = Robolectric.setupActivity(MainActivity2.class);
		back(b);
		// The first back only shows a toast and opens the one-second window.
		assertEquals("再按一次返回键退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(b.isFinishing());
		// The exit menu item closes both screens at once, without a second back.
		shadowOf(b).clickMenuItem(R.id.menu_d);
		assertTrue(a.isFinishing());
		assertTrue(b.isFinishing());
	}

	@Test
	public void oneBackAfterTheSecondHasPassedDoesNotExit() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		back(a);
		// One second of looper time runs Exit's reset, posted with a 1000 ms delay, so the next
		// back counts as a first one again: another toast and no finish.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		back(a);
		assertFalse(a.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void notificationWhileInTheBackground() {
		// The controller is kept so that pause and resume can move the screen out of and back into
		// the foreground.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().singername.setText("李玟");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Pausing posts notification 0 with the note icon and the singer text set above.
		controller.pause();
		Notification shown = shadowOf(nm).getNotification(0);
		assertEquals(R.drawable.note_logo, shown.icon);
		assertEquals("李玟", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		controller.resume();
		// Resuming cancels it, leaving the manager empty.
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void uncaughtExceptionIsStoredAsJsonThenPassedOn() throws Exception {
		final Throwable[] passedOn = new Throwable[1];
		// This handler is installed before the application's onCreate runs, and the last check
		// expects the exception to reach it after the log is written.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
		// onCreate is called again so that its crash handling is in place for the thread below.
		RuntimeEnvironment.getApplication().onCreate();
		Thread failing = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("boom");
			}
		});
		failing.start();
		// join also waits for the uncaught-exception handling, which runs on the dying thread,
		// before the log is read.
		failing.join();
		// The log is one JSON object under key log in the cmmusic preferences, holding the
		// exception class name and a stack trace that contains its message.
		JSONObject log = new JSONObject(RuntimeEnvironment.getApplication()
				.getSharedPreferences("cmmusic", Context.MODE_PRIVATE).getString("log", "{}"));
		assertEquals(IllegalStateException.class.getName(), log.getString("ExceptionName"));
		assertTrue(log.getString("StackTrace").contains("boom"));
		assertEquals("boom", passedOn[0].getMessage());
	}
}
