package com.renvovel.music;

import android.os.Handler;

/**
 * Back-twice helper: isExit() is true for one second after doExitInOneSecond().
 */
public class Exit {
	private boolean isExit = false;
	private Handler handler = new Handler();
	private Runnable reset = new Runnable() {
		public void run() {
			isExit = false;
		}
	};

	public void doExitInOneSecond() {
		isExit = true;
		handler.postDelayed(reset, 1000);
	}

	public boolean isExit() {
		return isExit;
	}
}
