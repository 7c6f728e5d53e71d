/*
 * Wraps one MediaPlayer that streams a URL, reports state changes to a caller-supplied Handler,
 * and refreshes a seek bar and time label once a second. A Timer fires ProgressTimerTask every
 * 1000 ms, which while playing posts to ProgressHandler, which reads position and duration back
 * from this object. load resets the player and prepares asynchronously, and onPrepared starts
 * playback; release cancels the timer and sets mediaPlayer to null, which both helpers check
 * before touching it. The event handler receives what codes 1 on load, 0 on pause, 2 on release or
 * full progress, and 30 on completion.
 */
package com.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{
	
	
	SeekBar seekBar;
	private String currentUrl;
	public MediaPlayer mediaPlayer ;
	private TextView statusView ;
	private ImageButton playButton;
	private Handler eventHandler;
	private Context context;
    
    //定时器，每隔一秒发送次消息
    private Timer progressTimer = new Timer();
    TimerTask progressTask = new ProgressTimerTask(this);
    /**
     * Created on the constructing thread, so that thread needs a Looper; the label and seek bar
     * updates then run on it rather than on the Timer thread.
     */
    Handler progressHandler = new ProgressHandler(this);

	TextView timeView;
	public MusicPlayer(Context context,SeekBar seekBar,TextView statusView,TextView timeView,Handler handler ){
		this.statusView =statusView ;
        this.timeView = timeView;
		this.eventHandler=handler;
		this.context = context;
		this.seekBar = seekBar;
		try {
			mediaPlayer = new MediaPlayer();
			// 需要在setDataSource之前调用
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);

		} catch (Exception e) {
			Log.e("mediaPlayer", "error", e);
		}

        // The first tick runs immediately, then one follows every second until release cancels the
        // timer.
        progressTimer.schedule(progressTask, 0, 1000);
	}
	
	// 格式化时间
    String formatTime(int sec) {
        String time ;
        // Examples: 75 gives 01:15, 3725 gives 01:02:05, and any value of 100 hours or more is
        // capped at 99:59:59.
        if (sec <= 0) {
        	time ="00:00";
        } else {
            int minute = sec / 60;
            if (minute < 60) {
                int second = sec % 60;
                time = padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                int hour = minute / 60;
                if (hour > 99) {
                	time ="99:59:59";
                }
                else{
    	            minute = minute % 60;
    	            int second = sec - hour * 3600 - minute * 60;
    	            time =padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
                }
            }
        }
        return time;
    }
    private String padTwoDigits(int val) {
        return (val >= 0 && val < 10) ? ("0"+Integer.toString(val)) : Integer.toString(val);
    }
	
	public void play() {
		mediaPlayer.start();
	}
	
	public void load(String url) {
		try {
			// A url of four characters or fewer keeps the previous currentUrl, so such a call
			// reloads the last stream.
			if (url.length() > 4) {
				currentUrl=url;
			}
			try{
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			}catch(Exception e){
				
			}
			
			if (timeView != null) {
				timeView.setText(" 正在缓冲>>>");
			}
			
			try{
				// reset returns the player to the idle state, the only state where setDataSource
				// is accepted; prepareAsync then ends in onPrepared.
				mediaPlayer.reset();
			}catch(Exception e){
				
			}
			mediaPlayer.setDataSource(currentUrl);
			mediaPlayer.prepareAsync();

		} catch (IllegalArgumentException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		} catch (IllegalStateException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		// Code 1 is sent even when setDataSource or prepare failed above.
		Message m = new Message();	//正在缓冲
		m.what = 1;
		try{
			eventHandler.sendMessage(m);
		}catch(Exception e){}

		
	}
	
	public void pause() {
		Message m = new Message();		//暂停
		m.what = 0;
		try{
			eventHandler.sendMessage(m);
		}catch(Exception e){

		}
		
		 mediaPlayer.pause();
	}
	
	public void release() {
		if (mediaPlayer != null) {
			Message m = new Message();
			m.what = 2;
			try{
				eventHandler.sendMessage(m);
			}catch(Exception e){

			}
			try{
				progressTimer.cancel();
				// stop() throws while the player is idle or preparing; it is released all the same.
				try{ mediaPlayer.stop(); }catch(Exception e){}
				mediaPlayer.release();
				mediaPlayer = null;
			}catch(Exception e){

			}
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {

		seekBar.setSecondaryProgress(percent);
		
		// Example: max 100 at 30 s of 120 s gives 25; with max 100, a value of 100 means the end.
		// While the duration is still unknown (0) the progress counts as 0.
		int currentProgress = mediaPlayer.getDuration() > 0 ? seekBar.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() : 0;
		if(currentProgress == 100){
			
			Message m = new Message();
			  m.what = 2;
			  try{
				eventHandler.sendMessage(m);
			  }catch(Exception e){

			  }
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		 Message m = new Message();
		  m.what = 30;
		  try{
			 eventHandler.sendMessage(m);
		  }catch(Exception e){

		  }
	
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Playback begins as soon as preparation finishes, so play() is only needed to resume
		// after pause.
		mp.start();
        Log.e("mediaPlayer", "onPrepared");
	}

}
