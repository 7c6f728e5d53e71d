/*
 * Checks the buy button's three-item list dialog, with order, gift and download, while payment is
 * switched on or off through RingbackManagerInterface.setPaid, and also the ring download's resume
 * and space handling. Downloads come from a RingServer whose address reaches the code through the
 * cmmusic.server system property, and they land under ring/ on shadow external storage. choose
 * drives the whole flow from a fresh channel A, while download calls InterfaceP6 directly with a
 * prepared partial file.
 */
package com.renvovel.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.webkit.WebView;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.ToneInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The buy button's list dialog, on the stand-in's billing. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	static final String SONG = ChannelTest.SONG;
	/**
	 * Set by a test or by download, so tearDown can stop it and clear the server property.
	 */
	private RingServer server;
	private File sd;

	@Before
	public void setUp() {
		// Every source reports 30 seconds, so the picked song plays.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(30000, 0);
			}
		});
		// Storage is mounted by default; the no-SD test switches it off.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		sd = Environment.getExternalStorageDirectory();
		// Registers 1000 blocks in total, free and available at the storage root, enough room for
		// these downloads; the space test registers 0 free instead.
		ShadowStatFs.registerStats(sd, 1000, 1000, 1000);
	}

	@After
	public void tearDown() {
		// Payment is reset after each test so an unpaid test never inherits it.
		RingbackManagerInterface.setPaid(false);
		if (server != null) {
			server.stop();
		}
	}

	/** Picks a song on channel A, presses buy and chooses the list dialog's item. */
	private MainActivity choose(int item) throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ChannelTest.pick((WebView) a.findViewById(R.id.sdpush), SONG, "金玉良缘", "李玟", "a1");
		ChannelTest.untilPlaying(a);
		// Buying needs a picked song, so the pick above must come first; the dialog's title is the
		// song name in brackets.
		a.findViewById(R.id.bf_buy_btn).performClick();
		AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("[金玉良缘]", shadowOf(list).getTitle().toString());
		// Item 0 orders, 1 gifts and 2 downloads, as the tests below use them.
		shadowOf(list).clickOnItem(item);
		return a;
	}

	private static String latestDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void orderingPutsTheToneInTheRingBox() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		// Without a pick, buy only shows the sel_msg toast.
		a.findViewById(R.id.bf_buy_btn).performClick();
		assertEquals(a.getString(R.string.sel_msg), ShadowToast.getTextOfLatestToast());

		RingbackManagerInterface.setPaid(true);
		a = choose(0);
		assertEquals("彩铃订购成功！", latestDialogMessage());
		// A paid order leaves exactly one tone in the box, carrying the picked id.
		List<ToneInfo> box = RingbackManagerInterface.getCrbtBox(a).getToneInfos();
		assertEquals(1, box.size());
		assertEquals(SONG, box.get(0).getToneID());
	}

	@Test
	public void unpaidOrderGiftAndDownloadSayPaymentWasNotMade() throws Exception {
		MainActivity a = choose(0);
		assertEquals("支付未完成，本次操作没有成功", latestDialogMessage());
		assertTrue(RingbackManagerInterface.getCrbtBox(a).getToneInfos().isEmpty());

		// The gift failure adds a code in brackets, and the download failure is a toast rather
		// than a dialog.
		choose(1);
		assertEquals("[300002] 支付未完成，本次操作没有成功", latestDialogMessage());

		choose(2);
		assertEquals("支付未完成，本次操作没有成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void giftingTheTone() throws Exception {
		RingbackManagerInterface.setPaid(true);
		choose(1);
		assertEquals("彩铃赠送成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadingTheVibrateRing() throws Exception {
		// Starting the server sets the property the download reads, so it must happen before
		// choose.
		server = new RingServer(RingServer.bytes(5000));
		RingbackManagerInterface.setPaid(true);
		choose(2);
		final File ring = new File(sd, "ring/金玉良缘.mp3");
		// The download runs on its own thread, so the test waits for its completion toast.
		Idle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("歌曲下载完成"));
		assertArrayEquals(server.body, Files.readAllBytes(ring.toPath()));
		// The finished file holds the whole body under the song name, and no .tmp file is left.
		assertFalse(new File(sd, "ring/金玉良缘.mp3.tmp").exists());
	}

	@Test
	public void withoutSdCardNothingIsDownloaded() throws Exception {
		RingbackManagerInterface.setPaid(true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		choose(2);
		assertEquals("\r\n下载提示:\r\n没有检测到存储卡，不能完成下载操作!", ShadowToast.getTextOfLatestToast());
	}

	/** Runs InterfaceP6's download on this thread, as DownloadThread does on its own. */
	private ProgressDialog download(RingServer ringServer, int tmpBytes) throws Exception {
		server = ringServer;
		// The ring folder must exist before a partial file can be written into it.
		new File(sd, "ring").mkdirs();
		// A positive tmpBytes leaves the first bytes of the body in r.mp3.tmp, as an interrupted
		// download would.
		if (tmpBytes > 0) {
			FileOutputStream tmp = new FileOutputStream(new File(sd, "ring/r.mp3.tmp"));
			tmp.write(server.body, 0, tmpBytes);
			tmp.close();
		}
		ProgressDialog dialog = new ProgressDialog(Robolectric.setupActivity(MainActivity.class));
		dialog.show();
		// DownLoad runs on the test thread, so the file is complete when it returns.
		new InterfaceP6(RuntimeEnvironment.getApplication(), new Handler(), dialog,
				System.getProperty("cmmusic.server") + "/vibrate/r", "r.mp3").DownLoad();
		return dialog;
	}

	@Test
	public void aPartialDownloadIsResumedAndASmallOneFetchedAgain() throws Exception {
		download(new RingServer(RingServer.bytes(5000)), 2000);
		// 2000 of 5000 bytes were on disk, so the request asks for the rest from offset 2000, and
		// the file ends up equal to the body.
		assertEquals("bytes=2000-", server.lastRange);
		assertArrayEquals(server.body, Files.readAllBytes(new File(sd, "ring/r.mp3").toPath()));
		server.stop();

		new File(sd, "ring/r.mp3").delete();
		// Only 500 of 3000 bytes were there; no Range header is sent, and the whole file is
		// fetched again.
		download(new RingServer(RingServer.bytes(3000)), 500);
		assertEquals(null, server.lastRange);
		assertArrayEquals(server.body, Files.readAllBytes(new File(sd, "ring/r.mp3").toPath()));
		server.stop();

		new File(sd, "ring/r.mp3").delete();
		RingServer whole = new RingServer(RingServer.bytes(4000));
		whole.rangeIgnored = true;
		// The server ignores the range and sends all 4000 bytes with status 200; the result must
		// still equal the body, not the partial bytes followed by the whole body.
		download(whole, 2000);
		assertEquals("bytes=2000-", server.lastRange);
		assertArrayEquals(server.body, Files.readAllBytes(new File(sd, "ring/r.mp3").toPath()));
	}

	@Test
	public void notEnoughSpaceClosesTheDialogAndWritesNothing() throws Exception {
		// With no free blocks the dialog is dismissed, and neither the file nor a .tmp file is
		// created.
		ShadowStatFs.registerStats(sd, 1000, 0, 0);
		ProgressDialog dialog = download(new RingServer(RingServer.bytes(5000)), 0);
		assertFalse(dialog.isShowing());
		assertFalse(new File(sd, "ring/r.mp3").exists());
		assertFalse(new File(sd, "ring/r.mp3.tmp").exists());
	}
}
