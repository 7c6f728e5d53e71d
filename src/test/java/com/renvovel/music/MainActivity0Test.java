/*
 * Checks the splash screen's start-up: it waits for the platform initialisation to report done,
 * then opens channel A and finishes itself. Network state is set per connection type on the shadow
 * ConnectivityManager before the splash is built, and that state decides whether the no-network
 * dialog appears. assertChannelAOpens is shared by every test that should reach channel A.
 */
package com.renvovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.cmsc.cmmusic.init.InitCmmInterface;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivity0Test {

	private void assertChannelAOpens(final MainActivity0 splash) throws Exception {
		// Polls initCheck because initialisation finishes on another thread.
		Idle.until(() -> InitCmmInterface.initCheck(splash));
		// Two seconds of looper time run any delayed start of channel A.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// getNextStartedActivity removes the intent it returns, so null here means channel A was
		// started only once.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	private static void network(int type, NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null state removes the info for that type; otherwise the detailed state is looked up
		// by the same name, which works for CONNECTED and DISCONNECTED because both enums have
		// them.
		shadowOf(cm).setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
	}

	@Test
	public void splashInitialisesThePlatformThenOpensChannelA() throws Exception {
		MainActivity0 splash = Robolectric.setupActivity(MainActivity0.class);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertChannelAOpens(splash);
	}

	@Test
	public void withoutNetworkTheDialogOffersToContinue() throws Exception {
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		MainActivity0 splash = Robolectric.setupActivity(MainActivity0.class);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// With both mobile and Wi-Fi down the dialog appears, and its negative button continues
		// start-up.
		assertEquals("继续", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertChannelAOpens(splash);
	}

	@Test
	public void aWifiOnlyDeviceStarts() throws Exception {
		// Mobile info is removed entirely, and a connected Wi-Fi alone is enough to skip the
		// dialog.
		network(ConnectivityManager.TYPE_MOBILE, null);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		MainActivity0 splash = Robolectric.setupActivity(MainActivity0.class);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertChannelAOpens(splash);
	}

	@Test
	public void backWhileWaitingLeavesWithoutOpeningChannelA() throws Exception {
		MainActivity0 splash = Robolectric.setupActivity(MainActivity0.class);
		// Back is sent before initialisation has ended.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// After the task threads end and two more seconds pass, the splash is finishing but no
		// start of channel A has been queued.
		Idle.untilTasksEnd();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
