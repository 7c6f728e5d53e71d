/*
 * Sets the controller's current ringId as the default ring on a worker thread. It posts the
 * returned Result as what 440, or the error text as what -1, then hides the loading dialog.
 */
package com.evnelia.task;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.Result;

class SetDefaultTask extends Thread{
	final MusicTaskController controller;

	SetDefaultTask(MusicTaskController controller) {
		this.controller=controller;
	}

	public void run() {
		super.run();
		Looper.prepare();

		Log.d("Init......", "eeeeeeeeeeeeeeee");
		try {
			// ringId was stored by startSetDefault before this thread began.
			Result result=RingbackManagerInterface.setDefaultCrbt(controller.context, controller.ringId);
			controller.handler.obtainMessage(440,result).sendToTarget();
		} catch (Exception e) {
			try {
				controller.handler.obtainMessage(-1,e.getMessage()).sendToTarget();
			} catch (Exception ex) {
			}

		}

		controller.dismissLoading();

		// Quit first, so loop() returns at once and the thread ends.
		Looper.myLooper().quit();
		Looper.loop();

	}

}
