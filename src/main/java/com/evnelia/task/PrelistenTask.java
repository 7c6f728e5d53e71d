package com.evnelia.task;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;

//试听
class PrelistenTask extends Thread {
	final MusicTaskController controller;

	PrelistenTask(MusicTaskController controller) {
		this.controller=controller;
	}

	public void run() {
		super.run();
		// The thread gets its own Looper here. It is quit before Looper.loop() at the end, so
		// loop() returns at once and the thread ends.
		Looper.prepare();

		Log.d("lISTTEN.....", "eeeeeeeeeeeeeeee");
		try {
			CrbtPrelistenRsp rspData=RingbackManagerInterface.getCrbtPrelisten(controller.context,controller.ringId);
			// What 400 carries is a CrbtPrelistenRsp. What -1 carries is the exception message,
			// which may be null.
			controller.handler.obtainMessage(400,rspData).sendToTarget();
		}catch(Exception e){
			// If reporting the failure itself throws, it is dropped so the dialog is still
			// dismissed.
			try {
				controller.handler.obtainMessage(-1,e.getMessage()).sendToTarget();
			} catch (Exception ex) {
			}
		}

		controller.dismissLoading();

		Looper.myLooper().quit();
		Looper.loop();

	}
}
