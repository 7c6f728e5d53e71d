package com.renvovel.music;

import android.os.Looper;

class DownloadThread extends Thread
{
	final InterfaceP6 owner;
	public DownloadThread(InterfaceP6 download)
	{
		owner = download;
	}
	
	public void destroy()
	{
		super.destroy();
	}
	
	/**
	 * A Looper is prepared before DownLoad and quit after it, so loop() returns and the thread ends.
	 */
	public void run()
	{
		super.run();
		Looper.prepare();
		owner.DownLoad();
		Looper.myLooper().quit();
		Looper.loop();
	}
}
