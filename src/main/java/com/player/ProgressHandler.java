/*
 * Refreshes the time label as position/duration and the seek bar position from the player's
 * current state each time a message arrives.
 */
package com.player;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final MusicPlayer player;
    @Override
    public void handleMessage(Message msg) {
        // A message queued before release() finds no player.
        if (player.mediaPlayer == null) {
            return;
        }
        int position = player.mediaPlayer.getCurrentPosition();
        int duration = player.mediaPlayer.getDuration();

        // Until the duration is known (0 or less) nothing is updated, which also avoids dividing
        // by zero.
        if (duration > 0) {
            if (player.timeView != null) {
            	player.timeView.setText("");
            	// Once the position reaches the duration, the label shows the duration twice, for
            	// example 02:00/02:00.
            	if (position >= duration) {
            		player.timeView.setText(player.formatTime(duration / 1000) + '/'
                            + player.formatTime(duration / 1000));
            	} else {
            		player.timeView.setText(player.formatTime(position
                            / 1000) + '/'
                            + player.formatTime(duration / 1000));
            	}
                
            }
            // Scales milliseconds to the bar range: 30000 of 120000 with max 100 gives 25.
            long pos = position * player.seekBar.getMax() / duration;
            player.seekBar.setProgress((int) pos);
        }
    }

    ProgressHandler(MusicPlayer musicPlayer) {
        super();
        player = musicPlayer;
    }
}
