/*
 * Runs on the Timer thread each second and asks the progress handler to refresh the display while
 * audio plays.
 */
package com.player;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final MusicPlayer player;
    @Override
    public void run() {
        if (player.mediaPlayer == null) {
            if (player.timeView != null) {
                player.timeView.setText("");
            }
            return;
        }
        // Skipping while the seek bar is pressed keeps a drag from being overwritten.
        if (player.mediaPlayer.isPlaying() && !player.seekBar.isPressed()) {
            try{
            	player.progressHandler.sendEmptyMessage(0);
            }catch(Exception e){

            }
        }
    }

    ProgressTimerTask(MusicPlayer musicPlayer) {
        super();
        this.player = musicPlayer;
    }
}
