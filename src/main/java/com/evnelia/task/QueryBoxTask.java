/*
 * Fetches the user's ring box from the music service on a worker thread and posts it to the
 * controller's handler as what 430, or as an error code. It then hides the loading dialog.
 */
package com.evnelia.task;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtListRsp;

class QueryBoxTask extends Thread{
	final MusicTaskController controller;

	QueryBoxTask(MusicTaskController controller) {
		this.controller=controller;
	}

	public void run() {
		super.run();
		Looper.prepare();

		Log.d("Init......", "eeeeeeeeeeeeeeee");
		try {
			CrbtListRsp data=RingbackManagerInterface.getCrbtBox(controller.context);

			// A null reply is reported as -9, apart from the -1 used for thrown exceptions.
			if(data==null){
				controller.handler.obtainMessage(-9, "timeout or other error").sendToTarget();
			}else{
				controller.handler.obtainMessage(430,data).sendToTarget();
			}
		} catch (Exception e) {
			// Failures while sending are swallowed, so the dialog is still dismissed below.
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
