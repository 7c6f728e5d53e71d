/*
 * Checks the player's time formatting, its progress display when the reported position runs past
 * the duration, and its buffer bar before a duration is known, all on Robolectric's shadow media
 * player. Each test builds a player through newPlayer, drives it through shadow state or direct
 * handler calls, and releases it at the end.
 */
package com.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

	/**
	 * The tests that never read the time text pass null for it, and the third constructor argument
	 * is always null here.
	 */
	private MusicPlayer newPlayer(TextView time) {
		return new MusicPlayer(RuntimeEnvironment.getApplication(),
				new SeekBar(RuntimeEnvironment.getApplication()), null, time, new Handler());
	}

	@Test
	public void formatTimeBranches() {
		MusicPlayer player = newPlayer(null);
		assertEquals("00:00", player.formatTime(0));
		assertEquals("01:05", player.formatTime(65));
		assertEquals("01:02:05", player.formatTime(3725));
		// 100 * 3600 seconds is 100 hours, more than two hour digits can hold, and the expected
		// text is capped at 99:59:59.
		assertEquals("99:59:59", player.formatTime(100 * 3600));
		player.release();
	}

	@Test
	public void positionPastTheEndShowsTheDurationTwice() {
		String url = "http://localhost:8080/crbt/x";
		// 90000 ms makes the duration 01:30, so position 95000 is 5 seconds past it; the test
		// expects the text clamped to the duration and the bar at 100.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(90000, 0));
		TextView time = new TextView(RuntimeEnvironment.getApplication());
		MusicPlayer player = newPlayer(time);
		player.load(url);
		shadowOf(Looper.getMainLooper()).idle();
		player.pause();
		shadowOf(player.mediaPlayer).setCurrentPosition(95000);
		// Calls the handler directly instead of waiting for a posted tick, so each check sees
		// exactly one update from the position just set.
		player.progressHandler.handleMessage(new Message());
		assertEquals("01:30/01:30", time.getText().toString());
		assertEquals(100, player.seekBar.getProgress());

		shadowOf(player.mediaPlayer).setCurrentPosition(45000);
		player.progressHandler.handleMessage(new Message());
		assertEquals("00:45/01:30", time.getText().toString());
		player.release();
		// After release the handler is called once more, and the test only passes if that update
		// does not throw.
		player.progressHandler.handleMessage(new Message());
	}

	@Test
	public void bufferingBeforeTheDurationIsKnown() {
		String url = "http://localhost:8080/crbt/live";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(0, 0));
		MusicPlayer player = newPlayer(null);
		player.load(url);
		shadowOf(Looper.getMainLooper()).idle();
		// The duration is 0 from MediaInfo(0, 0), yet the buffer percentage still goes into the
		// secondary progress unchanged.
		player.onBufferingUpdate(player.mediaPlayer, 40);
		assertEquals(40, player.seekBar.getSecondaryProgress());
		player.release();
	}
}
