/*
 * Runs the music SDK's one-time environment setup on a worker thread and reports to the
 * controller's handler. It sends what 100 on success or when setup was already done, and what -1
 * with a reason text on failure. The shared loading dialog is dismissed afterwards on every path.
 */
package com.evnelia.task;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cmsc.cmmusic.init.InitCmmInterface;

import java.util.Hashtable;

class InitTask extends Thread {
	final MusicTaskController controller;

	InitTask(MusicTaskController controller) {
		this.controller=controller;
	}

	public void run() {
		super.run();
		Looper.prepare();

		Message msg = new Message();

		Log.d("Init......", "eeeeeeeeeeeeeeee");
		try {
			if (InitCmmInterface.initCheck(controller.context) == false) {// 返回false，说明初始化未完成，可以调用初始化接口。
				Hashtable hashtable = InitCmmInterface.initCmmEnv(controller.context);
				Log.d("Init......", hashtable.toString());
				// Only a "code" of "0" counts as success; any other value, or no code at all,
				// sends the "desc" entry as the error.
				if ("0".equals(hashtable.get("code"))) {
					msg.what = 100;
					msg.obj = hashtable;
					controller.handler.sendMessage(msg);
					Log.d("》》》》》》》", hashtable.toString());
				} else {
					msg.what = -1;
					msg.obj = hashtable.get("desc");
					controller.handler.sendMessage(msg);
				}
			} else {
				Log.d("Init......", "已经初始化过");
				msg.what = 100;
				msg.obj = "已经初始";
				controller.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception ends up as what -1 with its message, which may be null.
			msg.what = -1;
			msg.obj = e.getMessage();
			controller.handler.sendMessage(msg);
		}

		controller.loadingDialog.dismiss();

		// Quit first, so loop() returns at once and the thread ends.
		Looper.myLooper().quit();
		Looper.loop();

	}
}
