/*
 * Drives the two channel screens as a user would: picking a song through the page's script
 * interface, then the play, next, buy and channel buttons, and checking the panel, texts, icons
 * and toasts each one shows. A pick reaches the player through a task thread, so the tests wait
 * with Idle.until for playback to start instead of idling once. The @Before hook gives every media
 * source a 30-second duration, which is where the "/00:30" text comes from.
 */
package com.renvovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	/**
	 * A 32-character id; the next-song test checks that a new id has the same length.
	 */
	static final String SONG = "6f82086f93ac565cc159635fb3611009";

	@Before
	public void mediaIsKnown() {
		// Any data source the player loads, including the URL built from a picked id, reports
		// 30000 ms, so loads succeed without registering each source.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(30000, 0);
			}
		});
	}

	/** Calls DoInterFace_CALL.Execute as the page's link does. */
	static void pick(WebView page, String id, String name, String singer, String pic) throws Exception {
		// Finds the object the activity registered under the name the page's script calls; it is
		// null once the interface has been removed.
		Object js = shadowOf(page).getJavascriptInterface("DoInterFace_CALL");
		// getMethod finds only public methods, and setAccessible lets invoke reach this one even
		// when the object's own class is not public.
		Method execute = js.getClass().getMethod("Execute", int.class, String.class, String.class,
				String.class, String.class);
		execute.setAccessible(true);
		// The first argument is 10000, as the page's link passes it, followed by the id, name,
		// singer and picture key.
		execute.invoke(js, 10000, id, name, singer, pic);
	}

	static void untilPlaying(final MainActivity a) throws Exception {
		// Runs the main looper until the task thread's result has been posted and playback has
		// started, failing after ten seconds.
		Idle.until(() -> a.mp.mediaPlayer.isPlaying());
	}

	@Test
	public void pickingASongOnChannelAShowsAndPreviewsIt() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		WebView page = (WebView) a.findViewById(R.id.sdpush);
		assertEquals("file:///android_asset/renvovel.renvovel", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.infoPanel).getVisibility());

		pick(page, SONG, "金玉良缘", "李玟", "a1");
		untilPlaying(a);
		assertEquals(View.VISIBLE, a.findViewById(R.id.infoPanel).getVisibility());
		assertEquals("金玉良缘", a.songname.getText().toString());
		assertEquals("李玟", a.singername.getText().toString());
		// The preview URL is the local server prefix followed by the picked id.
		assertEquals("http://localhost:8080/crbt/" + SONG, a.pfile);
		assertNotNull(((ImageView) a.findViewById(R.id.songpic)).getDrawable());
		// Waits until no task thread is alive before the link handling below is checked.
		Idle.untilTasksEnd();

		// A link to any other address is consumed, and afterwards the script interface is gone.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost/other"));
		assertNull(shadowOf(page).getJavascriptInterface("DoInterFace_CALL"));
		String link = "file:///android_asset/renvovel.renvovel1";
		// A link to the channel B page is loaded into the same view and puts the interface back.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		assertEquals(link, shadowOf(page).getLastLoadedUrl());
		assertNotNull(shadowOf(page).getJavascriptInterface("DoInterFace_CALL"));
	}

	@Test
	public void playButtonPausesAndResumesWithItsIconsAndProgress() throws Exception {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ImageButton play = (ImageButton) a.findViewById(R.id.playbtn);
		play.performClick();
		// Before any pick, play only shows a toast asking for a song.
		assertEquals("请在列表中单需要播放的音乐", ShadowToast.getTextOfLatestToast());

		pick((WebView) a.findViewById(R.id.sdpush), SONG, "金玉良缘", "李玟", "a1");
		untilPlaying(a);
		play.performClick();
		// Idling after the click lets posted work finish before the paused state and icon are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.mp.mediaPlayer.isPlaying());
		// The pause image is shown while paused and the play image while playing, as the two icon
		// checks expect.
		assertEquals(R.drawable.yd_btn_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

		play.performClick();
		assertTrue(a.mp.mediaPlayer.isPlaying());
		assertEquals(R.drawable.yd_btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		// Five seconds of looper time let progress updates run; the length text then ends with the
		// 30-second duration from the @Before hook.
		shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
		Idle.until(() -> ((TextView) a.findViewById(R.id.lenmsg)).getText().toString().endsWith("/00:30"));
		assertTrue(((SeekBar) a.findViewById(R.id.skbProgress)).getProgress() > 0);
	}

	@Test
	public void nextSongShowsAndPreviewsARandomOne() throws Exception {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ImageButton next = (ImageButton) a.findViewById(R.id.nextbtn);
		next.performClick();
		assertEquals(a.getString(R.string.sel_msg), ShadowToast.getTextOfLatestToast());

		pick((WebView) a.findViewById(R.id.sdpush), SONG, "金玉良缘", "李玟", "a1");
		untilPlaying(a);
		next.performClick();
		// The random song replaces musicid with another 32-character id, and its picture key is a,
		// b or c followed by digits.
		assertEquals(32, a.musicid.length());
		assertTrue(a.songname.getText().length() > 0);
		assertTrue(a.picurl.matches("[abc]\\d+"));
		// The new preview also goes through a task thread, so the wait covers both the new URL and
		// playback.
		Idle.until(() -> a.pfile.endsWith("/crbt/" + a.musicid) && a.mp.mediaPlayer.isPlaying());
	}

	@Test
	public void switchingToChannelBAndBack() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		a.findViewById(R.id.button2).performClick();
		// Half a second of looper time runs any posted work before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
		Intent toB = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), toB.getComponent().getClassName());

		// Built from the intent channel A sent, so channel B starts exactly as channel A asked.
		final MainActivity2 b = Robolectric.buildActivity(MainActivity2.class, toB).setup().get();
		WebView page = (WebView) b.findViewById(R.id.webview_index);
		assertEquals("file:///android_asset/renvovel.renvovel1", shadowOf(page).getLastLoadedUrl());
		// Channel B's play panel stays hidden until a song is picked.
		assertEquals(View.GONE, b.playPanel.getVisibility());
		pick(page, SONG, "金玉良缘", "李玟", "a1");
		Idle.until(() -> b.player.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, b.playPanel.getVisibility());
		assertEquals("金玉良缘", b.songname.getText().toString());

		b.findViewById(R.id.btn_cha).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(),
				shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		// Going back to channel A also finishes channel B.
		assertTrue(b.isFinishing());
	}

	@Test
	public void previewCodesEachGiveTheirMessage() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		// All-empty arguments make the preview fail, and the toast says the chosen tone cannot be
		// previewed.
		pick((WebView) a.findViewById(R.id.sdpush), "", "", "", "");
		Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("\r\n提示:\r\n您选择的铃音暂时不能试听\r\n请选择其它铃音!", ShadowToast.getTextOfLatestToast());
		// go_play2 is called directly with made-up responses: code 999004 gives the fixed busy
		// text, and any other code shows the response's own message.
		a.go_play2(new CrbtPrelistenRsp("999004", "busy", null));
		assertEquals("系统繁忙，请稍候再试！", ShadowToast.getTextOfLatestToast());
		a.go_play2(new CrbtPrelistenRsp("123456", "其它错误", null));
		assertEquals("其它错误", ShadowToast.getTextOfLatestToast());
		// After all three failures pfile is still empty.
		assertEquals("", a.pfile);
	}

	@Test
	public void channelBAsksForASongBeforeBuyingOrSkipping() {
		MainActivity2 b = Robolectric.setupActivity(MainActivity2.class);
		// Neither buy nor next works before a pick: each shows one toast, two in all, and the
		// later one is toast_txt6.
		b.findViewById(R.id.buybtnxx).performClick();
		b.findViewById(R.id.nextbtn).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(b.getString(R.string.toast_txt6), ShadowToast.getTextOfLatestToast());
		assertEquals("", b.pfile);
	}
}
