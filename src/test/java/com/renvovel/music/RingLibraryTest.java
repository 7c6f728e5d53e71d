/*
 * Checks the ring box screen: listing ordered tones, setting one as default, deleting one, showing
 * the empty panel after a busy or failed answer, and the adapter's date column. order fills the
 * box through paid purchases, and openFromChannelA opens the screen from channel A's button and
 * waits for its list answer. tap uses a row's action dialog and returns the message of the dialog
 * that follows it.
 */
package com.renvovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** BuyActivity lists the ring box, sets the default and deletes tones. */
@RunWith(RobolectricTestRunner.class)
public class RingLibraryTest {
	static final String TONE_A = "6f82086f93ac565cc159635fb3611009";
	static final String TONE_B = "9aa6b13b0461a5ea80326b20bc6d814b";

	@After
	public void unpaid() {
		// Purchases in order switch payment on, so it is reset after each test.
		RingbackManagerInterface.setPaid(false);
	}

	/** Puts tones into the box as a paid order does. */
	private static void order(String... ids) {
		RingbackManagerInterface.setPaid(true);
		for (String id : ids) {
			RingbackManagerInterface.buyRingBack(RuntimeEnvironment.getApplication(), id,
					new CMMusicCallback<Result>() {
						public void operationResult(Result result) {
							// Each purchase is expected to return result code 000000.
							assertEquals("000000", result.getResCode());
						}
					});
		}
	}

	private static BuyActivity openFromChannelA() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		a.findViewById(R.id.myringbutton).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(BuyActivity.class.getName(), intent.getComponent().getClassName());
		final BuyActivity library = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
		// tmpcode becomes non-empty once the list answer has been handled, and that answer arrives
		// from another thread.
		Idle.until(() -> library.tmpcode.length() > 0);
		return library;
	}

	/** Taps the tone at position and chooses an item of its dialog. */
	private static String tap(final BuyActivity library, int position, int item) throws Exception {
		// Clicks the row without a view, which is enough to open its action dialog.
		library.tonelistview.performItemClick(null, position, position);
		final AlertDialog actions = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(actions).clickOnItem(item);
		// The action's answer comes through a task thread, so the test waits for a dialog other
		// than the action dialog.
		Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != actions);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listSetDefaultAndDelete() throws Exception {
		order(TONE_A, TONE_B);
		final BuyActivity library = openFromChannelA();
		// With tones in the box, the list panel shows and the empty panel stays hidden.
		assertEquals(View.VISIBLE, library.ring_lin.getVisibility());
		assertEquals(View.GONE, library.no_ring_lin.getVisibility());
		assertEquals(2, library.tonelistview.getAdapter().getCount());

		// Item 0 on the first row makes that tone the default, stored under key default in the
		// cmmusic preferences.
		assertEquals("默认铃音设置成功！", tap(library, 0, 0));
		assertEquals(TONE_A, library.getSharedPreferences("cmmusic", Context.MODE_PRIVATE)
				.getString("default", null));

		// Item 1 on the second row deletes that tone, and the list reloads to one row holding the
		// remaining tone.
		assertEquals("铃音已经成功删除！", tap(library, 1, 1));
		Idle.until(() -> library.tonelistview.getAdapter().getCount() == 1);
		assertEquals(TONE_A, ((ToneInfo) library.toneinfo_list.get(0)).getToneID());

		// Lets the reload's task threads end before the return button finishes the screen.
		Idle.untilTasksEnd();

		library.findViewById(R.id.return_btn).performClick();
		assertTrue(library.isFinishing());
	}

	@Test
	public void deletingAToneThatIsGoneSaysSo() throws Exception {
		order(TONE_A);
		BuyActivity library = openFromChannelA();
		// The tone is deleted without the screen knowing, so its row is stale when tapped.
		RingbackManagerInterface.deletePersonRing(library, TONE_A);
		assertEquals("您操作的铃音不存在\n请选择其它铃音!", tap(library, 0, 1));
	}

	@Test
	public void busyAndNoAnswerShowTheEmptyPanel() throws Exception {
		BuyActivity library = openFromChannelA();
		// An empty box still shows the list panel, with no rows.
		assertEquals(View.VISIBLE, library.ring_lin.getVisibility());
		assertEquals(0, library.tonelistview.getAdapter().getCount());

		// Sends message 430 straight to the screen's handler with a busy response, code 999013;
		// the empty panel replaces the list, and a dialog shows the code in brackets.
		library.taskHandler.obtainMessage(430, new CrbtListRsp("999013", "busy", null)).sendToTarget();
		Idle.until(() -> library.no_ring_lin.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, library.ring_lin.getVisibility());
		assertEquals("[999013]\n网络繁忙\n请稍候重试！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Messages -9 with an error text and -1 with none both give the post_error dialog;
		// ring_lin is made visible before each one, so each wait sees it hidden anew.
		for (int what : new int[] { -9, -1 }) {
			library.ring_lin.setVisibility(View.VISIBLE);
			library.taskHandler.obtainMessage(what, what == -9 ? "timeout or other error" : null).sendToTarget();
			Idle.until(() -> library.ring_lin.getVisibility() == View.GONE);
			assertEquals(library.getString(R.string.post_error),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void validDayIsShownAsADateOrBlanked() {
		Context context = RuntimeEnvironment.getApplication();
		List<ToneInfo> tones = new ArrayList<ToneInfo>(Arrays.asList(
				new ToneInfo("1", "放下", "刘亦菲", "20151231"),
				new ToneInfo("2", "挣爱", "林志颖", "2015-12-31"),
				new ToneInfo("3", "呼唤", "阿兰", null)));
		// 20151231 is shown as 2015-12-31, while the dashed form and null both give empty text.
		ToneAdapter adapter = new ToneAdapter(context, tones);
		ListView parent = new ListView(context);
		View row = adapter.getView(0, null, parent);
		assertEquals("放下", text(row, R.id.m_name));
		assertEquals("刘亦菲", text(row, R.id.m_singer));
		assertEquals("2015-12-31", text(row, R.id.m_vdate));
		assertEquals("", text(adapter.getView(1, null, parent), R.id.m_vdate));
		assertEquals("", text(adapter.getView(2, null, parent), R.id.m_vdate));
	}
}
